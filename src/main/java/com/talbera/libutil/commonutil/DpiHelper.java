/*
 * Reads the screen size in pixels from the context's display metrics into an array the caller
 * supplies.
 */
package com.talbera.libutil.commonutil;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics.
 */
public class DpiHelper {
    /** Writes the screen's width and height (px) into size[0] and size[1]. */
    public static void getScreenDimension(Context context, int[] size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // size needs at least two slots, or this throws ArrayIndexOutOfBoundsException.
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
    }
}
