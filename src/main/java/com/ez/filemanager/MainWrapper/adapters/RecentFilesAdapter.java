/*
 * Lists recent files in a RecyclerView, choosing a row layout from each item's filetype and
 * opening the file when its row is tapped. getItemViewType copies the filetype for 0, 1, 8, 9, 12,
 * 13 and 14 and returns -1 otherwise. onCreateViewHolder turns that number into a layout and
 * holder class, and onBindViewHolder switches on the holder's own type to cast it back, set the
 * title and any preview, and attach a click listener. Every listener logs the same analytics event
 * and resolves the path from the symlink or the description. It then either starts a viewer
 * activity with a "file_path" extra or hands the file to FileUtils.openFile.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.GlideApp;
import com.ez.filemanager.MainWrapper.activities.viewers.AudioPlayerActivity;
import com.ez.filemanager.MainWrapper.activities.viewers.ImageViewerActivity;
import com.ez.filemanager.MainWrapper.activities.viewers.PdfViewerActivity;
import com.ez.filemanager.MainWrapper.activities.viewers.VideoViewerActivity;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.adapters.data.LayoutElementParcelable;
import com.ez.filemanager.filesystem.files.FileUtils;
import com.calverel.file.manager.explorer.R;

import java.io.File;
import java.util.List;

public class RecentFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, so adding or removing items needs a notify call on
     * this adapter before the RecyclerView shows the change.
     */
    private List<LayoutElementParcelable> filtered_items;
    /**
     * Used for Glide, resources and starting activities; startActivity is called without
     * FLAG_ACTIVITY_NEW_TASK, so this is expected to be an Activity context.
     */
    private Context contex;

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public RecentFilesAdapter(Context context, List<LayoutElementParcelable> items){
        this.contex = context;
        this.filtered_items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The cases must match the values getItemViewType returns; -1 and any other unlisted value
        // reach the default case.
        switch (viewType){
            case 1 : {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_audio, parent, false);
                return new AudioFileHolder(view);
            }
            case 0 : {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_apk, parent, false);
                return new ApkFileHolder(view);
            }
            // Types 9, 12 and 13 share one layout and DocumentFileHolder, whose ivDocPreview icon
            // is chosen at bind time.
            case 13:
            case 12:
            case 9:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_document, parent, false);
                return new DocumentFileHolder(view);
            }
            case 8:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_image, parent, false);
                return new ImageFileHolder(view);
            }
            case 14:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_video, parent, false);
                return new VideoFileHolder(view);
            }
            // The default case reuses the document layout but wraps it in TextFileHolder, which
            // looks up only the name view. Unlisted types therefore show a name next to whatever
            // icon the layout itself declares.
            default:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_document, parent, false);
                return new TextFileHolder(view);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LayoutElementParcelable file = filtered_items.get(position);
        // Any exception from a cast, a null field or Glide is printed and the rest of this bind is
        // skipped. The row may then keep the text and listener from the item it showed before.
        try {
            // Switching on the holder's type, instead of recomputing it from the item, keeps each
            // cast aligned with the holder class onCreateViewHolder built for that type.
            switch (holder.getItemViewType()) {
                case 0:
                    ApkFileHolder apkFileHolder = (ApkFileHolder) holder;
                    apkFileHolder.tvFileName.setText(file.title);

                    // A new listener replaces the one left by any earlier bind of this recycled
                    // row; it captures file, so a tap opens the item bound last.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferenceManager.getDefaultSharedPreferences(contex);
                            // The same screen and event names are sent for every row type, so the
                            // event does not tell the types apart.
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            // A symlinked entry opens its symlink string, and any other entry uses
                            // desc as the path; every listener below repeats this rule.
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            // Type 0 has no viewer activity here, so the file is passed to
                            // FileUtils.openFile together with the context.
                            FileUtils.openFile(new File(file_path), contex);
                        }
                    });

                    break;
                case 1:
                    AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                    audioFileHolder.tvFileName.setText(file.title);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferenceManager.getDefaultSharedPreferences(contex);
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            // The viewer activity receives the path in the "file_path" extra; the
                            // image, PDF and video cases use the same key.
                            Intent audioIntent = new Intent(contex, AudioPlayerActivity.class);
                            audioIntent.putExtra("file_path", file_path);
                            contex.startActivity(audioIntent);
                        }
                    });
                    break;
                case 8:
                    final ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                    imageFileHolder.tvFileName.setText(file.title);


                    // The preview loads asynchronously from iconData.path with no placeholder;
                    // into() also cancels any earlier Glide load on this recycled image view.
                    GlideApp.with(contex).load(file.iconData.path).into(imageFileHolder.img_preview);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferenceManager.getDefaultSharedPreferences(contex);
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            Intent imageViewIntent = new Intent(contex, ImageViewerActivity.class);
                            imageViewIntent.putExtra("file_path", file_path);
                            contex.startActivity(imageViewIntent);
                        }
                    });
                    break;
                case 9:
                    final DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                    // Only a title containing ".pdf" changes the icon here; other titles leave
                    // ivDocPreview with the drawable it already had, from the layout or from an
                    // earlier bind.
                    if (file.title.contains(".pdf")){
                        documentFileHolder.ivDocPreview.setImageDrawable(contex.getResources().getDrawable(R.drawable.ic_pdf_file));
                    }
                    documentFileHolder.tvFileName.setText(file.title);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            // Type 9 always opens in PdfViewerActivity whatever the file name,
                            // while types 12 and 13 go through FileUtils.openFile.
                            Intent pdfViewIntent = new Intent(contex, PdfViewerActivity.class);
                            pdfViewIntent.putExtra("file_path", file_path);
                            contex.startActivity(pdfViewIntent);
                        }
                    });
                    break;
                    case 12:
                case 13:
                    final DocumentFileHolder documentFileHolder1 = (DocumentFileHolder) holder;
                    // The substring tests run in order and the first match wins. "a.pdf.ppt" gets
                    // the PDF icon, "report.docx" matches ".doc" and gets the Word icon, and so
                    // does "notes.document.txt", because it also contains ".doc". A title matching
                    // none of them gets the generic file icon, so every bind of these two types
                    // sets some icon.
                    if (file.title.contains(".pdf")){
                        documentFileHolder1.ivDocPreview.setImageDrawable(contex.getResources().getDrawable(R.drawable.ic_pdf_file));
                    } else if (file.title.contains(".doc") || file.title.contains(".docx")){
                        documentFileHolder1.ivDocPreview.setImageDrawable(contex.getResources().getDrawable(R.drawable.ic_word_file));
                    } else if (file.title.contains(".ppt")) {
                        documentFileHolder1.ivDocPreview.setImageDrawable(contex.getResources().getDrawable(R.drawable.ic_power_point_file));
                    } else {
                        documentFileHolder1.ivDocPreview.setImageDrawable(contex.getResources().getDrawable(R.drawable.ic_other_file));
                    }
                    documentFileHolder1.tvFileName.setText(file.title);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferenceManager.getDefaultSharedPreferences(contex);
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            FileUtils.openFile(new File(file_path), contex);
                        }
                    });
                    break;
                case 14:
                    final VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                    videoFileHolder.tvFileName.setText(file.size);

                    // Video previews use the same iconData.path source as images, with the grey
                    // placeholder shown while the load runs.
                    GlideApp.with(contex).load(file.iconData.path).placeholder(R.drawable.ic_zip_box_grey).into(videoFileHolder.img_preview);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferenceManager.getDefaultSharedPreferences(contex);
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            Intent videoViewIntent = new Intent(contex, VideoViewerActivity.class);
                            videoViewIntent.putExtra("file_path", file_path);
                            contex.startActivity(videoViewIntent);
                        }
                    });
                    break;
                default:
                    // Reached for type -1, which covers unlisted filetypes and null items.
                    final TextFileHolder textFileHolder = (TextFileHolder) holder;
                    textFileHolder.tvFileName.setText(file.title);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferenceManager.getDefaultSharedPreferences(contex);
                            AnalyticsManager.getInstance().sendAnalytics("RecentFilesAdapter", "recent_item_home");
                            String file_path;
                            if (!file.hasSymlink()) {
                                file_path = file.desc;
                            } else {
                                file_path = file.symlink;
                            }
                            FileUtils.openFile(new File(file_path), contex);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which getItemViewType maps to -1.
        return filtered_items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry and any filetype outside the seven handled values both yield -1, which both
        // switches treat as the default case. For example, filetype 12 returns 12 and gets a
        // document row, while filetype 5 returns -1 and gets a TextFileHolder.
        if (filtered_items.get(position) != null) {
            if (filtered_items.get(position).filetype == 8) {
                return 8;
            } else if (filtered_items.get(position).filetype == 14) {
                return 14;
            } else if (filtered_items.get(position).filetype == 9) {
                return 9;
            } else if (filtered_items.get(position).filetype == 12) {
                return 12;
            } else if (filtered_items.get(position).filetype == 1) {
                return 1;
            } else if (filtered_items.get(position).filetype == 13) {
                return 13;
            }else if (filtered_items.get(position).filetype == 0) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Inner holders each cache the views found in their layout once, so binding does not search
     * the view tree again.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        TextView tvFileName;

        ImageFileHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }

    /**
     * Audio and APK rows show only the file name; no preview is loaded for them.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;

        AudioFileHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }

    /**
     * Shared by types 9, 12 and 13; ivDocPreview is the icon those cases replace.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        ImageView ivDocPreview;
        DocumentFileHolder(@NonNull View itemView) {
            super(itemView);
            ivDocPreview = itemView.findViewById(R.id.ivDocPreview);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }

    class ApkFileHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;

        ApkFileHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }

    /**
     * Used for type 14; img_preview receives the Glide-loaded preview.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        ImageView img_preview;
        VideoFileHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }

    /**
     * Built only by the default case, on the document layout, and it never touches that layout's
     * icon view.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        TextFileHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }
}
