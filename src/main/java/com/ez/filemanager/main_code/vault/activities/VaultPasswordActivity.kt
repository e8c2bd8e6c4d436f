/*
 * One container swaps PIN fragments through showFragment, which is public so code holding the
 * activity can change screens. onPasswordConfirmed is the single exit. It either returns a result
 * or starts VaultActivity, and it finishes in both cases.
 */
package com.ez.filemanager.main_code.vault.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ez.filemanager.databinding.ActivityVaultPasswordBinding
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.fragments.AskPasswordFragment
import com.ez.filemanager.main_code.vault.fragments.SetupPasswordFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the PIN screens: set-up the first time, PIN entry once "is_vault_set" is stored. A caller
 * that passes "file_path" gets RESULT_OK back and goes on; otherwise the vault opens.
 */
@AndroidEntryPoint
class VaultPasswordActivity : Hilt_VaultPasswordActivity() {

    private val binding by lazy { ActivityVaultPasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs only on a fresh start. After recreation the fragment manager restores the current
        // fragment itself, and adding one here would replace it.
        if (savedInstanceState == null) {
            showFragment(
                if (SharedPrefHelper.readBoolean("is_vault_set")) AskPasswordFragment()
                else SetupPasswordFragment()
            )
        }
    }

    fun showFragment(fragment: Fragment) {
        // Uses replace with no back stack entry, so Back leaves the activity rather than returning
        // to the previous PIN screen.
        supportFragmentManager.beginTransaction().replace(binding.mainFrame.id, fragment).commit()
    }

    fun onPasswordConfirmed() {
        if (intent.hasExtra("file_path")) {
            // The path is copied unchanged from the incoming intent into the result; a caller
            // without the extra gets VaultActivity and no result.
            setResult(RESULT_OK, Intent().putExtra("file_path", intent.getStringExtra("file_path")))
        } else {
            startActivity(Intent(this, VaultActivity::class.java))
        }
        finish()
    }
}
