/*
 * Application base that builds the single AppComponent on its first read and keeps it for the
 * process.
 */
package com.ez.filemanager

import android.app.Application

abstract class Hilt_AppConfig : Application() {
    val component: AppComponent by lazy { AppComponent(this) }
}
