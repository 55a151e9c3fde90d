package com.base.baselibrary.util

import android.app.ActivityManager
import android.content.Context
import com.base.baselibrary.App

object ContextUtils {

    val activityTracker = ActivityTracker()

    /**
     * Returns the tracked context when running in the foreground main process,
     * otherwise the application context.
     */
    fun appContext(): Context {
        // Outside the main foreground process this always falls back to the application context.
        return if (isMainProcess()) {
            // Falls back when no context is currently tracked.
            activityTracker.currentContext() ?: App.getApp().applicationContext
        } else {
            App.getApp().applicationContext
        }
    }

    /**
     * Whether the first foreground process is this app's own package process.
     */
    fun isMainProcess(): Boolean {
        val am =
            App.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var appProcesses = am.runningAppProcesses
        // A null or empty process list counts as not main, so appContext() then returns the
        // application context.
        if (appProcesses == null || appProcesses.size == 0) {
            return false
        }
        // Only the first foreground entry decides; later foreground entries are never checked.
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return appProcess.processName == App.getApp().packageName
            }
        }
        return false
    }

}
