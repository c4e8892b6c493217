package com.obrerex.hair.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs pictures in plain Java, so it works wherever Bitmap pixels can be read.
 */
public class BlurUtil {

    /**
     * A blurred copy of bitmap, of the same size. radius is taken like a Gaussian blur radius and
     * held between 1 and 25; the blur is three box blurs in a row, which comes close to a Gaussian
     * one. Returns null for a null bitmap. The context is not needed and may be null.
     */
    public static Bitmap rsBlur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int r = Math.max(1, Math.min(25, radius));
        int box = Math.max(1, Math.round(r * 0.4f));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                blurLine(pixels, temp, y * w, 1, w, box);
            }
            for (int x = 0; x < w; x++) {
                blurLine(temp, pixels, x, w, h, box);
            }
        }
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, w, 0, 0, w, h);
        return output;
    }

    /**
     * Averages each of n pixels, read from start with the given step, with its r neighbours on
     * both sides; pixels past the ends count as the end pixel.
     */
    private static void blurLine(int[] src, int[] dst, int start, int step, int n, int r) {
        int div = 2 * r + 1;
        int sa = 0, sr = 0, sg = 0, sb = 0;
        for (int i = -r; i <= r; i++) {
            int p = src[start + clamp(i, n) * step];
            sa += p >>> 24;
            sr += (p >> 16) & 0xff;
            sg += (p >> 8) & 0xff;
            sb += p & 0xff;
        }
        for (int i = 0; i < n; i++) {
            dst[start + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
            int out = src[start + clamp(i - r, n) * step];
            int in = src[start + clamp(i + r + 1, n) * step];
            sa += (in >>> 24) - (out >>> 24);
            sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            sb += (in & 0xff) - (out & 0xff);
        }
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }
}
