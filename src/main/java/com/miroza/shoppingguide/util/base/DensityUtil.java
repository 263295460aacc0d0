package com.miroza.shoppingguide.util.base;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels on this screen.
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
