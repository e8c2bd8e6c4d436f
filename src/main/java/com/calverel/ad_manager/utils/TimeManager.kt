/*
 * Counts whole seconds since the last reset, using wall-clock milliseconds. The state lives in a
 * singleton object, so every caller shares one timer.
 */
package com.calverel.ad_manager.utils

import android.util.Log

internal object TimeManager {
    private var startTime: Long = 0
    private var isRunning: Boolean = false

    @JvmStatic
    fun getInstance(): TimeManager {
        return this
    }

    fun reset() {
        Log.d("MediationModule", "TimeManager reset")
        isRunning = true
        startTime = System.currentTimeMillis()
    }

    fun getElapsedTimeInSecs() : Long {
        return if (isRunning) {
            val currentTime = System.currentTimeMillis()
            // Integer division drops the fraction, so 15999 ms elapsed gives 15.
            val elapsedTime = (currentTime - startTime) / 1000
            elapsedTime
        } else {
            // Reports 0 until reset has been called at least once.
            0
        }
    }
}
