/*
 * Injects DuplicateFinderActivity through AppComponent.of(this) before AppCompatActivity's
 * onCreate runs. The same lookup is returned on every read of the default ViewModel factory, and
 * the cast rejects other subclasses.
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_DuplicateFinderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectDuplicateFinderActivity(this as DuplicateFinderActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
