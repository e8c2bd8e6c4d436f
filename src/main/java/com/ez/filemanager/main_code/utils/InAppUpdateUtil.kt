/*
 * Asks Play for an app update and, when one is available and allowed for the configured type,
 * notifies the callback and then launches the update flow on the held activity. checkForUpdates
 * should run first, because it stores the callback that onResume later uses to report lookup
 * failures. The update manager and the type-derived options are created once, at construction.
 */
package com.ez.filemanager.main_code.utils

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

// Wraps the Play in-app update flow; "force" selects an immediate update, anything else a flexible one
class InAppUpdateUtil internal constructor(
    private val activity: AppCompatActivity,
    private val type: String
) {
    private val appUpdateManager: AppUpdateManager
    private val appUpdateOptions: AppUpdateOptions
    private var updateCallback: InAppUpdateCallback? = null

    // Check for updates
    fun checkForUpdates(updateCallback: InAppUpdateCallback) {
        // Kept so onResume, which takes no callback, can report failures; before this runs,
        // onResume reports nothing.
        this.updateCallback = updateCallback
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Updates are offered only when one is available and Play allows the chosen type; lookup
        // failures here are logged and reported to the callback.
        appUpdateInfoTask.addOnSuccessListener { result: AppUpdateInfo ->
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && result.isUpdateTypeAllowed(if (type == "force") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE)
            ) {
                updateCallback.onUpdateAvailable()
                // Despite its name, this starts an immediate or flexible flow depending on the
                // type, and onUpdateAvailable fires before it.
                requestImmediateUpdate(result)
            } else {
                updateCallback.onUpdateNotAvailable()
            }
        }.addOnFailureListener { e: Exception ->
            e.printStackTrace()
            updateCallback.onUpdateError()
        }
    }

    // Request an immediate update
    private fun requestImmediateUpdate(result: AppUpdateInfo) {
        try {
            // 123 is the request code the activity receives for this flow; start failures are only
            // printed, never sent to the callback.
            appUpdateManager.startUpdateFlowForResult(
                result, if (type == "force") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE, activity, 123
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Query the update state again on onResume
    fun onResume() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            appUpdateInfo.installStatus()
        }.addOnFailureListener { e: Exception ->
            e.printStackTrace()
            // Null-checked because onResume may run before checkForUpdates has set a callback.
            updateCallback?.onUpdateError()
        }
    }

    // Unregister listener on onDestroy
    fun onDestroy() {
        appUpdateManager.unregisterListener { state: InstallState -> }
    }

    fun initializeInAppUpdate() {
    }

    companion object {}

    init {
        // Created from the activity once, so every lookup through this instance shares one
        // manager.
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateOptions = AppUpdateOptions.newBuilder(if (type == "force") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE).build()
    }

    /**
     * On success exactly one of the first two methods is called; onUpdateError covers failed
     * update lookups.
     */
    interface InAppUpdateCallback {
        fun onUpdateAvailable()
        fun onUpdateNotAvailable()
        fun onUpdateError()
    }
}
