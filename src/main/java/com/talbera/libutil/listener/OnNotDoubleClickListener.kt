/*
 * A click listener that keeps its own timestamp, so repeats are dropped per listener rather than
 * app-wide. Subclasses put their action in onNotDoubleClick.
 */
package com.talbera.libutil.listener

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets through one click per interval: a click within 500 ms of the last
 * one let through is dropped.
 */
abstract class OnNotDoubleClickListener : View.OnClickListener {
    /**
     * 0 means no click has been let through yet, so the first click always passes.
     */
    private var lastClickTime = 0L

    abstract fun onNotDoubleClick(view: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Example: let through at 2000, a click at 2300 is dropped and the mark stays. A click at
        // 2500 differs by 500, passes, and becomes the new mark.
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) {
            return
        }
        lastClickTime = now
        onNotDoubleClick(v)
    }

    companion object {
        private const val INTERVAL = 500L
    }
}
