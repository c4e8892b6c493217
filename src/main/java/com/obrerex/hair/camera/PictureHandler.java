package com.obrerex.hair.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.obrerex.hair.app.SystemConfig;
import com.obrerex.hair.base.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns the JPEG bytes of a camera shot into an upright photo file in the shot folder.
 */
public class PictureHandler {
    private static final String TAG = "PictureHandler";
    /**
     * Shots are scaled down by powers of two until their long side is at most this.
     */
    private static final int MAX_SIDE = 2048;

    /**
     * Decodes the shot, turns it upright for a portrait screen and saves it as JPEG. A front camera
     * shot is also mirrored, so it looks like the preview did. Returns the file path, or "" when
     * the data can't be decoded or the file can't be written.
     */
    public static String saveToSDCard(byte[] data, boolean isBackCamera) {
        if (data == null || data.length == 0) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return "";
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(sensorOrientation(isBackCamera));
        if (!isBackCamera) {
            matrix.postScale(-1, 1);
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File dir = new File(SystemConfig.getInstance().getShot_dir());
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!upright.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                file.delete();
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(TAG, "saveToSDCard: " + e.getMessage());
            file.delete();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
            if (upright != bitmap) {
                upright.recycle();
            }
            bitmap.recycle();
        }
    }

    /**
     * How far the camera's sensor image is turned from upright: the device's own value when it has
     * such a camera, otherwise the usual 90 degrees for back and 270 for front cameras.
     */
    private static int sensorOrientation(boolean isBackCamera) {
        int facing = isBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return info.orientation;
                }
            }
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "sensorOrientation: " + e.getMessage());
        }
        return isBackCamera ? 90 : 270;
    }
}
