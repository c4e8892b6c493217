package com.obrerex.hair.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.obrerex.hair.base.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads and combines pictures.
 */
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";
    /**
     * The hairstyle picture in the app's assets that getBitmap loads.
     */
    private static final String HAIR_ASSET = "hair.png";

    /**
     * The hairstyle picture bundled in the assets as hair.png, or null when it is missing.
     */
    public static Bitmap getBitmap(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(HAIR_ASSET);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtils.e(TAG, "getBitmap: " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * A copy of background with foreground drawn over it, scaled to the background's width and
     * centred on it, keeping its proportions. A null foreground gives a plain copy, a null
     * background null.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (foreground == null || foreground.getWidth() == 0) {
            return result;
        }
        int width = result.getWidth();
        int height = Math.round((float) foreground.getHeight() * width / foreground.getWidth());
        int top = (result.getHeight() - height) / 2;
        new Canvas(result).drawBitmap(foreground, null, new Rect(0, top, width, top + height), null);
        return result;
    }
}
