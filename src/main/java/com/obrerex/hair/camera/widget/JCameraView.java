package com.obrerex.hair.camera.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.obrerex.hair.base.util.LogUtils;

import java.util.List;

/**
 * Camera preview. The camera is opened when the surface is created and released when it is
 * destroyed, so a screen that comes back to the foreground gets its preview again. Starts with the
 * back camera and the light off.
 */
public class JCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "JCameraView";
    /**
     * Pictures and previews larger than this on their long side are not chosen.
     */
    private static final int MAX_SIZE = 1920;

    private Camera mCamera;
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mLightOn;
    private boolean mSurfaceReady;
    private boolean mTaking;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }

    public boolean isBackCamera() {
        return mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Toggles between the back and the front camera. The light goes off with the old camera.
     */
    public void switchFrontCamera() {
        mCameraFacing = isBackCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        openCamera();
    }

    /**
     * Turns the torch on or off. Does nothing on a camera without a torch, e.g. most front ones.
     */
    public void switchLight() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return;
            }
            mLightOn = !mLightOn;
            parameters.setFlashMode(mLightOn ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "switchLight: " + e.getMessage());
        }
    }

    /**
     * Takes one picture and hands its JPEG bytes to the listener on the main thread. Ignored while
     * no camera is open or another picture is being taken.
     */
    public void takePicture(final ICameraListener listener) {
        if (mCamera == null || mTaking) {
            return;
        }
        mTaking = true;
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera camera) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTaking = false;
                            if (listener != null) {
                                listener.onCameraData(data);
                            }
                        }
                    });
                }
            });
        } catch (RuntimeException e) {
            mTaking = false;
            LogUtils.e(TAG, "takePicture: " + e.getMessage());
        }
    }

    /**
     * Stops the preview and frees the camera. Safe to call again when nothing is open.
     */
    public void releaseCamera() {
        mTaking = false;
        mLightOn = false;
        if (mCamera == null) {
            return;
        }
        Camera camera = mCamera;
        mCamera = null;
        try {
            camera.stopPreview();
            camera.setPreviewCallback(null);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "releaseCamera: " + e.getMessage());
        }
        camera.release();
    }

    private void openCamera() {
        if (!mSurfaceReady || mCamera != null) {
            return;
        }
        int cameraId = findCameraId(mCameraFacing);
        if (cameraId < 0) {
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            mCamera.setDisplayOrientation(displayOrientation(info));

            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            LogUtils.e(TAG, "openCamera: " + e.getMessage());
            releaseCamera();
        }
    }

    /**
     * The id of the first camera facing the given way; the first camera if none does, -1 if the
     * device has no camera.
     */
    private static int findCameraId(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so it turns the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The largest size whose long side is at most MAX_SIZE, or the smallest one if all are larger.
     */
    private static Camera.Size chooseSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        Camera.Size smallest = null;
        for (Camera.Size size : sizes) {
            int area = size.width * size.height;
            if (smallest == null || area < smallest.width * smallest.height) {
                smallest = size;
            }
            if (Math.max(size.width, size.height) <= MAX_SIZE
                    && (best == null || area > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : smallest;
    }
}
