/*
 * Guards the vault with the PIN that SecurityViewModel loads and offers recovery by security
 * question. The stored Password comes in through a flow collector into storedPassword, and the
 * confirm button compares the entered PIN with it. A wrong PIN shows a tappable error line, which
 * swaps the PIN layout for a question-and-answer layout inside the same root. A correct answer
 * there opens SetupPasswordFragment.
 */
package com.ez.filemanager.main_code.vault.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ez.filemanager.databinding.FragmentAskSecurityBinding
import com.ez.filemanager.databinding.FragmentSetupPasswordBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.iamhco.db.room.password.data.Password
import com.iamhco.db.room.password.data.Question
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Checks the PIN against stored row 1. After a wrong PIN the user may answer the security
 * question instead, which leads to setting a new PIN.
 */
@AndroidEntryPoint
class AskPasswordFragment : Hilt_AskPasswordFragment() {

    private val securityViewModel: SecurityViewModel by activityViewModels()
    private lateinit var binding: FragmentSetupPasswordBinding
    /**
     * Null until the view model's flow first emits. Until then every confirm tap takes the
     * wrong-PIN branch, and recovery always reports a wrong answer.
     */
    private var storedPassword: Password? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetupPasswordBinding.inflate(inflater, container, false)
        // The FrameLayout wrapper is the fragment's root view, so showRecovery can empty it and
        // add a different layout without replacing the fragment.
        return FrameLayout(requireContext()).apply { addView(binding.root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            securityViewModel.passwordSingleDetails.collect { storedPassword = it }
        }
        // Row 1 is requested only after the collector above has been started, and the result
        // reaches storedPassword through that collector.
        securityViewModel.getSinglePasswordDetails(1L)
        binding.tvTitle.text = "Enter your PIN"
        binding.tvError.visibility = View.GONE
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        // tvError is gone until a wrong PIN, so recovery can be reached only after at least one
        // failed attempt.
        binding.tvError.setOnClickListener { showRecovery() }
        binding.btnConfirm.setOnClickListener {
            val pin = storedPassword?.pin
            // A null or empty stored PIN never matches, so not even an empty entry gets through.
            if (!pin.isNullOrEmpty() && binding.etPassword.otp == pin) {
                (requireActivity() as VaultPasswordActivity).onPasswordConfirmed()
            } else {
                // The entry is cleared on every failure, so the next try starts from an empty
                // field.
                binding.etPassword.setOTP("")
                binding.tvError.text = "Wrong PIN. Forgot it? Tap here"
                binding.tvError.visibility = View.VISIBLE
            }
        }
    }

    private fun showRecovery() {
        // The current root is passed as parent only to supply layout parameters; it is not
        // attached to it, and the line below adds it by hand.
        val security = FragmentAskSecurityBinding.inflate(layoutInflater, view as ViewGroup, false)
        (requireView() as ViewGroup).run { removeAllViews(); addView(security.root) }
        // Held outside the listeners so that the picker can set it and Next can read it. It stays
        // null until a question is picked.
        var question: Question? = null
        security.run {
            tvHeading.text = "Answer your security question"
            ivBack.setOnClickListener { requireActivity().finish() }
            bindQuestionPicker(llSelected, llSelection, tvQuestion, listOf(tvQ1, tvQ2, tvQ3, tvQ4)) {
                question = it
            }
            btnNext.setOnClickListener {
                val stored = storedPassword
                // The picked question must equal the stored one, and the trimmed answer must match
                // while ignoring case. For example, " tom " matches a stored "Tom".
                if (stored != null && question == stored.question &&
                    etAnswer.text.toString().trim().equals(stored.answer, ignoreCase = true)
                ) {
                    (requireActivity() as VaultPasswordActivity).showFragment(SetupPasswordFragment())
                } else {
                    requireContext().toast("Wrong answer")
                }
            }
        }
    }
}
