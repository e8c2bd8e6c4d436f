/*
 * VaultPasswordActivity is injected through the AppComponent from the activity itself before the
 * framework's onCreate; the same component is its default view model factory.
 */
package com.ez.filemanager.main_code.vault.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_VaultPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectVaultPasswordActivity(this as VaultPasswordActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
