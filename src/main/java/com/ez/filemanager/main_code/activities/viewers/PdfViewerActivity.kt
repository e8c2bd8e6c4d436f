/*
 * Draws a PDF with PdfRenderer into a vertical list, where each row is an ImageView holding one
 * page at screen width, and deletes the file through DeleteAsync when asked. onCreate opens the
 * file read-only and keeps the renderer in a field. The adapter reads that field on every bind,
 * and onDestroy closes it. A file that cannot be opened shows an error toast and finishes the
 * activity before the list is set up.
 */
package com.ez.filemanager.main_code.activities.viewers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.databinding.ActivityPdfViewerBinding
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.extesnions.getMyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Shows the PDF named by the "file_path" extra, one rendered page per row. Delete works as in the
 * other viewers: to trash, or for good with "delete_permanently"; success returns RESULT_OK with
 * the caller's "position" when it gave one.
 */
@AndroidEntryPoint
class PdfViewerActivity : Hilt_PdfViewerActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityPdfViewerBinding.inflate(layoutInflater) }
    /**
     * Null until the open in onCreate succeeds; the adapter's !! relies on the adapter being
     * attached only after that.
     */
    private var renderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra gives an empty path, which fails to open below, so the catch shows the
        // error toast and finishes.
        val file = File(intent.getStringExtra("file_path") ?: "")
        binding.tvPdfName.text = file.name
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The delete button is shown unless the caller passes false.
        binding.ivDelete.isVisible = intent.getBooleanExtra("showDeleteBtn", true)
        binding.ivDelete.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.are_you_sure_to_delete_this_file)
                .setPositiveButton(R.string.yes) { _, _ -> deletePdf(file) }
                .setNegativeButton(R.string.no, null).show()
        }
        // Declared outside the try so the catch can close the descriptor when PdfRenderer's
        // constructor fails after the open succeeded; runCatching stops a failing close from
        // skipping the finish.
        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(descriptor)
        } catch (e: Exception) {
            runCatching { descriptor?.close() }
            toast(R.string.unknown_error)
            finish()
            return
        }
        binding.rvPages.layoutManager = LinearLayoutManager(this)
        binding.rvPages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = renderer!!.pageCount

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    adjustViewBounds = true
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            // Each page is rendered on the main thread when its row binds. Height keeps the page's
            // aspect ratio with integer division: at 1080 px wide, a 612×792 page gives
            // 1080*792/612 = 1397 px.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = renderer!!.openPage(position)
                val width = resources.displayMetrics.widthPixels
                val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                // White first, so transparent areas of the page don't show as black.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // PdfRenderer allows only one open page at a time, so the page is closed before
                // the next bind opens another.
                page.close()
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Both paths share one listener. On success the result carries the caller's position only when
     * one was passed (-1 means none), and then the viewer closes. On failure the viewer shows a
     * toast and stays open.
     */
    private fun deletePdf(file: File) {
        val listener = object : IProcessListener {
            override fun updateProgress(progress: Int) {}

            override fun onProcessComplete(message: String) {
                val position = intent.getIntExtra("position", -1)
                if (position != -1) setResult(RESULT_OK, Intent().putExtra("position", position))
                toast(message)
                finish()
            }

            override fun onProcessFailed(message: String) = toast(message)
        }
        if (intent.getBooleanExtra("delete_permanently", false)) {
            DeleteAsync.performDeletion(this, listOf(file.getMyFile()), listener)
        } else {
            DeleteAsync.performMoveToTrash(this, listOf(file.getMyFile()), listener)
        }
    }

    /**
     * Closing the renderer also closes the descriptor it was given; the renderer is null if
     * opening failed.
     */
    override fun onDestroy() {
        renderer?.close()
        super.onDestroy()
    }
}
