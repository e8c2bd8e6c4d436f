/*
 * Reports whether storage access is granted and whether a permission rationale should be shown,
 * choosing which permissions to check by API level. Both methods read the same fixed permission
 * arrays.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    private var permissionsArr = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private var permissionsAbove12 = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    private var permissionInstallApk =
        arrayOf(
            Manifest.permission.REQUEST_INSTALL_PACKAGES
        )

    /**
     * Below API 23 this returns true without checking anything. From API 30 it depends only on
     * all-files access and ignores context. On API 23–29 both read and write must be granted, and
     * context must then be non-null or the !! throws.
     */
    fun hasPermissions(context: Context?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager()
            } else {
                for (permission in permissionsArr) {
                    val result = ContextCompat.checkSelfPermission(
                        context!!,
                        permission
                    )

                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
        }
        return true
    }


    /**
     * Returns true as soon as any listed permission needs a rationale. From API 33 the
     * manage-storage permission is checked; below that, including API 30–32, the read/write pair
     * is checked. activity must be non-null, or the !! throws.
     */
    fun shouldShowPermissionRational(activity: Activity?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in permissionsAbove12) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        permission
                    )
                ) {
                    return true
                }
            }
        } else {
            for (permission in permissionsArr) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        permission
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }
}
