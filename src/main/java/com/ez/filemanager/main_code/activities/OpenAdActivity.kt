/*
 * Activity that only shows the activity_open_ad layout and holds no logic of its own.
 */
package com.ez.filemanager.main_code.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calverel.file.manager.explorer.R

class OpenAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_ad)
    }
}
