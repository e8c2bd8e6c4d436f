/*
 * Base of SecureOnBoardingActivity: AppComponent injects it first in onCreate, ahead of the
 * framework's own setup, and also serves as its default view model factory.
 */
package com.ez.filemanager.main_code.vault.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_SecureOnBoardingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectSecureOnBoardingActivity(this as SecureOnBoardingActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
