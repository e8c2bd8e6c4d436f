/*
 * Shows a swipeable full-screen pager of images whose paths come from the shared ImagePathHolder
 * list, with a title for the current file's name and an options bar that fades in and out on taps.
 * onCreate reads the launch extras before building the pager, so the starting page and the delete
 * mode are known first. It then wires the buttons and builds the delete confirmation dialog once.
 * Confirming a delete either deletes the shown file or moves it to trash, then drops that page
 * from both the adapter and the shared path list and sets a result naming the deleted index.
 * Leaving waits briefly, detaches the adapter and clears the shared list.
 */
package com.ez.filemanager.main_code.activities.viewers

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ez.filemanager.databinding.ActivitySwipeImageViewerBinding
import com.ez.filemanager.main_code.adapters.ImageSliderAdapter
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.getUri
import com.ez.filemanager.main_code.browser.utils.extesnions.showErrorToast
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.ez.filemanager.main_code.utils.ImagePathHolder
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import javax.inject.Inject

@AndroidEntryPoint
class SwipeImageViewerActivity : Hilt_SwipeImageViewerActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    private val TAG = "SwipeImageViewerActivity"
    /**
     * Created only when the path list is non-empty, so it stays uninitialized when the empty view
     * is shown.
     */
    internal lateinit var imageSliderAdapter: ImageSliderAdapter
    private val binding by lazy { ActivitySwipeImageViewerBinding.inflate(layoutInflater) }
    /**
     * Starting page, read from the "position" extra and 0 when the extra is absent.
     */
    internal var position: Int = 0
    private var alertDialog: AlertDialog? = null
    /**
     * The file of the page on screen; it is updated on page selection and after a removal, and it
     * is what share and delete act on.
     */
    private lateinit var currentFile: MyFile
    /**
     * True deletes files outright; false moves them to the trash folder.
     */
    private var deletePermanently: Boolean = false
    private var currentItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar insets so the content is not drawn under them; returning
        // the insets lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Must run before initViewPager, which jumps to the position read here.
        getIntentData()
        initViewPager()
        setListeners()
        loadDeleteDialog()
    }

    private fun initViewPager() {
        val imagePaths = ImagePathHolder.imagePaths
        // With no paths the adapter is never created and only the empty view shows.
        if (imagePaths.isEmpty()) {
            binding.clEmptyView.visibility = View.VISIBLE
            return
        }

        imageSliderAdapter = ImageSliderAdapter(this) {

            // Alpha exactly 0 means hidden; a tap during a fade sees an in-between alpha, such as
            // 0.5, and fades the bar out.
            if (binding.clOptions.alpha == 0.0f) {
                binding.clOptions.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .start()
            } else {
                binding.clOptions.animate()
                    .alpha(0.0f)
                    .setDuration(300)
                    .start()
            }

        }

        // The adapter gets its own copy, so removing a path does not also change its current list.
        imageSliderAdapter.submitList(imagePaths.toList())

        binding.viewPager.adapter = imageSliderAdapter
        // Keeps up to four pages on each side of the current one alive, so nearby images are ready
        // when swiped to.
        binding.viewPager.offscreenPageLimit = 4
        // False jumps straight to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false)
        currentFile = MyFile(File(ImagePathHolder.imagePaths[position]))
        binding.tvImageName.text = currentFile.file.name


        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Update the file name when the ViewPager2 page is changed
                if (ImagePathHolder.imagePaths.isNotEmpty()) {
                    currentItem = position
                    currentFile = MyFile(File(ImagePathHolder.imagePaths[position]))
                    binding.tvImageName.text = currentFile.file.name
                }
                super.onPageSelected(position)
            }
        })
    }

    private fun getIntentData() {
        val intent = intent
        if (intent.hasExtra("showDeleteBtn")) {
            binding.ivDelete.visibility = if (intent.getBooleanExtra("showDeleteBtn", false)) View.VISIBLE else View.GONE
        }
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", 0)
            currentItem = position
        }
        if (intent.hasExtra("delete_permanently")) {
            deletePermanently = intent.getBooleanExtra("delete_permanently", false)
        }
    }

    private fun setListeners() {
        binding.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            ivDelete.setOnClickListener {
                showDeleteDialog()
            }
            ivShare.setOnClickListener {
                shareImage()
            }
        }

    }

    private fun shareImage() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, currentFile.file.getUri(this))
            intent.type = "image/*"
            startActivity(Intent.createChooser(intent, "Share Image"))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showErrorToast(getString(R.string.error_in_sharing_file))
        }
    }

    private fun loadDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        // The parent only supplies layout parameters for inflation; the view is not attached
        // because the dialog hosts it.
        val viewGroup: ViewGroup = findViewById(com.applovin.sdk.R.id.content)
        val dialogView = layoutInflater.inflate(R.layout.dialog_delete_file_warning, viewGroup, false)
        builder.setView(dialogView)
        val btnNo = dialogView.findViewById<Button>(R.id.btn_no)
        val btnYes = dialogView.findViewById<Button>(R.id.btn_yes)

        alertDialog = builder.create()
        // A transparent window lets the dialog layout's own background show, pinned to the bottom
        // at full width.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.window?.setGravity(Gravity.BOTTOM)
        alertDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog?.setCanceledOnTouchOutside(false)

        btnYes.setOnClickListener { _ ->
            alertDialog?.dismiss()
            // A Handler made with no arguments binds to the current thread's looper, here the main
            // one, so the deletion starts after this click and the dismissal finish.
            val handler = Handler()
            handler.post {
                try {
                    val listOfFiles = listOf(currentFile)
                    // The index is taken when the delete is confirmed; on the third of five pages
                    // it is 2, and that index is removed later.
                    val deletedIndex = binding.viewPager.currentItem

                    if (deletePermanently) {
                        DeleteAsync.performDeletion(this, listOfFiles, object : IProcessListener {
                            override fun onProcessComplete(message: String) {

                                // The result carries the index of the page shown, the one
                                // deleted.
                                if (position != -1) {
                                    val intent = android.content.Intent()
                                    intent.putExtra("position", deletedIndex)
                                    setResult(RESULT_OK, intent)
                                }

                                Toast.makeText(this@SwipeImageViewerActivity, message, Toast.LENGTH_SHORT).show()

                                // The list changes run through runOnUiThread, so they happen on
                                // the main thread whichever thread calls back.
                                runOnUiThread {
                                    // Removes the page that was shown when deletion was
                                    // confirmed.
                                    imageSliderAdapter.removeItem(deletedIndex)
                                    // The adapter and the shared path list are trimmed at the same
                                    // index so their positions stay in step.
                                    removePath(deletedIndex)

                                    binding.apply {
                                        clEmptyView.visibility = if (imageSliderAdapter.itemCount == 0) View.VISIBLE else View.GONE
                                    }
                                }
                            }

                            override fun onProcessFailed(message: String) {
                                Toast.makeText(this@SwipeImageViewerActivity, message, Toast.LENGTH_SHORT).show()
                            }

                            override fun updateProgress(progress: Int) {

                            }

                        })
                    } else {
                        // The move to trash runs on an IO thread; each UI change afterward is sent
                        // back to the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            val success = MoveAsync.moveToTrash(this@SwipeImageViewerActivity, TRASH_FILE_PATH, listOfFiles)

                            if (success) runOnUiThread {

                                if (position != -1) {
                                    val intent = android.content.Intent()
                                    intent.putExtra("position", deletedIndex)
                                    setResult(RESULT_OK, intent)
                                }

                                Toast.makeText(this@SwipeImageViewerActivity, getString(R.string.file_deleted_successfully_), Toast.LENGTH_SHORT).show()

                                imageSliderAdapter.removeItem(deletedIndex)
                                removePath(deletedIndex)

                                binding.apply {
                                    clEmptyView.visibility = if (imageSliderAdapter.itemCount == 0) View.VISIBLE else View.GONE
                                }

                            } else {
                                runOnUiThread {
                                    Toast.makeText(this@SwipeImageViewerActivity, getString(R.string.error_in_deleting_file), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This catch covers only exceptions thrown while the deletion is being
                    // started, not those raised later in the listener or the coroutine.
                    Toast.makeText(this@SwipeImageViewerActivity, R.string.error_in_deleting_file, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }

        btnNo.setOnClickListener { alertDialog?.dismiss() }
    }

    /**
     * Drops the deleted page's path, as the adapter drops the page, and names the page that now
     * shows: the next one, or the previous one when the last was deleted.
     */
    private fun removePath(index: Int) {
        // Example: with paths a, b, c, deleting index 2 leaves a, b and minOf(2, 1) names b;
        // deleting index 0 leaves b, c and names b.
        ImagePathHolder.imagePaths.removeAt(index)
        if (ImagePathHolder.imagePaths.isNotEmpty()) {
            currentFile = MyFile(File(ImagePathHolder.imagePaths[minOf(index, ImagePathHolder.imagePaths.lastIndex)]))
            binding.tvImageName.text = currentFile.file.name
        }
    }

    private fun showDeleteDialog() {
        // Reuses the one dialog built in onCreate instead of creating a new one on each tap.
        alertDialog?.show()
    }

    private fun clearCache() {
        binding.viewPager.apply {
            // Any fake drag is ended before the adapter is detached, so the pager is not left
            // mid-drag.
            if (isFakeDragging) endFakeDrag()
            adapter = null
            clearAnimation()
        }
        // Clearing the shared list stops a later viewer from opening with these paths.
        ImagePathHolder.imagePaths.clear()
    }

    override fun onBackPressed() {
        lifecycleScope.launch {
            // The 600 ms wait runs in lifecycleScope, so if the activity is destroyed first the
            // cleanup and back navigation do not run.
            delay(600)
            clearCache()
            super.onBackPressed()
        }
    }
}
