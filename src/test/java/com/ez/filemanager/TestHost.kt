package com.ez.filemanager

import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import host.mediastore.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * What a device gives the app and Robolectric doesn't: external storage at the device's path (the code
 * names "/storage/emulated/0"), emptied for each test, the data partition, all-files access, a MediaStore
 * provider and the WorkManager the manifest's start-up provider makes (Robolectric runs no manifest provider).
 */
object TestHost {
    val storage = File("/storage/emulated/0")

    fun setUp(allFilesAccess: Boolean = true): Application {
        val app = RuntimeEnvironment.getApplication()
        storage.deleteRecursively()
        storage.mkdirs()
        Environment.getDataDirectory().mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (allFilesAccess) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        return app
    }

    /** A file under external storage with the given text, its folders made. */
    fun file(path: String, text: String = path): File =
        File(storage, path).apply { parentFile!!.mkdirs(); writeText(text) }
}
