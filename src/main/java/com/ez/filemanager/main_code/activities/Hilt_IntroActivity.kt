/*
 * Injects IntroActivity through AppComponent.of(this) ahead of AppCompatActivity's onCreate. The
 * default ViewModel factory is whatever AppComponent.of(this) returns on each read.
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_IntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectIntroActivity(this as IntroActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
