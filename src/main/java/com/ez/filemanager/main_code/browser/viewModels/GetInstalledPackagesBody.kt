/*
 * Lists installed apps as MyFile entries that point at each app's source APK, using the app's
 * display label as the name and tagging each with its package name. A SecurityException shows a
 * permission toast on the main thread. Any other exception is reported to Crashlytics and shows a
 * load-error toast. Both failure paths fall through to an empty list.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.getMyFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getInstalledPackagesTask(context: Context): ArrayList<MyFile> {
    try {
        val packageManager = context.packageManager
        val installedPackages = packageManager.getInstalledApplications(40960)
        val files = ArrayList<MyFile>()

        for (packageInfo in installedPackages) {
            // Apps with a null sourceDir are skipped, so the result can be shorter than the
            // installed list.
            packageInfo.sourceDir?.let {
                val file = File(it)
                val appName = packageInfo.loadLabel(packageManager).toString()

                val myFile = file.getMyFile()
                // Replaces the name taken from the file with the app label.
                myFile.name = appName
                myFile.isApkPackage = true
                myFile.packageName = packageInfo.packageName
                files.add(myFile)
            }
        }

        return files
    } catch (e: SecurityException) {
        withContext(Dispatchers.Main) {
            context.showInstalledPackagesPermissionError()
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        withContext(Dispatchers.Main) {
            context.showInstalledPackagesLoadError()
        }
    }
    return ArrayList()
}
