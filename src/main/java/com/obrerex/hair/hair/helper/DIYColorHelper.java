/*
 * Multiplies each of the first three entries of rgb by l, truncating toward zero, and passes them
 * to ColorUtil.rgb2Int.
 */
package com.obrerex.hair.hair.helper;

import com.obrerex.hair.base.util.ColorUtil;

public class DIYColorHelper {

    public static int covent(int rgb[], float l) {
        return ColorUtil.rgb2Int(new int[]{
                (int) (rgb[0] * l), (int) (rgb[1] * l), (int) (rgb[2] * l)
        });
    }
}
