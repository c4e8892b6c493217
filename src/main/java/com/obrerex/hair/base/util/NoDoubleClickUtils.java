package com.obrerex.hair.base.util;

import android.os.SystemClock;

/**
 * Shared guard against repeated taps: a click within 500 ms of the last accepted one counts as a
 * double click.
 */
public class NoDoubleClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime = -MIN_INTERVAL;

    /**
     * True for a click too soon after the previous one; otherwise records this click and returns
     * false.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
