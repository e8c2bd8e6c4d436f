/*
 * Injects MusicFilesActivity through AppComponent.of(this) before AppCompatActivity's onCreate.
 * The default ViewModel factory is read from the same lookup each time.
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_MusicFilesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectMusicFilesActivity(this as MusicFilesActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
