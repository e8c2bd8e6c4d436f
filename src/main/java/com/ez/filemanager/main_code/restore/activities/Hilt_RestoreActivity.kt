/*
 * Injects RestoreActivity's fields through AppComponent before super.onCreate runs and serves
 * AppComponent as the default view model factory; only RestoreActivity may extend this class.
 */
package com.ez.filemanager.main_code.restore.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_RestoreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectRestoreActivity(this as RestoreActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
