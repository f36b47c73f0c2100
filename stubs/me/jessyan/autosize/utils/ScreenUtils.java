// Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.ScreenUtils (not on Maven Central): screen size in pixels.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width and height of the screen in pixels, {width, height}. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context != null
                ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
