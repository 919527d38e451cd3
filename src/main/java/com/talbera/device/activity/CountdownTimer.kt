/*
 * Posts one Runnable on the main thread's Handler and posts it again on each start.
 */
package com.talbera.device.activity

import android.os.Handler
import android.os.Looper

/**
 * Folds the player's floating button away when it has been left alone for millis: start (again)
 * at each use, cancel to keep it open.
 */
class CountdownTimer(private val activity: PlayerActivity, private val millis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val finish = Runnable { activity.closeFloatView() }

    fun start() {
        // Removing first keeps only one run pending: with millis 3000, starting at 0 and again at
        // 2000 closes the button at 5000.
        handler.removeCallbacks(finish)
        handler.postDelayed(finish, millis)
    }

    fun cancel() {
        handler.removeCallbacks(finish)
    }
}
