/*
 * Base for OpenAdActivity that has the app's AppComponent fill the activity's fields on creation,
 * and makes that component its view model factory.
 */
package com.calverel.ad_manager.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.AppComponent

abstract class Hilt_OpenAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are filled before super.onCreate, so they are set during the superclass's
        // creation work; a subclass that is not an OpenAdActivity fails this cast.
        AppComponent.of(this).injectOpenAdActivity(this as OpenAdActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(this)
}
