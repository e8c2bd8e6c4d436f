/*
 * Calls injectMainDrawerActivity before PermissionsActivity's onCreate, so injected members exist
 * once super returns. The default ViewModel factory comes from AppComponent.of(this), and the cast
 * rejects other subclasses.
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import com.ez.filemanager.AppComponent
import com.ez.filemanager.ui.activities.superclasses.PermissionsActivity

abstract class Hilt_MainDrawerActivity : PermissionsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.of(this).injectMainDrawerActivity(this as MainDrawerActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
