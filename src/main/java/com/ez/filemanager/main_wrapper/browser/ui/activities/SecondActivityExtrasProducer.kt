/*
 * Supplies CreationExtras for ViewModel creation: the given producer's result when one is passed,
 * otherwise the activity's default creation extras.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SecondActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
