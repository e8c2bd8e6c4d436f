/*
 * Hands out the given context's ContentResolver; it holds no state of its own.
 */
package com.ez.filemanager.main_code.restore.di

import android.content.ContentResolver
import android.content.Context

class RestoreModule {
    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver
}
