package com.obrerex.hair.base.util;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.obrerex.hair.base.core.BaseCoreApplication;

/**
 * Colour helpers: resource lookup through the application context and conversions between ARGB
 * ints, {r,g,b} arrays and "#rrggbb" strings.
 */
public class ColorUtil {

    /**
     * Needs BaseCoreApplication.onCreate to have run.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseCoreApplication.getInstance(), colorRes);
    }

    /**
     * Splits a colour into {r, g, b}; alpha is dropped.
     */
    public static int[] int2Rgb(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    /**
     * Builds an opaque colour from {r, g, b}; each channel is clamped to 0..255.
     */
    public static int rgb2Int(int[] rgb) {
        return Color.rgb(clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]));
    }

    /**
     * Lower-case "#rrggbb" without alpha, e.g. Color.RED gives "#ff0000".
     */
    public static String int2Hex2(int color) {
        return String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
