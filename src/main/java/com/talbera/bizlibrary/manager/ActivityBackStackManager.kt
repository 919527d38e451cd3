/*
 * A single instance, created eagerly, that forwards questions about the activity stack to
 * ActivityStackMgr.
 */
package com.talbera.bizlibrary.manager

import android.app.Activity
import com.talbera.libutil.uiutil.ActivityStackMgr

/**
 * The activity back stack as business code sees it.
 */
class ActivityBackStackManager private constructor() {

    /** The most recently started activity still alive, or null when none is. */
    fun findRecentlyActivity(): Activity? = ActivityStackMgr.getInstance().recentActivity()

    companion object {
        // Created when the companion is first used; getInstance always returns this one object.
        private val instance = ActivityBackStackManager()

        fun getInstance(): ActivityBackStackManager = instance
    }
}
