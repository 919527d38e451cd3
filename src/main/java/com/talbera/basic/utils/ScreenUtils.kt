/*
 * Reads sizes from the context's display metrics.
 */
package com.talbera.basic.utils

import android.content.Context

/**
 * Screen sizes in pixels.
 */
object ScreenUtils {
    /** The screen's width and height (px). */
    @JvmStatic
    fun getScreenSize(context: Context): Pair<Int, Int> {
        val metrics = context.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
