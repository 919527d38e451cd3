/*
 * Reads system UI sizes from the platform's own resources.
 */
package com.talbera.bizlibrary.widget

import android.content.Context

/**
 * Sizes of the system UI.
 */
object UIUtils {
    /** The status bar's height (px), 0 when the system gives none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework dimen by name; an id of 0 means there is no such resource, so
        // nothing is read.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
