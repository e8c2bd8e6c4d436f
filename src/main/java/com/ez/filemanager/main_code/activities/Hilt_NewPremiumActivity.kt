/*
 * Injects NewPremiumActivity through AppComponent.of(this) before BaseActivity's onCreate runs.
 * Every read of the default ViewModel factory returns the result of AppComponent.of(this).
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import com.ez.filemanager.AppComponent
import com.ez.filemanager.main_code.browser.ui.activities.BaseActivity

abstract class Hilt_NewPremiumActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectNewPremiumActivity(this as NewPremiumActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
