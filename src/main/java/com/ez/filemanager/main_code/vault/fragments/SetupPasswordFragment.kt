/*
 * Walks the user through creating the vault credentials in two stages inside one FrameLayout root.
 * The first stage is a small state machine over firstPin: the first PIN is kept, and a second
 * matching entry moves on. The second stage swaps in the security layout, where bindQuestionPicker
 * reports the chosen Question. The PIN, question and answer are put on the activity-scoped
 * SecurityViewModel's password object. An insert is then requested, and the fragment waits on the
 * view model's response to mark the vault as set and tell VaultPasswordActivity.
 */
package com.ez.filemanager.main_code.vault.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ez.filemanager.databinding.FragmentSetupPasswordBinding
import com.ez.filemanager.databinding.FragmentSetupSecurityBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.ez.filemanager.main_code.vault.utils.PassWordUtil
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.iamhco.db.room.password.data.Question
import dagger.hilt.android.AndroidEntryPoint

/**
 * Takes a 4-digit PIN twice, then a security question and its answer, and stores them as row 1.
 */
@AndroidEntryPoint
class SetupPasswordFragment : Hilt_SetupPasswordFragment() {

    private val securityViewModel: SecurityViewModel by activityViewModels()
    private lateinit var binding: FragmentSetupPasswordBinding
    private lateinit var securityBinding: FragmentSetupSecurityBinding
    /**
     * Null while waiting for the first PIN; holds that PIN while waiting for the confirmation.
     */
    private var firstPin: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetupPasswordBinding.inflate(inflater, container, false)
        // Inflated at the start but not attached; showSecurityQuestion swaps it into the root
        // later.
        securityBinding = FragmentSetupSecurityBinding.inflate(inflater, container, false)
        return FrameLayout(requireContext()).apply { addView(binding.root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = "Set a 4-digit PIN"
        binding.tvError.visibility = View.GONE
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.btnConfirm.setOnClickListener { onPinEntered(binding.etPassword.otp) }
    }

    private fun onPinEntered(pin: String) {
        // The field is cleared and the error line is shown before each branch. The branches then
        // set the error text, or hide the line again after a good first entry.
        binding.etPassword.setOTP("")
        binding.tvError.visibility = View.VISIBLE
        when {
            // A short entry leaves firstPin as it was. For example, "1234" then "12" keeps waiting
            // to confirm "1234".
            pin.length < 4 -> binding.tvError.text = "Enter 4 digits"
            firstPin == null -> {
                firstPin = pin
                binding.tvTitle.text = "Confirm your PIN"
                binding.tvError.visibility = View.GONE
            }
            // A mismatch starts over. For example, "1234" then "1243" clears firstPin and asks for
            // a new PIN.
            pin != firstPin -> {
                firstPin = null
                binding.tvTitle.text = "Set a 4-digit PIN"
                binding.tvError.text = "The PINs do not match"
            }
            else -> {
                // The password object lives in the activity-scoped view model, so the PIN stays
                // there while this fragment shows the second layout.
                securityViewModel.password.pin = pin
                showSecurityQuestion()
            }
        }
    }

    private fun showSecurityQuestion() {
        (requireView() as ViewGroup).run { removeAllViews(); addView(securityBinding.root) }
        var question: Question? = null
        securityBinding.run {
            tvHeading.text = "Security question"
            tvRecoverDesc.text = "Its answer lets you set a new PIN if you forget this one"
            ivBack.setOnClickListener { requireActivity().finish() }
            bindQuestionPicker(llSelected, llSelection, tvQuestion, listOf(tvQ1, tvQ2, tvQ3, tvQ4)) {
                question = it
            }
            btnNext.setOnClickListener {
                val answer = etAnswer.text.toString().trim()
                if (question == null || answer.isEmpty()) {
                    requireContext().toast("Choose a question and answer it")
                    return@setOnClickListener
                }
                // Disabled after the first valid tap so that a second tap cannot add another
                // observer and request another insert.
                btnNext.isEnabled = false
                securityViewModel.password.question = question
                securityViewModel.password.answer = answer
                // The observer is registered before the insert is requested. Any value on response
                // writes the vault flag and hands control to the activity, whatever that value is.
                securityViewModel.response.observe(viewLifecycleOwner) {
                    SharedPrefHelper.writeBoolean("is_vault_set", true)
                    (requireActivity() as VaultPasswordActivity).onPasswordConfirmed()
                }
                securityViewModel.insertPasswordDetails(requireContext())
            }
        }
    }
}

/**
 * The question list opens from the selected row; picking one shows it there and reports it.
 */
internal fun bindQuestionPicker(
    selected: View, selection: View, tvQuestion: TextView, options: List<TextView>,
    onPicked: (Question) -> Unit
) {
    selected.setOnClickListener {
        selection.visibility = if (selection.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
    options.forEachIndexed { index, option ->
        val question = Question.entries[index]
        option.setText(PassWordUtil.getQuestionFromType(question))
        // A tap copies the option's text into the selected row, closes the list and passes the
        // matching Question to onPicked.
        option.setOnClickListener {
            tvQuestion.text = option.text
            selection.visibility = View.GONE
            onPicked(question)
        }
    }
}
