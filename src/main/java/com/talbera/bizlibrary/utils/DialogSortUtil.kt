/*
 * Keeps one process-wide list of dialogs; recycle dismisses whichever are still showing and then
 * empties the list.
 */
package com.talbera.bizlibrary.utils

import android.app.Dialog

/**
 * Holds the dialogs waiting to be shown one after another; recycle drops those of the session
 * that ended, dismissing any still showing.
 */
object DialogSortUtil {
    private val queue = ArrayList<Dialog>()

    @JvmStatic
    fun recycle() {
        queue.forEach { if (it.isShowing) it.dismiss() }
        queue.clear()
    }
}
