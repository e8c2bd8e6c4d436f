/*
 * Shows the progress and result of a recovery scan for the category held in the activity-scoped
 * ScanningViewModel. When the view is created, startScanning sets the icons, colours and texts for
 * that category and starts the matching scan only if scanComplete is false. Observers copy the
 * counter, size and path LiveData into the views while a coroutine rotates the description text.
 * Once scanComplete turns true, the screen switches to the success panel and later shows the
 * continue button, which opens FoldersFragment. Stopping and going back both act on the shared
 * view model.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.databinding.FragmentScanBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.ez.filemanager.main_code.restore.utils.setStatusBarsColor
import com.ez.filemanager.main_code.restore.viewmodels.ScanningViewModel
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    private val TAG = "ScanFragment"

    /**
     * Scoped to the host activity, so the scan state and counters outlive this fragment and its
     * view; backPressed is where they are reset.
     */
    private val scanningViewModel by activityViewModels<ScanningViewModel>()

    /**
     * Set in onAttach only when the context is an Activity; used for the toast and the status bar
     * colour, both of which accept the nullable value.
     */
    private var activity: Activity? = null

    /**
     * Assigned in onCreateView; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentScanBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            activity = context
        }
    }

    private val pd: ProgressDialog by lazy { ProgressDialog(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get arguments from the bundle
        arguments?.getString("type")

        // Runs before the observers are attached, so a scan started here can only be reflected in
        // the views through the LiveData values delivered once observing begins.
        startScanning()
        changeScanningDesc()
        // Bound to viewLifecycleOwner, so each new view receives the latest value again and
        // observation stops when the view is destroyed.
        scanningViewModel.counter.observe(viewLifecycleOwner) {
            binding.tvScanItemsCounter.text = (it).toString()
        }
        scanningViewModel.fileSize.observe(viewLifecycleOwner) { fileSize ->
            binding.tvSizeItemsCounter.text = fileSize.convertBytes()
        }
        scanningViewModel.filePath.observe(viewLifecycleOwner) { path ->
            binding.tvFilePath.text = path
        }

        // Show the results once the scan completes
        scanningViewModel.scanComplete.observe(viewLifecycleOwner) { isComplete ->
            if (isComplete) {
                // The runnable is not bound to the view lifecycle. When showScanAd is set, it
                // checks isAdded before showing the button; either way it clears the flag, so a
                // later completion takes the plain branch.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (scanningViewModel.showScanAd) { // If ad is shown.
                        if (isAdded) {
                            binding.btnContinue.isVisible = true
                        }
                    } else {
                        binding.btnContinue.isVisible = true
                    }
                    scanningViewModel.showScanAd = false // Resetting ad viewed state.
                }, 1500)


                // The result shows the view model values for every category.
                binding.tvScanItemsCounter.text = scanningViewModel.counter.value.toString()
                // The safe call leaves the text null when no size has been posted yet.
                binding.tvSizeItemsCounter.text = scanningViewModel.fileSize.value?.convertBytes()
                binding.btnStop.isVisible = false
                binding.clScanning.isVisible = false
                binding.clSuccess.isVisible = true

                //happy moment for in-app review
                if (!finishReported) {
                    finishReported = true
                    PhUtils.onHappyMoment(requireActivity() as AppCompatActivity)
                    PhUtils.sendEvent(PhUtils.EVENT_RECOVERY_FINISHED)
                }
            }
        }

        binding.btnContinue.setOnClickListener {
            // Both a null and an empty folder list count as no result and only show a toast.
            if (scanningViewModel.folders.value.isNullOrEmpty()) {
                activity?.toast(getString(R.string.no_data_found))
            } else {
                replaceFragment(FoldersFragment())
            }
        }

        binding.ivBack.setOnClickListener {
            backPressed()
        }
        binding.btnStop.setOnClickListener {
            // The fragment's lifecycleScope is used here, not the view's; stopScanningDesc cancels
            // the rotating text and replaces it with the stopped message.
            lifecycleScope.launch {
                scanningViewModel.stopScan()
                stopScanningDesc()
            }
        }

        // Enabled from the start and removed with the view, so the system back action and the
        // toolbar arrow both go through backPressed while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            backPressed()
        }
    }

    /**
     * Each known category sets the same group of views and calls its own scan method. FILE reuses
     * the image border drawable, and DEEP_SCAN reuses the image icon, colour and total label. A
     * null scanComplete starts no scan, because null == false is false, and any other category
     * leaves the layout defaults and starts nothing.
     */
    fun startScanning() {
        when (scanningViewModel.categoryType) {
            CategoryType.IMAGE -> {
                setIcons(R.drawable.ic_image)
                setUIColors("#4BB7E6")

                binding.tvScanning.text = getString(R.string.scanning_photos)
                binding.toolbarTitle.text = getString(R.string.scan_photos)
                binding.tvTotal.text = getString(R.string.total_images)
                binding.btnContinue.text = getString(R.string.view_images)
                binding.tvScanDesc.text = getString(R.string.tap_view_images_to_see_your_restored_images)
                binding.clScanItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_image)
                binding.clSizeItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_image)

                if (scanningViewModel.scanComplete.value == false) {
                    scanningViewModel.scanImages()
                }
            }

            CategoryType.VIDEO -> {
                setIcons(R.drawable.ic_video)
                setUIColors("#F99438")

                binding.tvTotal.text = getString(R.string.total_videos)
                binding.tvScanning.text = getString(R.string.scanning_videos)
                binding.toolbarTitle.text = getString(R.string.scan_videos)
                binding.btnContinue.text = getString(R.string.view_videos)
                binding.tvScanDesc.text = getString(R.string.tap_view_videos_to_see_your_restored_videos)
                binding.clScanItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_video)
                binding.clSizeItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_video)

                if (scanningViewModel.scanComplete.value == false) {
                    scanningViewModel.scanVideos()
                }
            }

            CategoryType.AUDIO -> {
                setIcons(R.drawable.ic_audio_restore)
                setUIColors("#F7586A")

                binding.tvTotal.text = getString(R.string.total_audios)
                binding.tvScanning.text = getString(R.string.scanning_audios)
                binding.toolbarTitle.text = getString(R.string.scan_audios)
                binding.btnContinue.text = getString(R.string.view_audios)
                binding.tvScanDesc.text = getString(R.string.tap_view_audios_to_see_your_restored_audios)
                binding.clScanItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_audio)
                binding.clSizeItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_audio)

                if (scanningViewModel.scanComplete.value == false) {
                    scanningViewModel.scanAudios()
                }
            }

            CategoryType.FILE -> {
                setIcons(R.drawable.ic_doc)
                setUIColors("#D06EE9")

                binding.tvTotal.text = getString(R.string.total_files)
                binding.tvScanning.text = getString(R.string.scanning_files)
                binding.toolbarTitle.text = getString(R.string.scan_files)
                binding.btnContinue.text = getString(R.string.view_files)
                binding.tvScanDesc.text = getString(R.string.tap_view_files_to_see_your_restored_files)
                binding.clScanItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_image)
                binding.clSizeItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_image)

                if (scanningViewModel.scanComplete.value == false) {
                    scanningViewModel.scanDocuments()
                }
            }

            CategoryType.DEEP_SCAN -> {
                setIcons(R.drawable.ic_image)
                setUIColors("#4BB7E6")

                binding.tvTotal.text = getString(R.string.total_images)
                binding.tvScanning.text = getString(R.string.scanning_in_depth)
                binding.toolbarTitle.text = getString(R.string.scan_in_depth)
                binding.btnContinue.text = getString(R.string.view_data)
                binding.tvScanDesc.text = getString(R.string.tap_view_data_to_see_your_restored_data)
                binding.clScanItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_image)
                binding.clSizeItemsCounter.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_scan_border_image)
                if (scanningViewModel.scanComplete.value == false) {
                    scanningViewModel.scanDeep()
                }
            }

            else -> {}
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed string; the callers pass
     * "#RRGGBB" literals.
     */
    private fun setUIColors(color: String) {
        binding.ivSizeItem.setColorFilter(Color.parseColor(color))
        changeLayersColor(binding.animScanning, color)
    }

    private fun setIcons(id: Int) {
        binding.ivScanItem.setImageResource(id)
        binding.ivScanning.setImageResource(id)
    }

    /**
     * Adding the transaction to the back stack lets the back action, which calls popBackStack,
     * return to this scan screen.
     */
    private fun replaceFragment(fragment: FoldersFragment) {
        val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    var toggleScan = true

    private var finishReported = false

    private var job: Job? = null
    /**
     * In milliseconds, so each description stays for 20 s.
     */
    private val textChangeTime = 20000L
    fun changeScanningDesc() {
        // The job runs on the view's lifecycleScope. The text shows desc_1 for
        // 20 s, then loops desc_2, desc_3, desc_1 at 20 s each; the counters follow the view
        // model through their observers.
        job = viewLifecycleOwner.lifecycleScope.launch {
            binding.tvScanningDesc.text = getString(R.string.scanning_desc_1)
            delay(textChangeTime)
            // The loop has no exit of its own; it ends only when the job is cancelled by
            // stopScanningDesc or when the view's lifecycle scope is cancelled.
            while (true) {
                // Update and change the scanning description after each specified interval
                binding.tvScanningDesc.text = getString(R.string.scanning_desc_2)
                delay(textChangeTime)
                binding.tvScanningDesc.text = getString(R.string.scanning_desc_3)
                delay(textChangeTime)
                binding.tvScanningDesc.text = getString(R.string.scanning_desc_1)
                delay(textChangeTime)
            }
        }
    }



    /**
     * Does nothing to the job when changeScanningDesc has not run yet, but still sets the stopped
     * text.
     */
    fun stopScanningDesc() {
        job?.cancel()
        binding.tvScanningDesc.text = getString(R.string.scan_stopped_desc)
    }

    /**
     * The KeyPath matches the layer named Object and everything below it, so a single COLOR_FILTER
     * callback tints all of those layers with the parsed colour.
     */
    private fun changeLayersColor(view: LottieAnimationView, color: String) {
        val parsedColor = Color.parseColor(color)
        val colorFilter = SimpleColorFilter(parsedColor)
        val keyPath = KeyPath("Object", "**")
        val valueCallback = LottieValueCallback<ColorFilter>(colorFilter)
        view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, valueCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white status bar is applied again after returning from
        // FoldersFragment or another screen.
        setStatusBarsColor(activity, "#FFFFFF")
    }

    /**
     * Because the view model is activity-scoped, it keeps its state after this fragment is popped.
     * resetValues and stopScan are therefore called on it first, and then the top entry of the
     * parent fragment manager is popped.
     */
    private fun backPressed() {
        scanningViewModel.resetValues()
        scanningViewModel.stopScan()
        parentFragmentManager.popBackStack()
    }
}
