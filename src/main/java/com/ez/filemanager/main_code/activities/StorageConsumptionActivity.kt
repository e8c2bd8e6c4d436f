/*
 * Shows how the device's storage is used: a main pie chart of used versus free space on the
 * partition that holds the app's files directory, plus counts, sizes and small pie charts for
 * images, videos, audio and all files. onCreate binds the layout and calls setData, which fills
 * the main chart at once and then runs four MediaStore queries on one background thread. Each
 * query returns a "<count>_<bytes>" string that the main thread splits and passes to the matching
 * chart setter. After that it adds the menu items the category clicks rely on and closes the
 * progress dialog. Tapping a category opens BrowserActivity at the matching path, and the storage
 * row hands RESULT_OK back to the caller.
 */
package com.ez.filemanager.main_code.activities

import android.app.ProgressDialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ez.filemanager.databinding.ActivityStorageConsumptionBinding
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.entities.MenuItem
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Executors
import org.eazegraph.lib.models.PieModel
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import javax.inject.Inject

@AndroidEntryPoint
class StorageConsumptionActivity : Hilt_StorageConsumptionActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    /**
     * Running byte total that getOtherFilesCount adds into; it starts at zero and that method does
     * not reset it.
     */
    private var size: Long = 0L
    private lateinit var binding: ActivityStorageConsumptionBinding
    private var progressDialog: ProgressDialog? = null
    /**
     * Filled on the main thread only after the background scan posts its results, in the order
     * Images, Videos, Audio, which matches the indexes 0, 1 and 2 used by the click handlers.
     */
    private val menuItemsList = ArrayList<MenuItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any setup exception is only recorded to Crashlytics, so the screen can stay open with
        // part of its wiring missing.
        try {
            binding = DataBindingUtil.setContentView(
                this, R.layout.activity_storage_consumption
            )
            // Returns before the media counts exist; it only shows the dialog, fills the main
            // chart and queues the background scan.
            setData()
            binding.ivBack.setOnClickListener {
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            binding.imgPremium.setOnClickListener {
                try {
                    PhUtils.showPremiumOffering(
                        this,
                        "storage_consumption"
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // The list has entries only after the posted block in setData has run, so these
            // indexes depend on that block having finished.
            binding.clPhotos.setOnClickListener {
                openDetailTabScreen(menuItemsList[0])
            }
            binding.clVideos.setOnClickListener {
                openDetailTabScreen(menuItemsList[1])
            }
            binding.clAudios.setOnClickListener {
                openDetailTabScreen(menuItemsList[2])
            }
            // Others has no menu item and goes straight to the browser at the internal storage
            // root.
            binding.clOthers.setOnClickListener {
                val intent = Intent(
                    this,
                    BrowserActivity::class.java
                )
                intent.putExtra("path_to_load", CurrentPath.INTERNAL_STORAGE)
                startActivity(intent)
            }
            // A caller that started this screen for a result receives RESULT_OK, and then this
            // screen closes.
            binding.llStorage.setOnClickListener {
                setResult(RESULT_OK)
                this.finish()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setData() {
        showProgressDialog()
        // Both totals describe the partition that holds filesDir. usableSpace counts only the
        // bytes this app may still write, so everything else counts as used.
        val stat = File(filesDir.absolutePath)
        val totalBytes = stat.totalSpace
        val availableBytes = stat.usableSpace
        val usedBytes = totalBytes - availableBytes
        binding.tvTotalStorage.setText(
            convertBytes(totalBytes)
        )
        // For example, 64 GB total with 40 GB used shows "62%", because the percentage is
        // truncated to a whole number.
        binding.tvUsedStorage.setText(
            findUsedStoragePercentage(totalBytes.toFloat(), usedBytes.toFloat())
        )
        binding.piechart.addPieSlice(
            PieModel(
                "Used", usedBytes.toFloat(), Color.parseColor("#FE56A8")
            )
        )
        // Used plus Free together make up the whole partition, so the chart's proportions match
        // the percentage text.
        binding.piechart.addPieSlice(
            PieModel(
                "Free", availableBytes.toFloat(), Color.parseColor("#7456FE")
            )
        )
        // The MediaStore queries can be slow, so they run off the main thread, and the Handler on
        // the main looper brings the results back to the views.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            //Background work here
            val videoDetails = getVideoFilesCount()
            // "120_5242880" splits into ["120", "5242880"]. A failed query gives "N/A_0", so the
            // count shows as N/A and the size parses as 0.
            val videoDetailsArray = videoDetails.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val imageDetails = getImagesFilesCount()
            val imageDetailsArray = imageDetails.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val audioDetails = getAudiosFilesCount()
            val audioDetailsArray = audioDetails.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val otherDetails = getOtherFilesCount()
            val otherDetailsArray = otherDetails.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // View updates have to happen on the main thread, so all parsing results are applied
            // inside this posted block.
            handler.post {
                try {
                    binding.tvVideosCount.setText(
                        videoDetailsArray[0] + " " + getString(R.string.files)
                    )
                    // Parsing the byte part with toLong throws if it is not numeric, and the catch
                    // below then closes the screen.
                    setVideoFilesSizeToChart(videoDetailsArray[1].toLong())
                    binding.tvPhotosCount.setText(
                        imageDetailsArray[0] + " " + getString(R.string.files)
                    )
                    setImagesFilesSizeToChart(imageDetailsArray[1].toLong())
                    binding.tvMusicCount.setText(
                        audioDetailsArray[0] + " " + getString(R.string.files)
                    )
                    setMusicFilesSizeToChart(audioDetailsArray[1].toLong())
                    binding.tvOthersCount.setText(
                        otherDetailsArray[0] + " " + getString(R.string.files)
                    )
                    setOtherFilesSizeToChart(otherDetailsArray[1].toLong())
                    // The titles must match the branches in openDetailTabScreen exactly, because
                    // that method compares the strings.
                    menuItemsList.add(
                        MenuItem(
                            "Images", R.drawable.ic_home_images, "0"
                        )
                    )
                    menuItemsList.add(
                        MenuItem(
                            "Videos", R.drawable.ic_home_videos, "1"
                        )
                    )
                    menuItemsList.add(
                        MenuItem(
                            "Audio", R.drawable.ic_home_audios, "2"
                        )
                    )
                    // The dialog is not cancelable, so this call and the one in the catch are the
                    // only ways it goes away.
                    hideProgressDialog()
                } catch (e: Exception) {
                    hideProgressDialog()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.d("FFFFF", "run: " + e.message)
                    // On any display failure, the error is logged and recorded and the screen
                    // closes instead of showing partial data.
                    finish()
                }
            }
        }
        // shutdown still lets the queued task run to the end; it only stops new tasks from being
        // accepted, and the thread exits when the task is done.
        executor.shutdown()

    }

    /**
     * Runs each time the screen comes back, so a purchase made from the premium offering hides the
     * icon on return.
     */
    override fun onResume() {
        super.onResume()
        binding.imgPremium.visibility =
            if (PhUtils.hasActivePurchase()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    // Below 1% one decimal place is shown, otherwise the whole percentage
    private fun findUsedStoragePercentage(totalStorage: Float, usedStorage: Float): String {
        // The result is a share of 100. For example, 64e9 total with 320e6 used gives 0.5, which
        // is below 1, so floatForm shows "0.5%".
        val percentage = (usedStorage / totalStorage) * 100
        return if (percentage < 1.0f) {
            floatForm(percentage.toDouble()) + '%'
        } else {
            "" + percentage.toInt() + '%'
        }
    }

    /**
     * Fills the photos card: it splits the formatted size into number and unit for two TextViews
     * and draws the category size against the rest of the partition.
     */
    private fun setImagesFilesSizeToChart(size: Long) {
        val stat = File(filesDir.absolutePath)
        val totalBytes = stat.totalSpace
        // The "Free" slice here is the partition total minus this category, not the partition's
        // actual free space.
        val availableBytes = totalBytes - size
        val consumption = convertBytes(size)
        // convertBytes always puts one space between number and unit, for example "1.5 KB" becomes
        // ["1.5", "KB"].
        val consumptionArrayList = consumption.split(" ".toRegex()).dropLastWhile { number ->
            number.isEmpty()
        }.toTypedArray()
        binding.tvPhotosConsumption.text = consumptionArrayList[0]
        binding.tvPhotosSizeUnit.text = consumptionArrayList[1]
        binding.piechartPhotos.addPieSlice(
            PieModel(
                "Used", size.toFloat(), Color.parseColor("#48B7E5")
            )
        )
        // The free colour repeats the used colour's RGB with an extra leading alpha byte, so the
        // rest of the ring is drawn as a translucent shade of the same hue.
        binding.piechartPhotos.addPieSlice(
            PieModel(
                "Free", availableBytes.toFloat(), Color.parseColor("#2548B7E5")
            )
        )

    }

    /**
     * Does the same work as setImagesFilesSizeToChart, but for the music card and chart.
     */
    private fun setMusicFilesSizeToChart(size: Long) {
        val stat = File(filesDir.absolutePath)
        val totalBytes = stat.totalSpace
        val availableBytes = totalBytes - size
        val consumption = convertBytes(size)
        val consumptionArrayList = consumption.split(" ".toRegex()).dropLastWhile { number ->
            number.isEmpty()
        }.toTypedArray()
        binding.tvMusicConsumption.text = consumptionArrayList[0]
        binding.tvMusicSizeUnit.text = consumptionArrayList[1]
        binding.piechartMusic.addPieSlice(
            PieModel(
                "Used", size.toFloat(), Color.parseColor("#F85869")
            )
        )
        binding.piechartMusic.addPieSlice(
            PieModel(
                "Free", availableBytes.toFloat(), Color.parseColor("#25F85869")
            )
        )

    }

    /**
     * Does the same work as setImagesFilesSizeToChart, but for the others card, where the size
     * comes from the whole Files table.
     */
    private fun setOtherFilesSizeToChart(size: Long) {
        val stat = File(filesDir.absolutePath)
        val totalBytes = stat.totalSpace
        val availableBytes = totalBytes - size
        val consumption = convertBytes(size)
        val consumptionArrayList = consumption.split(" ".toRegex()).dropLastWhile { number ->
            number.isEmpty()
        }.toTypedArray()
        binding.tvOtherConsumption.text = consumptionArrayList[0]
        binding.tvOtherSizeUnit.text = consumptionArrayList[1]
        binding.piechartOthers.addPieSlice(
            PieModel(
                "Used", size.toFloat(), Color.parseColor("#0A3180")
            )
        )
        binding.piechartOthers.addPieSlice(
            PieModel(
                "Free", availableBytes.toFloat(), Color.parseColor("#250A3180")
            )
        )

    }

    /**
     * Does the same work as setImagesFilesSizeToChart, but for the videos card and chart.
     */
    private fun setVideoFilesSizeToChart(size: Long) {
        val stat = File(filesDir.absolutePath)
        val totalBytes = stat.totalSpace
        val availableBytes = totalBytes - size
        val consumption = convertBytes(size)
        val consumptionArrayList = consumption.split(" ".toRegex()).dropLastWhile { number ->
            number.isEmpty()
        }.toTypedArray()
        binding.tvVideosConsumption.text = consumptionArrayList[0]
        binding.tvVideosSizeUnit.text = consumptionArrayList[1]
        binding.piechartVideos.addPieSlice(
            PieModel(
                "Used", size.toFloat(), Color.parseColor("#F9A354")
            )
        )
        binding.piechartVideos.addPieSlice(
            PieModel(
                "Free", availableBytes.toFloat(), Color.parseColor("#25F9A354")
            )
        )

    }

    // Returns "<count>_<total bytes>"
    private fun getVideoFilesCount(): String {
        // From Android Q onward, the volume-specific content URI is used; older versions use the
        // fixed external URI.
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.MediaColumns.SIZE
        )
        var cursor: Cursor? = null
        // Returned unchanged when the query fails, the cursor is null or there are no rows.
        var videosCount = "N/A_0"
        var videosSize: Long = 0
        try {
            cursor = contentResolver.query(contentUri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val sizeColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                // moveToFirst has already confirmed at least one row, so the do-while adds every
                // row's SIZE, including the first.
                do {
                    videosSize += cursor.getLong(sizeColumnIndex)
                } while (cursor.moveToNext())
                // The count is the number of rows the cursor returned, not a separate count query.
                videosCount = cursor.count.toString() + "_" + videosSize
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // Closing in finally releases the cursor whether the loop finished or threw.
            cursor?.close()
        }
        return videosCount
    }

    // Returns "<count>_<total bytes>"
    private fun getImagesFilesCount(): String {
        // Same approach as getVideoFilesCount, but over the images collection.
        val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection =
            arrayOf(MediaStore.MediaColumns.SIZE)
        var cursor: Cursor? = null
        var imagesCount = "N/A_0"
        try {
            cursor = applicationContext.contentResolver.query(
                imageUri, projection, null, null, null
            )
            var byteSize: Long = 0
            if (cursor != null && cursor.moveToFirst()) {
                val sizeColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                do {
                    byteSize += cursor.getLong(sizeColumnIndex)
                } while (cursor.moveToNext())
                imagesCount = cursor.count.toString() + "_" + byteSize
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            cursor?.close()
        }
        return imagesCount
    }

    // Returns "<count>_<total bytes>"
    private fun getAudiosFilesCount(): String {
        // Same approach as getVideoFilesCount, but over the audio collection.
        val audioUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(MediaStore.Audio.AudioColumns.SIZE)
        var cursor: Cursor? = null
        var audiosCount = "N/A_0"
        try {
            cursor = applicationContext.contentResolver.query(audioUri, projection, null, null, null)
            var byteSize: Long = 0
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if SIZE is missing, and the catch then leaves
                // "N/A_0" as the result.
                val sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)
                do {
                    byteSize += cursor.getLong(sizeColumnIndex)
                } while (cursor.moveToNext())
                audiosCount = cursor.count.toString() + "_" + byteSize
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            cursor?.close()
        }
        return audiosCount
    }

    // Returns "<count>_<total bytes>" over all files in external storage
    fun getOtherFilesCount(): String {
        // The external Files table lists every indexed file, including images, videos and audio,
        // so this total includes the three category totals.
        try {
            val PROJECTION = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.SIZE
            )
            val cursor: Cursor? =
                contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    PROJECTION,
                    null,
                    null,
                    MediaStore.Files.FileColumns.SIZE + " DESC"
                )
            if (cursor != null
                && cursor.moveToFirst()
            ) {
                val sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                do {
                    // The sum goes into the field size rather than a local, so the value reflects
                    // everything added to that field so far.
                    size += cursor.getLong(sizeColumnIndex)
                } while (cursor.moveToNext())
            }
            // With a null cursor, count becomes the text "null"; otherwise it is the number of
            // rows.
            val result = cursor?.count.toString() + "_" + size
            cursor?.close()
            return result
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Falls through to the "unknown" result
        }
        // Reached only when an exception was caught above.
        return "N/A_" + 0
    }

    /**
     * Chooses the browser path by comparing the item's title string. A title with no matching
     * branch does nothing.
     */
    private fun openDetailTabScreen(item: MenuItem) {
        when (item.title) {
            "Images" -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("path_to_load", CurrentPath.IMAGES)
                startActivity(intent)
            }
            "Videos" -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("path_to_load", CurrentPath.VIDEOS)
                startActivity(intent)
            }
            "Docs" -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("path_to_load", CurrentPath.DOCS)
                startActivity(intent)
            }

            "Audio" -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("path_to_load", CurrentPath.AUDIOS)
                startActivity(intent)
            }
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showProgressDialog() {
        // The dialog cannot be cancelled, so the user waits until hideProgressDialog runs.
        progressDialog =
            ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        progressDialog!!.setMessage("Loading Data...")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    companion object {
        /**
         * Shows at most one decimal place and drops a trailing zero, for example 1.5 becomes "1.5"
         * and 3.0 becomes "3".
         */
        fun floatForm(d: Double): String =
            DecimalFormat("#.#").format(d)

        fun convertBytes(bytes: Long): String {
            // Uses binary units, with each step 1024 times the last. EB is 2^60, which still fits
            // in a Long.
            val KB = (1 * 1024).toLong()
            val MB = KB * KB
            val GB = MB * KB
            val TB = GB * KB
            val PB = TB * KB
            val EB = PB * KB
            return when {
                bytes < KB -> {
                    floatForm(bytes.toDouble()) + " byte"
                }
                // The ranges touch but do not overlap, so each value falls in exactly one branch.
                // For example, 1536 is in the KB range, and 1536 / 1024 = 1.5 gives "1.5 KB".
                bytes in KB..(MB - 1) -> {
                    floatForm(bytes.toDouble() / KB) + " KB"
                }
                bytes in MB..(GB - 1) -> {
                    // 1048576 is exactly MB, so this branch gives "1 MB".
                    floatForm(bytes.toDouble() / MB) + " MB"
                }
                bytes in GB..(TB - 1) -> {
                    floatForm(bytes.toDouble() / GB) + " GB"
                }
                bytes in TB..(PB - 1) -> {
                    floatForm(bytes.toDouble() / TB) + " TB"
                }
                bytes in PB..(EB - 1) -> {
                    floatForm(bytes.toDouble() / PB) + " PB"
                }
                // Long's maximum is about 8 EB, so this branch covers the rest of the positive
                // range.
                bytes >= EB -> {
                    floatForm(bytes.toDouble() / EB) + " EB"
                }
                else -> {
                    ""
                }
            }
        }
    }
}
