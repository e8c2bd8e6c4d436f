/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for use wherever a
 * factory-producing function is expected.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke()= activity.defaultViewModelProviderFactory
}
