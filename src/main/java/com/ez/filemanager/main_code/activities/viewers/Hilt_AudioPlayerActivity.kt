/*
 * Injects AudioPlayerActivity through AppComponent.of(this) before AppCompatActivity's onCreate,
 * and the cast rejects other subclasses. Each read of the default ViewModel factory calls
 * AppComponent.of(this).
 */
package com.ez.filemanager.main_code.activities.viewers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_AudioPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectAudioPlayerActivity(this as AudioPlayerActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
