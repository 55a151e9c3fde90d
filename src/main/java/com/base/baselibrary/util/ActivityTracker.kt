package com.base.baselibrary.util

import android.content.Context

/**
 * The activity in front, as AppManager knows it.
 */
class ActivityTracker {

    fun currentContext(): Context? = AppManager.getInstance().currentActivity()
}
