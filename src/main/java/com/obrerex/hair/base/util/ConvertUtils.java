package com.obrerex.hair.base.util;

import java.util.Locale;

/**
 * Unit conversions for display.
 */
public class ConvertUtils {

    /**
     * Formats a byte count with two decimals in the largest fitting unit, e.g. 1536 gives
     * "1.50KB" and 0 gives "0.00B".
     */
    public static String byte2FitMemorySize(long byteNum) {
        if (byteNum < 0) {
            byteNum = 0;
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = byteNum;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", size, units[unit]);
    }
}
