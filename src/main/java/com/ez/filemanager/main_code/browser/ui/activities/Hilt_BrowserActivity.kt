/*
 * Injects BrowserActivity's fields through AppComponent before super.onCreate runs and serves
 * AppComponent as view model factory; only BrowserActivity may extend it.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import android.os.Bundle
import com.ez.filemanager.AppComponent

abstract class Hilt_BrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectBrowserActivity(this as BrowserActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
