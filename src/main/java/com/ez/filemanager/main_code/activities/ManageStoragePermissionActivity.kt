package com.ez.filemanager.main_code.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.ez.filemanager.databinding.ActivityManageStoragePermissionBinding

/**
 * Asks for all-files access (Android 11+): Allow opens the system page for this app, and the
 * screen ends with RESULT_OK once access is granted. Leaving without it gives RESULT_CANCELED.
 */
class ManageStoragePermissionActivity : AppCompatActivity() {
    private val binding by lazy { ActivityManageStoragePermissionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnAllow.setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    override fun onResume() {
        super.onResume()
        if (Environment.isExternalStorageManager()) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
