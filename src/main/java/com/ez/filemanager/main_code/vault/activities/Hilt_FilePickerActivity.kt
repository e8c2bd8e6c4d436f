/*
 * Injects FilePickerActivity before super.onCreate, so its fields are set before its own onCreate
 * body runs, and makes AppComponent its view model factory.
 */
package com.ez.filemanager.main_code.vault.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_FilePickerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectFilePickerActivity(this as FilePickerActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
