/*
 * Shows a list of recent files, some entries possibly null, as RecyclerView rows whose layout and
 * click action depend on each MyFile's fileType code. getItemViewType turns the codes 0, 1, 8, 9,
 * 12, 13 and 14 into view types, and turns everything else, nulls included, into -1.
 * onCreateViewHolder inflates a layout and holder for that view type, and onBindViewHolder casts
 * the holder back by the same value before filling it. A click either starts one of the viewer
 * activities with startActivityForResult or passes the file to FileUtils.openFile. Image clicks
 * first refill the shared ImagePathHolder.imagePaths list.
 */
package com.ez.filemanager.main_code.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ez.filemanager.main_code.activities.viewers.AudioPlayerActivity
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity
import com.ez.filemanager.main_code.activities.viewers.SwipeImageViewerActivity
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.utils.ImagePathHolder
import com.ez.filemanager.old.files.FileUtils
import com.calverel.file.manager.explorer.R
import java.io.File

/**
 * The adapter keeps a reference to the given list rather than a copy, so getItemCount and every
 * bind read its current order and size.
 */
class RecentFilesAdapter(
    private val activity: Activity,
    private val fileList: List<MyFile?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // View types are the MyFile.fileType values reported by getItemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 9, 12 and 13 share the document layout and DocumentFileHolder. -1 and any other
        // value also inflate the document layout, but wrap it in TextFileHolder, which looks up
        // only tv_file_name, so onBindViewHolder's else branch must cast to TextFileHolder.
        when (viewType) {
            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_image, parent, false)
                return ImageFileHolder(view)
            }

            14 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_video, parent, false)
                return VideoFileHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_audio, parent, false)
                return AudioFileHolder(view)
            }

            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_apk, parent, false)
                return ApkFileHolder(view)
            }

            9 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_document, parent, false)
                return DocumentFileHolder(view)
            }

            12, 13 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_document, parent, false)
                return DocumentFileHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recent_file_document, parent, false)
                return TextFileHolder(view)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fileModel = fileList.get(position)
        // A null entry only clears the recycled row's file name and click listener.
        if (fileModel == null && holder is TextFileHolder) {
            holder.tvFileName.text = ""
            holder.itemView.setOnClickListener(null)
        }
        // Everything below runs only for non-null entries, inside one try. An exception during a
        // bind, such as a failed holder cast, is printed, and the row keeps whatever was set
        // before the failure.
        fileModel?.let { model ->
            try {
                // Dispatch is on holder.itemViewType rather than model.fileType because the
                // holder's class was chosen from this same value in onCreateViewHolder, so each
                // cast below matches the holder that was built for it.
                when (holder.itemViewType) {
                    8 -> {
                        (holder as ImageFileHolder).apply {
                            tvFileName.text = model.file.name
                            // Glide loads the preview straight from the file path, with the
                            // request tied to the activity.
                            Glide.with(activity)
                                .load(model.file.path)
                                .into(img_preview)
                            itemView.setOnClickListener {
                                // The swipe viewer receives only a position, so the shared path
                                // list is rebuilt at click time from the image entries (fileType
                                // 8) in list order. For example, if images sit at positions 2 and
                                // 5, clicking the one at 5 gives index 1.
                                ImagePathHolder.imagePaths.clear()
                                ImagePathHolder.imagePaths.addAll(fileList.filter { it?.fileType == 8 }.map { it?.file?.path!! })
                                var index = ImagePathHolder.imagePaths.indexOf(model.file.path)
                                // If the clicked path is not in the rebuilt list, the viewer opens
                                // at the first image instead of receiving -1.
                                if (index == -1) {
                                    index = 0
                                }
                                // Each viewer gets its own request code: 110 for images, 109 for
                                // audio, 111 for PDF and 108 for video.
                                activity.startActivityForResult(Intent(activity, SwipeImageViewerActivity::class.java)
                                    .apply {
                                        putExtra("position", index)
                                    }, 110)

                            }
                        }
                    }

                    1 -> {
                        (holder as AudioFileHolder).apply {
                            tvFileName.text = model.file.name
                            itemView.setOnClickListener {
                                val file = model.file.path
                                // On API 31 or later, when the manufacturer equals vivo ignoring
                                // case, the audio file goes to FileUtils.openFile instead of
                                // AudioPlayerActivity. Every other device uses the in-app player.
                                if (Build.VERSION.SDK_INT >= 31 && "vivo".equals(Build.MANUFACTURER, true)) {
                                    FileUtils.openFile(File(file), activity)
                                }else{
                                    activity.startActivityForResult(Intent(activity, AudioPlayerActivity::class.java).apply {
                                        putExtra("file_path", file)
                                    }, 109)
                                }

                            }
                        }
                    }

                    12, 13 -> {
                        (holder as DocumentFileHolder).apply {
                            val file = model.file.name
                            // The icon is picked by a substring match on the whole name, and the
                            // first match wins. A name like notes.pdf.bak still gets the PDF icon,
                            // and names matching none of the checks get the generic icon.
                            if (file.contains(".pdf")) {
                                // This is a PDF file
                                ivDocPreview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pdf_file))
                            } else if (file.contains(".doc")) {
                                // This is a DOC file
                                ivDocPreview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_word_file))
                            } else if (file.contains(".docx")) {
                                // This is a Word file
                                ivDocPreview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_word_file))
                            } else if (file.contains(".ppt")) {
                                // This is a PowerPoint file
                                ivDocPreview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_power_point_file))
                            } else {
                                // This is another file type
                                ivDocPreview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_other_file))
                            }
                            tvFileName.text = model.file.name
                            itemView.setOnClickListener {
                                val file = model.file.path
                                // Types 12 and 13 never open an in-app viewer; the file is always
                                // handed to FileUtils.openFile.
                                FileUtils.openFile(File(file), activity)
                            }
                        }
                    }

                    9 -> {
                        (holder as DocumentFileHolder).apply {
                            // Type 9 always opens in PdfViewerActivity on click. The PDF icon is
                            // set only when the name contains .pdf; otherwise the icon is not
                            // touched here.
                            if (model.file.name.contains(".pdf")) {
                                ivDocPreview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pdf_file))
                            }
                            tvFileName.text = model.file.name
                            itemView.setOnClickListener {
                                val file = model.file.path
                                activity.startActivityForResult(Intent(activity, PdfViewerActivity::class.java).apply {
                                    putExtra("file_path", file)
                                }, 111)
                            }
                        }
                    }

                    0 -> {
                        (holder as ApkFileHolder).apply {
                            tvFileName.text = model.file.name
                            itemView.setOnClickListener {
                                val file = model.file.path
                                FileUtils.openFile(File(file), activity)
                            }
                        }
                    }

                    14 -> {
                        (holder as VideoFileHolder).apply {
                            // This row's text view shows the file size formatted by convertBytes,
                            // not the file name.
                            tvFileName.text = model.file.length().convertBytes()
                            // Glide shows ic_zip_box_grey while it loads a frame from the video
                            // path.
                            Glide.with(activity)
                                .load(model.file.path)
                                .placeholder(R.drawable.ic_zip_box_grey)
                                .into(img_preview)
                            itemView.setOnClickListener {
                                val file = model.file.path
                                // This is the same device check as for audio: API 31+ on vivo goes
                                // to FileUtils.openFile instead of VideoViewerActivity.
                                if (Build.VERSION.SDK_INT >= 31 && "vivo".equals(Build.MANUFACTURER, true)) {
                                    FileUtils.openFile(File(file), activity)
                                }else{
                                    activity.startActivityForResult(Intent(activity, VideoViewerActivity::class.java).apply {
                                        putExtra("file_path", file)
                                    }, 108)
                                }

                            }
                        }
                    }

                    else -> {
                        (holder as TextFileHolder).apply {
                            // This branch is reached only for view type -1 with a non-null model,
                            // that is, a fileType outside the seven known codes.
                            tvFileName.text = model.file.name

                            itemView.setOnClickListener {
                                val file = model.file.path
                                FileUtils.openFile(File(file), activity)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun getItemCount(): Int = fileList.size

    // Known file types map to themselves, anything else (or a null entry) to -1
    override fun getItemViewType(position: Int): Int {
        // Because null entries become -1, they get a TextFileHolder, which is what lets
        // onBindViewHolder's null check clear the name and listener of a recycled row.
        return fileList[position]?.let {
            when (fileList[position]!!.fileType) {
                8 -> {
                    8
                }

                14 -> {
                    14
                }

                9 -> {
                    9
                }

                12 -> {
                    12
                }

                1 -> {
                    1
                }

                13 -> {
                    13
                }

                0 -> {
                    0
                }

                else -> {
                    -1
                }
            }
        } ?: -1
    }

    /**
     * The holders only cache their views from findViewById, and all filling and click wiring
     * happens in onBindViewHolder. The image and video layouts must contain img_preview, the
     * document layout ivDocPreview, and every layout tv_file_name.
     */
    inner class ImageFileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_preview: ImageView = itemView.findViewById(R.id.img_preview)
        val tvFileName: TextView = itemView.findViewById(R.id.tv_file_name)

    }

    inner class VideoFileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_preview: ImageView = itemView.findViewById(R.id.img_preview)
        val tvFileName: TextView = itemView.findViewById(R.id.tv_file_name)
    }

    inner class AudioFileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFileName: TextView = itemView.findViewById(R.id.tv_file_name)
    }

    inner class DocumentFileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDocPreview: ImageView = itemView.findViewById(R.id.ivDocPreview)
        val tvFileName: TextView = itemView.findViewById(R.id.tv_file_name)
    }

    inner class ApkFileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFileName: TextView = itemView.findViewById(R.id.tv_file_name)
    }

    inner class TextFileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFileName: TextView = itemView.findViewById(R.id.tv_file_name)
    }
}
