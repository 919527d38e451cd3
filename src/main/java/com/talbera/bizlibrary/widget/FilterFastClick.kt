/*
 * Adds a debouncing click extension to View; each call installs a new listener with its own
 * last-click time.
 */
package com.talbera.bizlibrary.widget

import android.os.SystemClock
import android.view.View

/** Taps on one view closer together than this are dropped. */
private const val FILTER_FAST_CLICK_INTERVAL = 500L

/**
 * Sets a click listener that lets through the first tap and drops further taps on this view
 * within FILTER_FAST_CLICK_INTERVAL ms of the last one let through.
 */
fun View.setOnFilterFastClickListener(onFilterFastClick: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Zero marks that no tap has come yet. Taps at 1000, 1300 and 1600 ms: the first
            // passes, 1300 is dropped (300 < 500), and 1600 passes (600 ms after the last one let
            // through).
            if (lastClickTime != 0L && now - lastClickTime < FILTER_FAST_CLICK_INTERVAL) {
                return
            }
            lastClickTime = now
            onFilterFastClick(v)
        }
    })
}
