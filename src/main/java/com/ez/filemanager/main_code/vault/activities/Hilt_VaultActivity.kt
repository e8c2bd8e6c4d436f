/*
 * VaultActivity's base: injection runs before super.onCreate, so fragments restored there can
 * already use injected fields; its view models come from AppComponent.
 */
package com.ez.filemanager.main_code.vault.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_VaultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectVaultActivity(this as VaultActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
