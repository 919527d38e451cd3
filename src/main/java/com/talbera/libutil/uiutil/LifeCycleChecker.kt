/*
 * Tells whether an activity can still be used for UI work: it must be non-null, not finishing and
 * not destroyed.
 */
package com.talbera.libutil.uiutil

import android.app.Activity

object LifeCycleChecker {
    /** True while the activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivitySurvival(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
