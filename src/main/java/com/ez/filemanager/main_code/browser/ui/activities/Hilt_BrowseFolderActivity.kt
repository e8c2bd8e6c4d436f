/*
 * Injects BrowseFolderActivity's fields through AppComponent before super.onCreate runs and serves
 * AppComponent as view model factory; only BrowseFolderActivity may extend it.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import android.os.Bundle
import com.ez.filemanager.AppComponent

abstract class Hilt_BrowseFolderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectBrowseFolderActivity(this as BrowseFolderActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
