package com.ez.filemanager

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.os.Bundle
import android.os.Environment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import host.mediastore.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * What a device gives the app and Robolectric doesn't: external storage at the device's path (the code
 * names "/storage/emulated/0"), emptied for each test, the data partition, all-files access, a MediaStore
 * provider and WorkManager as the manifest's androidx.startup provider makes it at each process start.
 */
object TestHost {
    val storage = File("/storage/emulated/0")
    private val open = LinkedHashSet<Activity>()

    fun setUp(allFilesAccess: Boolean = true): Application {
        val app = RuntimeEnvironment.getApplication()
        storage.deleteRecursively()
        storage.mkdirs()
        Environment.getDataDirectory().mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.addExternalDir("emulated")
        allFilesAccess(allFilesAccess)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        open.clear()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open += activity }
            override fun onActivityDestroyed(activity: Activity) { open -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
        return app
    }

    /**
     * Closes the screens a test left open, as a device does when the app goes away. A screen's background
     * load that ends after the test then updates no view, where it would otherwise lay out text while
     * Robolectric is between tests and has no application.
     */
    fun tearDown() {
        open.toList().forEach {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it)
            if (it.window.decorView.isAttachedToWindow) it.windowManager.removeViewImmediate(it.window.decorView)
        }
    }

    /** The user's choice on the system's all-files access page. */
    fun allFilesAccess(allowed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /** A file under external storage with the given text, its folders made. */
    fun file(path: String, text: String = path): File =
        File(storage, path).apply { parentFile!!.mkdirs(); writeText(text) }
}
