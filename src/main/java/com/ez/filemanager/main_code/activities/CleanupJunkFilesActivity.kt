/*
 * Finds junk (MediaStore entries whose names end in ".tmp", plus the external cache folder of each
 * installed app), adds up their sizes and shows the total, then deletes them when a user with an
 * active purchase taps the button. onCreate starts getJunk on a plain thread, and getJunk fills
 * junkFiles and fileSize and posts the result to the views. The delete button leads to
 * removeJunkFiles, which sets AppConstants.IS_SAME_SESSION, hands junkFiles to a single-thread
 * executor for deletion and starts a second thread that counts the shown size down from fileSize.
 * After IS_SAME_SESSION is set, later visits skip the scan and the button shows the no-junk
 * dialog.
 */
package com.ez.filemanager.main_code.activities

import com.ez.filemanager.main_code.browser.ui.activities.BaseActivity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ez.filemanager.databinding.ActivityCleanupJunkFilesBinding
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.main_code.utils.MyUtil
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.apache.commons.io.FilenameUtils
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import javax.inject.Inject

@AndroidEntryPoint
class CleanupJunkFilesActivity : Hilt_CleanupJunkFilesActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    private lateinit var binding: ActivityCleanupJunkFilesBinding
    /**
     * Running byte total built by getJunk and never reset; zero makes the button show the no-junk
     * dialog, and it is also where the countdown starts.
     */
    private var fileSize: Long = 0
    /**
     * Files and cache folders found by getJunk; removeJunk deletes each one and then clears the
     * list.
     */
    private val junkFiles = ArrayList<File>()
    /**
     * Holds only the number part of the last size text shown, such as "1.5" from "1.5 KB".
     */
    private var finalSize: String? = null
    companion object {
        /**
         * Tries up to four removals. First the canonical path, which works only for a file or an
         * empty directory. Then a recursive delete for directories. Then a direct delete of the
         * path; when that returns false, it is tried once more.
         */
        fun deleteDirectory(file: File, context: Context) {
            // canonicalFile can throw IOException; catching it here lets the later removal
            // attempts still run.
            try {
                val dir: File = file.canonicalFile
                dir.delete()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (file.isDirectory) {
                deleteFile(file)
            }
            if (file.exists()) {
                if (!file.delete()) {
                    Log.d("ssssssss", "REMOVEJunkFiles1: " + true)
                    file.delete()
                } else {
                    Log.d("ssssssss", "REMOVEJunkFiles2: " + false)
                }
            } else {
                Log.d("ssssssss", "REMOVEJunkFiles3: " + true)
            }
        }

        /**
         * Depth-first: every child is deleted before its parent. It stops at the first child that
         * fails and returns false, so later siblings are left in place. If list() returns null, it
         * goes straight to deleting the directory, which fails while the directory still has
         * contents.
         */
        fun deleteFile(delFile: File): Boolean {
            if (delFile.isDirectory) {
                val list = delFile.list()
                if (list != null && list.size > 0) {
                    for (str in list) {
                        if (!deleteFile(File(delFile, str))) {
                            return false
                        }
                    }
                }
            }
            return delFile.delete()
        }
        /**
         * Each threshold is 1024 times the one before, and the largest unit not above j is chosen,
         * e.g. 1536 gives 1536/1024 = 1.5, so "1.5 KB", while 1023 gives "1023 byte". The result
         * is a number, one space and a unit, which callers split on the space.
         */
        fun convertBytes(j: Long): String {
            val j2: Long = 1L shl 10
            val j3: Long = j2 shl 10
            val j4: Long = j3 shl 10
            val j5: Long = j4 shl 10
            val j6: Long = j5 shl 10
            val j7: Long = j6 shl 10
            return if (j < j2) {
                floatForm(j.toDouble()) + " byte"
            } else if (j2 <= j && j < j3) {
                floatForm(j.toDouble() / j2) + " KB"
            } else if (j3 <= j && j < j4) {
                floatForm(j.toDouble() / j3) + " MB"
            } else if (j4 <= j && j < j5) {
                floatForm(j.toDouble() / j4) + " GB"
            } else if (j5 <= j && j < j6) {
                floatForm(j.toDouble() / j5) + " TB"
            } else if (j6 <= j && j < j7) {
                floatForm(j.toDouble() / j6) + " PB"
            } else if (j >= j7) {
                floatForm(j.toDouble() / j7) + " EB"
            } else {
                ""
            }
        }

        /**
         * "#.#" keeps at most one decimal and drops a zero fraction: 2.0 becomes "2", and 1.25
         * becomes "1.2" under DecimalFormat's default half-even rounding.
         */
        fun floatForm(d: Double): String {
            return DecimalFormat("#.#").format(d)
        }
    }

    private var progressDialog: ProgressDialog? = null
    /**
     * Runs off the main thread and only adds to fileSize and junkFiles, so a second call would
     * count the same files again.
     */
    private fun getJunk(context: Context) {
        val fileUri: Uri = MediaStore.Files.getContentUri("external")
        val arrayOfString1 = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE
        )
        try {
            // No selection, so every row of the external files table is read; a null cursor ends
            // the scan at once.
            val cursor: Cursor = context.contentResolver.query(
                fileUri,
                arrayOfString1,
                null,
                null,
                null
            ) ?: return
            try {
            if (cursor.moveToFirst()) {
                do {
                    // "_data" and "_size" are the names behind DATA and SIZE; rows missing either
                    // column are skipped.
                    val columnIndex: Int = cursor.getColumnIndex("_data")
                    val columnIndex2: Int = cursor.getColumnIndex("_size")
                    if (columnIndex2 > -1 && columnIndex > -1) {
                        val string: String = cursor.getString(columnIndex)
                        val j: Long = cursor.getLong(columnIndex2)
                        val file = File(string)
                        // The size counted is the one stored in the MediaStore row, not a fresh
                        // read of the file. The comparison is case-sensitive, and a name with no
                        // extension yields "." and is skipped.
                        if (!file.isDirectory && "." + (FilenameUtils.getExtension(string)) == ".tmp") {
                            fileSize += j
                            junkFiles.add(file)
                        }
                    }
                } while (cursor.moveToNext())
            }
            } finally {
                cursor.close()
            }
            val externalCacheDir= context.getExternalCacheDir()
            val installedApplications: List<ApplicationInfo> = context.packageManager.getInstalledApplications(256)

            for (applicationInfo in installedApplications) {
                val absolutePath: String = externalCacheDir!!.absolutePath
                val packageName: String = context.packageName
                val packageName2: String = applicationInfo.packageName
                // Swaps this app's package name for the other app's in this app's own external
                // cache path, e.g. .../Android/data/<own>/cache becomes
                // .../Android/data/<other>/cache. The loop also reaches this app's own entry, so
                // its own cache folder is added when it exists.
                val replace = absolutePath.replace(packageName, packageName2, false)

                val file = File(replace)
                if (file.exists() && file.isDirectory()) {
                    junkFiles.add(file)
                    fileSize += MyFileOperations.getFolderSize(file)
                }
            }
            val convertBytes: String = convertBytes(fileSize)
            // Splitting "1.5 KB" on the space gives ["1.5", "KB"]; index 0 is the number and index
            // 1 the unit.
            val split = convertBytes.split(" ".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            finalSize = split[0]
            // Posted because this method runs on a background thread and views must be changed on
            // the UI thread.
            binding.tvFilesSize.post {
                binding.tvFilesSize.setText(finalSize)
                binding.tvFileSizeUnit.setText(
                    convertBytes(fileSize).split(" ".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()[1])
            }
            hideProgressDialog()
            Log.d("recentss", "onChanged: Resturned List Size  ===>" + junkFiles.size)
        } catch (e: java.lang.Exception) {
            Log.e("Error Loading Files", "getRecents: $e")
            // The dialog is dismissed on this error path as well as at the normal end.
            hideProgressDialog()

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_cleanup_junk_files)

            setListeners()
            if (!AppConstants.IS_SAME_SESSION) {
                showProgressDialog()
                // Done off the main thread because the query and the folder-size walks can be
                // slow.
                Thread {
                    getJunk(this)

                }.start()

            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener {
            try {
                onBackPressed()
            }catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.imgPremium.setOnClickListener {
            try {
                PhUtils.showPremiumOffering(this, "cleanup_junk_file_activity")
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.btnDeleteJunkFiles.setOnClickListener {
            try {
                // Shows the no-junk dialog when a cleanup already ran this session or nothing was
                // found. Otherwise deletion needs an active purchase, and without one the premium
                // offering is shown.
                if (AppConstants.IS_SAME_SESSION || fileSize == 0L) {
                    MyUtil.shoNoJunkFileDialog(this)
                }
                else {
                    if (PhUtils.hasActivePurchase()){
                        removeJunkFiles()

                    }else {
                        Log.d("CleanupJunkFilesActivit", "onClick: isFeaturePro")
                        PhUtils.showPremiumOffering(this, "cleanup_junk_file_dialog")

                    }

                }

            }catch (e :Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun removeJunkFiles() {

        // Set before deleting, so later taps, and later openings of this screen, skip both the
        // scan and the deletion.
        AppConstants.IS_SAME_SESSION = true
        binding.lottieProcessing.visibility = View.VISIBLE
        binding.lottieProcessing.playAnimation()

        binding.imgCircle.visibility = View.GONE
        removeJunk()
        // The countdown starts from fileSize, in bytes.
        var i: Long = fileSize
        // Counts the shown size down to zero over about two seconds
        Thread{
            var remaining = i.toDouble()
            while (remaining > 0) {
                try {
                    Thread.sleep(17)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                // Each 17 ms tick subtracts i·17/2000, so zero is reached after about 2000/17 ≈
                // 118 ticks. For example, i = 1,000,000 drops by 8,500 per tick.
                remaining -= i.toDouble() / 2000 * 17
                // Rounded up, so only the last tick, which ends the loop, shows 0.
                val finalI = Math.ceil(Math.max(remaining, 0.0)).toLong()
                // Posts one update per tick without waiting for it, so the loop's timing is not
                // tied to the UI thread.
                binding.tvFilesSize.post {

                    finalSize = convertBytes(finalI).split(" ".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()[0]
                    binding.tvFilesSize.setText(finalSize)
                    binding.tvFileSizeUnit.setText(
                        convertBytes(finalI).split(" ".toRegex()).dropLastWhile {
                            it.isEmpty()
                        }.toTypedArray()[1])
                }
            }
            // Runs once, after the countdown has shown 0.
            binding.tvFilesSize.post {
                binding.lottieProcessing.visibility = View.GONE
                binding.lottieProcessing.pauseAnimation()
                binding.llFilesSize.visibility = View.GONE
                binding.lottieCheck.visibility = View.VISIBLE
                binding.lottieCheck.playAnimation()
                binding.lottieCheck.loop(false)
                // After 3000 ms on the main looper, the views return to their idle state, with the
                // size block and circle visible again.
                Handler(Looper.getMainLooper()).postDelayed({
                    PhUtils.onHappyMoment(this)
                    PhUtils.sendEvent(PhUtils.EVENT_CLEANUP_FINISHED)
                    binding.lottieCheck.visibility = View.GONE
                    binding.lottieCheck.pauseAnimation()
                    binding.llFilesSize.visibility = View.VISIBLE
                    binding.imgCircle.visibility = View.VISIBLE

                }, 3000)
            }
        }.start()

    }

    private fun removeJunk() {
      // A single-thread executor runs the deletion apart from the countdown. shutdown() still lets
      // the queued task finish, and the thread ends after it.
      val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                if (junkFiles.size > 0) {
                    val size = junkFiles.size
                    for (i in 0 until size){
                        deleteDirectory(junkFiles[i],this@CleanupJunkFilesActivity)
                    }
                    // Cleared after the loop, so a later call finds nothing to delete.
                    junkFiles.clear() }
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        executor.shutdown()

    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume: the premium icon shows only while there is no active
        // purchase.
        binding.imgPremium.visibility = if (!PhUtils.hasActivePurchase()) View.VISIBLE else View.GONE
    }
    private fun showProgressDialog() {
        // Not cancelable, so it stays up until getJunk calls hideProgressDialog.
        progressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        progressDialog?.let {
            it.setMessage("Loading Junk...")
            it.setCancelable(false)
            it.show()
        }
    }
    private fun hideProgressDialog() {
        progressDialog?.let {
            it.dismiss()
        }

    }
}
