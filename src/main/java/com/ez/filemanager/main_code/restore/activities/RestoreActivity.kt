package com.ez.filemanager.main_code.restore.activities

import android.content.Intent
import android.os.Bundle
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.main_code.restore.fragments.CategoryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the recovery screens in flContainer, starting with the category picker. The fragments
 * share this activity's ScanningViewModel and RestoredViewModel.
 */
@AndroidEntryPoint
class RestoreActivity : Hilt_RestoreActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    companion object {
        var rewardedItemConsumed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restore)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, CategoryFragment()).commit()
        }
    }

    /** The pickers GeneralDialogs starts from this activity answer to the fragment on screen. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
