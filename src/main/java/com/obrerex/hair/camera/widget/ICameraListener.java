package com.obrerex.hair.camera.widget;

/**
 * Receives the JPEG bytes of a picture taken by JCameraView, on the main thread.
 */
public interface ICameraListener {

    void onCameraData(byte[] data);
}
