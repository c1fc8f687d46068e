/*
 * Converts dp to whole pixels, rounding to nearest: 11dp at density 1.5 is 16.5, and adding 0.5
 * before the cast gives 17.
 */
package com.jy.func.device;

import android.content.Context;

/**
 * Converts dp to pixels at the display's density.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
