/*
 * Injects SelectLanguageActivity through AppComponent.of(this) before AppCompatActivity's
 * onCreate. The default ViewModel factory is taken from the same call on every read.
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_SelectLanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectSelectLanguageActivity(this as SelectLanguageActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
