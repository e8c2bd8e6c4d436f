/*
 * Shows phone and SD card storage usage on a screen hosted by MainDrawerActivity and opens
 * BrowserActivity at the chosen storage root. onViewCreated caches the host activity, creates
 * MainViewModel, subscribes to its LiveData for the free/used labels and progress bars, and wires
 * click handlers, in that order. Only after all of that succeeds are the views marked ready. Each
 * onResume calls refreshStorageInfo, which asks the view model for space figures off the main
 * thread and then switches between the SD card and no-card layouts. Failures in setup, clicks and
 * refresh are recorded to Crashlytics instead of being thrown.
 */
package com.ez.filemanager.main_code.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ez.filemanager.AppConfig
import com.ez.filemanager.databinding.FragmentBrowseBinding
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.extesnions.gone
import com.ez.filemanager.main_code.browser.utils.extesnions.hasExternalSDCard
import com.ez.filemanager.main_code.browser.utils.extesnions.visible
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.view_models.MainViewModel
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calverel.ad_manager.domain.managers.MediationAdManager
import javax.inject.Inject

@AndroidEntryPoint
class BrowseFragment : Hilt_BrowseFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    /**
     * Assigned in onViewCreated; the dialog and the navigation intent both read it, so using it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainDrawerActivity
    private lateinit var binding: FragmentBrowseBinding
    /**
     * Stays null until initComponents runs; setListeners registers nothing while it is null.
     */
    private var mainViewModel: MainViewModel? = null
    /**
     * Built on the first tap and then reused, so later taps show the same dialog instance.
     */
    private var noSDCardDialog: AlertDialog? = null
    /**
     * Becomes true only if the cast, view model creation and listener setup all finish; setData
     * ignores every call until then.
     */
    private var isViewsInitialized = false

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browse, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An exception here skips the rest of the block, so the ready flag stays false and the
        // layout toggle never runs.
        try {
            // The cast throws ClassCastException under any other host activity; the catch below
            // records it.
            activity = requireActivity() as MainDrawerActivity
            initComponents()
            setListeners()
            isViewsInitialized = true
        } catch (e: Exception) {
            Log.d("BrowseFragment", "onViewCreated: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private fun setListeners() {
        mainViewModel?.let {
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // and a recreated view registers fresh ones. Each label is the string resource, a
            // space, then the value as given.
            it.mutableInternalAvailableStorage.observe(viewLifecycleOwner) { value1 ->
                binding?.apply {
                    val freeStorage =
                        "${requireActivity().resources.getString(R.string.free_storage)} $value1"
                    tvPhoneAvailable.text = freeStorage
                }
            }
            it.mutableInternalUsedStorage.observe(viewLifecycleOwner) { value1 ->
                binding?.apply {
                    val usedStorate = "${getString(R.string.used_storage)} $value1"
                    tvPhoneUsed.text = usedStorate
                }
            }
            it.mutableSDCardAvailableStorage.observe(viewLifecycleOwner) { value1 ->
                binding?.apply {
                    val freeStorage =
                        "${requireActivity().resources.getString(R.string.free_storage)} $value1"
                    tvCardAvailable.text = freeStorage
                }
            }
            it.mutableSDCardUsedStorage.observe(viewLifecycleOwner) { value1 ->
                binding?.apply {
                    val usedStorage =
                        "${requireActivity().resources.getString(R.string.used_storage)} $value1"
                    tvCardUsed.text = usedStorage
                }
            }
            // ProgressBar.progress takes an Int, so each emitted value is converted with toInt
            // before being applied.
            it.mutableSDCardProgress.observe(viewLifecycleOwner) { value1 ->
                binding?.apply {
                    pbSdCard.progress = value1.toInt()
                }
            }
            it.mutableInternalProgress.observe(viewLifecycleOwner) { value1 ->
                binding?.apply {
                    pbInternalStorage.progress = value1.toInt()
                }
            }

            binding?.apply {
                // The button and its enclosing layout both open the internal root, so a tap on
                // either does the same thing.
                btnViewInternalStorage.setOnClickListener {
                    try {
                        storageClicked(CurrentPath.INTERNAL_STORAGE)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                layoutPhoneStorage.setOnClickListener {
                    try {
                        storageClicked(CurrentPath.INTERNAL_STORAGE)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                btnViewSdCard.setOnClickListener {
                    try {
                        storageClicked(CurrentPath.EXTERNAL_STORAGE)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                layoutSdcard.setOnClickListener {
                    try {
                        storageClicked(CurrentPath.EXTERNAL_STORAGE)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                // Tapping the no-card layout explains the missing card instead of navigating.
                layoutNoSdcard.setOnClickListener {
                    try {
                        showNoSDCardDialog()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

    }

    private fun initComponents() {
        // The factory's create builds a new instance directly, bypassing any ViewModelStore, so
        // each new view gets a separate MainViewModel. A null AppConfig instance throws here and
        // is caught in onViewCreated.
        mainViewModel =
            ViewModelProvider.AndroidViewModelFactory(AppConfig.getInstance()!!)
                .create(MainViewModel::class.java)
    }

    private fun showNoSDCardDialog() {
        if (noSDCardDialog == null) {
            noSDCardDialog = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.no_sd_card)
                .setMessage(R.string.no_sd_card_message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
        }
        noSDCardDialog?.show()
    }

    private fun storageClicked(path: String) {
        // BrowserActivity receives the root through the "path_to_load" extra, so the key must
        // match what it reads.
        val intent = Intent(activity, BrowserActivity::class.java)
        intent.putExtra("path_to_load", path)
        startActivity(intent)
    }

    // Storage figures are queried on the IO dispatcher; the SD card layout is switched on the main thread.
    fun refreshStorageInfo() {
        try {

            // A new scope is built on each call and is not bound to the fragment's lifecycle;
            // isAdded is checked only once, when the coroutine starts.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    if (this@BrowseFragment.isAdded) {
                        // requireActivity throws IllegalStateException if the fragment detaches
                        // partway through; the inner catch records it.
                        mainViewModel?.getInternalAvailableSpace(requireActivity(), "")
                        mainViewModel?.getInternalUsedSpace(requireActivity(), "")
                        val activity = requireActivity()
                        // A present card shows the SD card layout; without one, the no-card
                        // layout is shown instead.
                        if (activity.hasExternalSDCard()) {
                            // The same two view model methods are reused for the card, differing
                            // only in the second argument.
                            mainViewModel!!.getInternalAvailableSpace(requireActivity(), "sdcard")
                            mainViewModel!!.getInternalUsedSpace(requireActivity(), "sdcard")
                            // View visibility must be changed on the main thread, so setData is
                            // switched onto Dispatchers.Main.
                            withContext(Dispatchers.Main) {
                                setData(true)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                setData(false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)

                }
            }
        } catch (e: Exception) {
            // This catch only covers creating and launching the coroutine; errors inside it go to
            // the inner catch.
            FirebaseCrashlytics.getInstance().recordException(e)

        }
    }

    /**
     * For example, setData(true) hides the no-card layout and shows the card layout, and false
     * does the reverse.
     */
    fun setData(showSdCard: Boolean) {
        if (isViewsInitialized) {
            if (showSdCard) {
                binding.layoutNoSdcard.gone()
                binding.layoutSdcard.visible()
            } else {
                binding.layoutNoSdcard.visible()
                binding.layoutSdcard.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets a card inserted or removed while away be reflected on
        // return.
        refreshStorageInfo()
    }

}
