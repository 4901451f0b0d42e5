/*
 * The dp and pixel conversions read the system resources' density, while the two screen-size
 * methods read the given context's own metrics.
 */
package com.allelor.module_commons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** dp and pixel conversion by the screen's density, and the screen's size. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // At densityDpi 480 and DENSITY_DEFAULT 160, 10 dp gives 10 * 480 / 160 = 30 px.
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static float convertPixelsToDp(float px) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The inverse of the conversion above: at densityDpi 480, 30 px gives 30 * 160 / 480 = 10
        // dp.
        return px * DisplayMetrics.DENSITY_DEFAULT / metrics.densityDpi;
    }

    public static int getScreenWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
