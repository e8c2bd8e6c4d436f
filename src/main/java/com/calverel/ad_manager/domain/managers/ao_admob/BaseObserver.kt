/*
 * Tracks the activity in front, for subclasses to read through getCurrentActivity. Each instance
 * registers itself for the lifecycle events of all of the app's activities when it is built, and
 * holds null until an activity next starts or resumes.
 */
package com.calverel.ad_manager.domain.managers.ao_admob

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity in front, over which the app open ad managers show their ads.
 */
open class BaseObserver(application: Application) : Application.ActivityLifecycleCallbacks {
    private var currentActivity: Activity? = null

    /**
     * Registering in init means a second instance is registered a second time and tracks on its
     * own.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getCurrentActivity(): Activity? = currentActivity

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Compares by reference, so destroying an activity that is not the tracked one leaves the
     * front activity in place.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
