/*
 * Stand-in for the density helper of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.old), which no registry serves under this name.
 */
package com.scwang.smartrefresh.layout.old.util;

import android.content.res.Resources;

public class DensityUtil {

    /** Converts dp to whole pixels at the screen's density, rounding to the nearest pixel. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
