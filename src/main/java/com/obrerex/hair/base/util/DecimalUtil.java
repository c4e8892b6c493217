package com.obrerex.hair.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles through BigDecimal.
 */
public class DecimalUtil {

    /**
     * v1 / v2 rounded half-up to scale decimals, e.g. divide(5, 3, 1) gives 1.7. A zero divisor
     * gives 0.
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must not be negative");
        }
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
