/*
 * Shows a storage cleanup screen. It has a pie chart and labels for used and free space on the
 * partition that holds the app's private files. Its buttons open the junk, duplicate, large-file,
 * downloads, screenshots and media activities, and two rows open a dialog offering a reward ad or
 * a premium offering. onCreateView inflates the binding, then onViewCreated wires the click
 * listeners and starts the storage read. That read runs on a one-shot background thread and posts
 * its results back to the main thread.
 */
package com.ez.filemanager.main_code.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ez.filemanager.databinding.FragmentCleanUpBinding
import com.ez.filemanager.main_code.activities.CleanupJunkFilesActivity
import com.ez.filemanager.main_code.activities.DuplicateFinderActivity
import com.ez.filemanager.main_code.activities.LargeFilesActivity
import com.ez.filemanager.main_code.activities.MusicFilesActivity
import com.ez.filemanager.main_code.activities.SpecificFolderActivity
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.eazegraph.lib.models.PieModel
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Executors
import com.calverel.ad_manager.domain.managers.MediationAdManager
import javax.inject.Inject

@AndroidEntryPoint
class CleanUpFragment : Hilt_CleanUpFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    private lateinit var binding: FragmentCleanUpBinding
    /**
     * Holds the dialog most recently built by showRewardAdDialog; its button listeners dismiss
     * through this field, so they act on whichever dialog was created last.
     */
    private var alertDialog: AlertDialog? = null

    companion object {
        private const val TAG = "CleanUpFragment"
        /**
         * Picks the largest 1024-based unit not above size and divides by it, e.g. 1536 gives 1.5
         * KB and 5368709120 gives 5 GB; values below 1024, including negatives, stay in bytes. EB
         * is 1024^6, which still fits in a Long.
         */
        fun convertBytes(size: Long): String {
            val i: Int = 1024
            val GB = i * i * i.toLong()
            val MB = i * i.toLong()
            val KB = i.toLong()
            val TB = i * GB
            val PB = i * TB
            val EB = i * PB
            return if (size < KB) {
                floatForm(size.toDouble()) + " byte"
            } else if (KB <= size && size < MB) {
                floatForm(size.toDouble() / KB) + " KB"
            } else if (MB <= size && size < GB) {
                floatForm(size.toDouble() / MB) + " MB"
            } else if (GB <= size && size < TB) {
                floatForm(size.toDouble() / GB) + " GB"
            } else if (TB <= size && size < PB) {
                floatForm(size.toDouble() / TB) + " TB"
            } else if (PB <= size && size < EB) {
                floatForm(size.toDouble() / PB) + " PB"
            } else if (EB <= size) {
                floatForm(size.toDouble() / EB) + " EB"
            } else ""
        }

        /**
         * The #.# pattern keeps at most one decimal digit and drops a trailing zero, so 2.0
         * formats as 2 and 1.25 as 1.2 under DecimalFormat's default half-even rounding.
         */
        private fun floatForm(d: Double): String {
            return DecimalFormat("#.#").format(d)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCleanUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failure in setListeners is reported and also skips setData, so the storage figures
        // stay empty.
        try {
            setListeners()
            setData()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    private fun setListeners() {

        // Both reward-ad rows open the same dialog; the type string is appended to its title and
        // used in the log tags.
        binding.llViewDuplicateRewardAd.setOnClickListener {
            showRewardAdDialog(it, "duplicate")
        }

        binding.llViewScreenshotsRewardAd.setOnClickListener {
            showRewardAdDialog(it, "screenshots")
        }
        binding.btnViewJunkFiles.setOnClickListener {
            try {
                startActivity(Intent(activity, CleanupJunkFilesActivity::class.java))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        binding.btnViewDuplicateFiles.setOnClickListener {
            try {
                startActivity(Intent(activity, DuplicateFinderActivity::class.java))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        binding.btnViewLargeFiles.setOnClickListener {
            try {
                startActivity(Intent(activity, LargeFilesActivity::class.java))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // SpecificFolderActivity is shared by the Downloads and Screenshots buttons; the
        // folder_type extra tells it which folder to show.
        binding.btnViewDownloads.setOnClickListener {
            try {
                val intent = Intent(activity, SpecificFolderActivity::class.java)
                intent.putExtra("folder_type", "Downloads")
                startActivity(intent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        binding.btnViewScreenshots.setOnClickListener {
            try {
                val intent = Intent(activity, SpecificFolderActivity::class.java)
                intent.putExtra("folder_type", "Screenshots")
                startActivity(intent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        binding.btnViewVideos.setOnClickListener {
            try {
                startActivity(Intent(activity, MusicFilesActivity::class.java))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

    fun loadAds() {
        try {
            val activity = activity ?: return
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setData() {
        // A fresh single-thread executor keeps the disk queries off the main thread; the shutdown
        // below lets the queued task finish and then ends the thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                // totalSpace and usableSpace describe the whole partition containing filesDir, not
                // the app's own files; usable space can be smaller than raw free space, so used
                // also counts space the system keeps back.
                val total = (File(requireContext().filesDir.absolutePath).totalSpace)
                val free = (File(requireContext().filesDir.absolutePath).usableSpace)
                val used = total - free
                // View updates must happen on the main thread, hence the post; requireContext
                // above throws if the fragment has already detached, and the catch below absorbs
                // that.
                handler.post {
                    // Only the number is kept for the total, e.g. 128 GB becomes 128; the unit is
                    // dropped.
                    binding.tvTotalStorage.text = convertBytes(total).split(" ".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()[0]
                    binding.tvUsedSpace.text = convertBytes(used)
                    binding.tvFreeSpace.text = convertBytes(free)
                    binding.piechart.addPieSlice(
                        PieModel(
                            "Used",
                            used.toFloat(),
                            Color.parseColor("#6949FF")
                        )
                    )
                    binding.piechart.addPieSlice(
                        PieModel(
                            "Free",
                            free.toFloat(),
                            Color.parseColor("#FE56A8")
                        )
                    )


                }
            } catch (arithmeticException: Exception) {
                // Any exception from the background work is printed rather than reported to
                // Crashlytics, leaving the labels and chart unset.
                arithmeticException.printStackTrace()
            }
        }
        executor.shutdown()

    }

    private fun showRewardAdDialog(view: View, type: String) {
        val builder = AlertDialog.Builder(requireContext())
        val viewGroup = view.findViewById<ViewGroup>(android.R.id.content)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_ad, viewGroup, false)
        builder.setView(dialogView)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        // The type is appended after a space, so the title ends with duplicate or screenshots.
        tvTitle.text = tvTitle.text.toString() + " " + type

        dialogView.findViewById<View>(R.id.img_close).setOnClickListener {
            Log.d(TAG, "onClick: ----->Cleanup_" + type + "_rewarded_close_btn")
            alertDialog!!.dismiss()
        }
        dialogView.findViewById<View>(R.id.btn_watchAd).setOnClickListener {
            Log.d(TAG, "onClick: ----->Cleanup_" + type + "_rewarded_watchAd_btn")
            alertDialog!!.dismiss()

            Toast.makeText(requireContext(), "Should Show Reward Ads", Toast.LENGTH_SHORT).show()
        }
        dialogView.findViewById<View>(R.id.btn_subscribe).setOnClickListener {
            Log.d(TAG, "onClick: ----->Cleanup_" + type + "_rewarded_subscribe_btn")
            // The dialog is dismissed first, then the premium offering opens with the
            // cleanup_fragment_reward tag passed to PhUtils.
            alertDialog!!.dismiss()

            PhUtils.showPremiumOffering(requireActivity(), "cleanup_fragment_reward")

        }
        alertDialog = builder.create()
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog!!.window!!.setGravity(Gravity.CENTER_VERTICAL)
        alertDialog!!.show()
        // Set after show, this lets a tap outside close the dialog without any of the button logs.
        alertDialog!!.setCanceledOnTouchOutside(true)
    }


}
