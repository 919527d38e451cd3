/*
 * Tracks live activities through lifecycle callbacks, in the order they were created. register
 * must be called once with the Application so the callbacks start. After that,
 * finishActivityByName and recentActivity read the list.
 */
package com.talbera.libutil.uiutil

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the started activities in order, so that one can be finished by its class name.
 */
class ActivityStackMgr private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * The callbacks arrive on the main thread and the list has no locking, so the other methods
     * belong on the main thread too.
     */
    private val activities = mutableListOf<Activity>()

    fun register(application: Application) {
        // Call once; registering twice would run every callback twice and add each activity twice.
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every open activity whose class simple name or full name is the one given. */
    fun finishActivityByName(name: String) {
        // filter builds a separate list first, so finishing never changes the list being walked.
        // finish is asynchronous, and an activity leaves the list only in onActivityDestroyed.
        activities.filter { it.javaClass.simpleName == name || it.javaClass.name == name }
            .forEach { it.finish() }
    }

    /** The activity started last and not yet destroyed. */
    fun recentActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added at creation, so recentActivity is the most recently created activity that is not
        // yet destroyed.
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Built eagerly when the companion is initialized, so getInstance never creates a second
         * one.
         */
        private val instance = ActivityStackMgr()

        @JvmStatic
        fun getInstance(): ActivityStackMgr = instance
    }
}
