/*
 * Injects ImageViewerActivity through AppComponent.of(this) before AppCompatActivity's onCreate
 * runs, and the cast fails for other subclasses. The same call supplies the default ViewModel
 * factory.
 */
package com.ez.filemanager.main_code.activities.viewers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_ImageViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectImageViewerActivity(this as ImageViewerActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
