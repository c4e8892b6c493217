package com.obrerex.hair.base.widget.seek;

import android.graphics.Color;

/**
 * Colour picked from a linear gradient: colours placed at positions 0..1 (like LinearGradient's
 * colors and positions), interpolated per ARGB channel between the two stops around a position.
 */
public class ColorPickGradient {

    private int[] mColorArr;
    private float[] mColorPosition;

    /**
     * position may be null for evenly spaced colours; otherwise it must be ascending and as long as
     * colorArr.
     */
    public ColorPickGradient(int[] colorArr, float[] position) {
        this.mColorArr = colorArr;
        this.mColorPosition = position;
    }

    public void setmColorArr(int[] colorArr) {
        this.mColorArr = colorArr;
    }

    /**
     * The colour at progress, clamped to 0..1. Before the first stop the first colour is used and
     * after the last stop the last one, e.g. red at 0 and blue at 1 give 0xFF800080 at 0.5 (rounded
     * per channel).
     */
    public int getColor(float progress) {
        if (mColorArr == null || mColorArr.length == 0) {
            return Color.TRANSPARENT;
        }
        int count = mColorArr.length;
        if (count == 1) {
            return mColorArr[0];
        }
        float p = Math.max(0f, Math.min(1f, progress));
        if (p <= position(0)) {
            return mColorArr[0];
        }
        for (int i = 1; i < count; i++) {
            float end = position(i);
            if (p <= end) {
                float start = position(i - 1);
                float fraction = end > start ? (p - start) / (end - start) : 1f;
                return blend(mColorArr[i - 1], mColorArr[i], fraction);
            }
        }
        return mColorArr[count - 1];
    }

    private float position(int index) {
        if (mColorPosition != null && mColorPosition.length == mColorArr.length) {
            return mColorPosition[index];
        }
        return index / (float) (mColorArr.length - 1);
    }

    private static int blend(int from, int to, float fraction) {
        return Color.argb(mix(Color.alpha(from), Color.alpha(to), fraction),
                mix(Color.red(from), Color.red(to), fraction),
                mix(Color.green(from), Color.green(to), fraction),
                mix(Color.blue(from), Color.blue(to), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
