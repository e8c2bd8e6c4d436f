/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels obtained through it live
 * in that activity's store.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ThirdActivityStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke()= activity.viewModelStore
}
