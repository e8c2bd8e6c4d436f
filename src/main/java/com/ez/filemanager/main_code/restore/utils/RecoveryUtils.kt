/*
 * Holds the given Context privately; the class body declares nothing else.
 */
package com.ez.filemanager.main_code.restore.utils

import android.content.Context

class RecoveryUtils(private val context: Context) {

}
