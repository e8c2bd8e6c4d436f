/*
 * Shows a list of SpecificFile entries in a RecyclerView, choosing one of six row layouts from
 * each entry's filetype. getItemViewType turns the filetype into a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back on the same
 * number and wires the row's title, open action, selection checkbox and info button. Selection
 * state lives on each SpecificFile and is reported to the single IClickListener set through
 * setOnIClickListener. Opening a row either starts a viewer activity with a file_path extra or
 * hands the file to FileUtils.openFile.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.GlideApp;
import com.ez.filemanager.MainWrapper.activities.viewers.AudioPlayerActivity;
import com.ez.filemanager.MainWrapper.activities.viewers.ImageViewerActivity;
import com.ez.filemanager.MainWrapper.activities.viewers.PdfViewerActivity;
import com.ez.filemanager.MainWrapper.activities.viewers.VideoViewerActivity;
import com.ez.filemanager.MainWrapper.entities.SpecificFile;
import com.ez.filemanager.adapters.data.LayoutElementParcelable;
import com.ez.filemanager.application.AppConfig;
import com.ez.filemanager.filesystem.files.FileUtils;
import com.ez.filemanager.ui.activities.superclasses.ThemedActivity;
import com.ez.filemanager.ui.dialogs.GeneralDialogCreation;
import com.calverel.file.manager.explorer.R;

import java.io.File;
import java.util.ArrayList;

public class SpecificFolderFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every row for starting viewer activities, Glide loads, FileUtils.openFile and the
     * properties dialog.
     */
    private Context context;
    /**
     * Kept by reference as passed in: the caller's list backs getItemCount and every bind, so
     * changes to it reach the RecyclerView only through the adapter's notify calls.
     */
    private ArrayList<SpecificFile> filesList;


    /**
     * Replaces any earlier listener; it must be set before a user can toggle a row, because every
     * checkbox change calls it directly.
     */
    public void setOnIClickListener(IClickListener listener) {
        iClickListener = listener;
    }

    private IClickListener iClickListener;

    public SpecificFolderFilesAdapter(Context context, ArrayList<SpecificFile> list) {
        this.context = context;
        this.filesList = list;
    }

    /**
     * Adds nothing to the RecyclerView default, which reports no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The view type from getItemViewType picks the layout and holder. Any view type without its
     * own case, which includes 13 and -1, falls to default. These numbers must stay in step with
     * getItemViewType and with the cases in onBindViewHolder, which casts the holder on the same
     * values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Inflated with attachToRoot false, as RecyclerView attaches the row view itself.
                View layoutApkFiles = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_apk, parent, false);
                return new ApkFileHolder(layoutApkFiles);
            case 1:
                View layoutAudioFiles = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_audio, parent, false);
                return new AudioFileHolder(layoutAudioFiles);
            case 8:
                View layoutImageFiles = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_image, parent, false);
                return new ImageFileHolder(layoutImageFiles);
            case 9:
                View layoutDocumentFiles = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_document, parent, false);
                return new DocumentFileHolder(layoutDocumentFiles);
            case 14:
                View layoutVideoFiles = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_videos, parent, false);
                return new VideoFileHolder(layoutVideoFiles);
            default:
                // Same layout as case 9 but a different holder class, so binding gives these rows
                // FileUtils.openFile instead of PdfViewerActivity.
                View layoutTextFiles = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_document, parent, false);
                return new TextFileHolder(layoutTextFiles);

        }
    }

    /**
     * Called on every checkbox change with the new state. The SpecificFile's selected flag is
     * already updated when this runs, and position is the row's adapter position.
     */
    public interface IClickListener {
        void onIClickListener(View v, SpecificFile file, int position, boolean isSelected);
    }

    /**
     * Every branch follows the same steps: set the title, make tv_view open the file, detach the
     * checkbox listener, restore the checkbox from isSelected, attach a new listener, route a tap
     * on the whole row to the checkbox, and point the info icon at showPropertiesDialog. Listeners
     * are replaced on every bind because holders are reused across rows and each lambda captures
     * this row's entry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // data and file are captured by every listener set below, so each click acts on the entry
        // bound here until the holder is bound again.
        SpecificFile data = filesList.get(position);
        LayoutElementParcelable file = data.getFile();
        // Switching on the holder's own view type keeps each cast below matched to the class
        // onCreateViewHolder built for that number.
        switch (holder.getItemViewType()) {
            case 0:
                ApkFileHolder apkFileHolder = (ApkFileHolder) holder;
                apkFileHolder.tv_folder.setText(file.title);

                apkFileHolder.tv_view.setOnClickListener(view -> {
                    // Uses the symlink when the entry has one, else desc, which is passed to File
                    // as the path.
                    final String path = !file.hasSymlink() ? file.desc : file.symlink;
                    FileUtils.openFile(new File(path), context);
                });


                // Cleared before setChecked because a recycled holder still carries the previous
                // row's listener; without this, restoring the state would set the old row's
                // SpecificFile and report it to iClickListener.
                apkFileHolder.cb_selected.setOnCheckedChangeListener(null);
                apkFileHolder.cb_selected.setChecked(data.isSelected());
                apkFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: " + data.getFile().iconData.path);
                        data.setSelected(isChecked);
                        if (isChecked) {
                            // This branch reports getAdapterPosition read at tap time, while the
                            // other branches report the position captured at bind; after inserts
                            // or removals without a rebind the two can differ, and
                            // getAdapterPosition gives NO_POSITION (-1) while the holder is being
                            // removed.
                            iClickListener.onIClickListener(buttonView, data, apkFileHolder.getAdapterPosition(), true);

                        } else {
                            iClickListener.onIClickListener(buttonView, data, apkFileHolder.getAdapterPosition(), false);

                        }
                    }
                });
                apkFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // performClick toggles the checkbox and so fires its change listener, so a
                        // row tap and a checkbox tap take the same path to the model and to
                        // iClickListener.
                        apkFileHolder.cb_selected.performClick();

                    }
                });
                apkFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The info icon opens the same properties dialog for every view type.
                        showPropertiesDialog(data);
                    }
                });


                break;
            case 1:
                AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                audioFileHolder.tv_folder.setText(file.title);

                audioFileHolder.tv_view.setOnClickListener(view -> {
                    final String path = !file.hasSymlink() ? file.desc : file.symlink;
                    // Starts AudioPlayerActivity with the chosen path as the file_path extra; the
                    // image, document and video branches do the same with their own viewer
                    // activity.
                    Intent intent = new Intent(context, AudioPlayerActivity.class);
                    intent.putExtra("file_path", path);
                    context.startActivity(intent);
                });


                audioFileHolder.cb_selected.setOnCheckedChangeListener(null);
                audioFileHolder.cb_selected.setChecked(data.isSelected());
                audioFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: " + data.getFile().iconData.path);
                        data.setSelected(isChecked);
                        if (isChecked) {
                            // position here is the value captured when this row was bound, not
                            // read again at tap time.
                            iClickListener.onIClickListener(buttonView, data, position, true);

                        } else {
                            iClickListener.onIClickListener(buttonView, data, position, false);

                        }
                    }
                });
                audioFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        audioFileHolder.cb_selected.performClick();

                    }
                });
                audioFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPropertiesDialog(data);
                    }
                });
                break;

            case 8:
                ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                imageFileHolder.tv_folder.setText(file.title);
                // Only image rows load a preview, from iconData.path; Glide ties the request to
                // img_preview, so binding a reused holder replaces the request made for its
                // previous row.
                GlideApp.with(context).load(file.iconData.path).into(imageFileHolder.img_preview);
                imageFileHolder.tv_view.setOnClickListener(view -> {
                    final String path = !file.hasSymlink() ? file.desc : file.symlink;
                    Intent intent = new Intent(context, ImageViewerActivity.class);
                    intent.putExtra("file_path", path);
                    context.startActivity(intent);
                });


                imageFileHolder.cb_selected.setOnCheckedChangeListener(null);
                imageFileHolder.cb_selected.setChecked(data.isSelected());
                imageFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: " + data.getFile().iconData.path);
                        data.setSelected(isChecked);
                        if (isChecked) {
                            iClickListener.onIClickListener(buttonView, data, position, true);

                        } else {
                            iClickListener.onIClickListener(buttonView, data, position, false);

                        }
                    }
                });
                imageFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageFileHolder.cb_selected.performClick();

                    }
                });
                imageFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPropertiesDialog(data);
                    }
                });

                break;

            case 9:
                DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                documentFileHolder.tv_folder.setText(file.title);
                documentFileHolder.tv_view.setOnClickListener(view -> {
                    final String path = !file.hasSymlink() ? file.desc : file.symlink;
                    Log.d("dddd", "onClick: " + path);
                    // Every view type 9 row opens in PdfViewerActivity; the path is not checked
                    // here.
                    Intent intent = new Intent(context, PdfViewerActivity.class);
                    intent.putExtra("file_path", path);
                    context.startActivity(intent);
                });

                documentFileHolder.cb_selected.setOnCheckedChangeListener(null);
                documentFileHolder.cb_selected.setChecked(data.isSelected());
                documentFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: " + file.iconData.path);
                        data.setSelected(isChecked);
                        if (isChecked) {
                            iClickListener.onIClickListener(buttonView, data, position, true);

                        } else {
                            iClickListener.onIClickListener(buttonView, data, position, false);

                        }
                    }
                });
                documentFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        documentFileHolder.cb_selected.performClick();

                    }
                });
                documentFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPropertiesDialog(data);

                    }
                });

                break;

            case 14:
                VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                videoFileHolder.tv_folder.setText(file.title);

                videoFileHolder.tv_view.setOnClickListener(view -> {
                    final String path = !file.hasSymlink() ? file.desc : file.symlink;
                    Intent intent = new Intent(context, VideoViewerActivity.class);
                    intent.putExtra("file_path", path);

                    context.startActivity(intent);
                });


                videoFileHolder.cb_selected.setOnCheckedChangeListener(null);
                videoFileHolder.cb_selected.setChecked(data.isSelected());
                videoFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: " + data.getFile().iconData.path);
                        data.setSelected(isChecked);
                        if (isChecked) {
                            iClickListener.onIClickListener(buttonView, data, position, true);

                        } else {
                            iClickListener.onIClickListener(buttonView, data, position, false);

                        }
                    }
                });
                videoFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoFileHolder.cb_selected.performClick();
                    }
                });
                videoFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPropertiesDialog(data);
                    }
                });
                break;

            default:
                // Reached for view types 13 and -1, since onCreateViewHolder built a
                // TextFileHolder for every type without its own case.
                TextFileHolder textFileHolder = (TextFileHolder) holder;
                textFileHolder.tv_folder.setText(file.title);
                textFileHolder.tv_view.setOnClickListener(view -> {
                    final String path = !file.hasSymlink() ? file.desc : file.symlink;
                    Log.d("dddd", "onCheckedChanged: " + path);
                    // Like the view type 0 branch, this hands the file to FileUtils.openFile
                    // rather than starting a viewer activity of this package.
                    FileUtils.openFile(new File(path), context);
                });


                textFileHolder.cb_selected.setOnCheckedChangeListener(null);
                textFileHolder.cb_selected.setChecked(data.isSelected());
                textFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: " + data.getFile().iconData.path);
                        data.setSelected(isChecked);
                        if (isChecked) {
                            iClickListener.onIClickListener(buttonView, data, position, true);

                        } else {
                            iClickListener.onIClickListener(buttonView, data, position, false);

                        }
                    }
                });

                textFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        textFileHolder.cb_selected.performClick();

                    }
                });
                textFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPropertiesDialog(data);
                    }
                });
                break;
        }
    }

    /**
     * An empty list gives zero rows, so no bind and no listener runs.
     */
    @Override
    public int getItemCount() {
        return filesList.size();
    }

    /**
     * Holds the views of a view type 8 row; img_preview is the only view the other holders do not
     * share, apart from VideoFileHolder, which also finds it.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;

        ImageFileHolder(View itemView) {
            super(itemView);
            img_preview = (ImageView) itemView.findViewById(R.id.img_preview);
            tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Used for view type 9 rows; TextFileHolder finds the same ids in the same layout.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;

        DocumentFileHolder(View itemView) {
            super(itemView);
            tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Built for view type 14 on the video layout; binding sets only its title, checkbox and
     * listeners.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;

        VideoFileHolder(View itemView) {
            super(itemView);
            img_preview = (ImageView) itemView.findViewById(R.id.img_preview);
            tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }
    }

    class AudioFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;

        AudioFileHolder(View itemView) {
            super(itemView);
            tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }
    }

    class ApkFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;

        ApkFileHolder(View itemView) {
            super(itemView);
            tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Built for any view type without its own case, on the same document layout as
     * DocumentFileHolder.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;

        TextFileHolder(View itemView) {
            super(itemView);
            tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }
    }


    // View type mirrors the file's filetype for the known kinds; anything else is -1
    @Override
    public int getItemViewType(int position) {
        // Example: filetype 13 returns 13 and filetype 5 returns -1, and both then reach the
        // default cases in onCreateViewHolder and onBindViewHolder. The list is read again for
        // each comparison, so position must be inside the list.
        if (filesList.get(position).getFile().filetype == 8)
            return 8;
        else if (filesList.get(position).getFile().filetype == 14)
            return 14;
        else if (filesList.get(position).getFile().filetype == 9)
            return 9;
        else if (filesList.get(position).getFile().filetype == 1)
            return 1;
        else if (filesList.get(position).getFile().filetype == 13)
            return 13;
        else if (filesList.get(position).getFile().filetype == 0)
            return 0;
        else return -1;
    }

    /**
     * Builds the base file from the entry and shows the properties dialog with its permissions and
     * the app theme; context is cast to ThemedActivity, so a ClassCastException is thrown at tap
     * time if the adapter was given any other Context.
     */
    private void showPropertiesDialog(SpecificFile specificFile) {
        LayoutElementParcelable data = specificFile.getFile();
        GeneralDialogCreation.showMyPropertiesDialogWithPermissions(data.generateBaseFile(), data.permissions, ((ThemedActivity) context), true,
                AppConfig.getInstance().getUtilsProvider().getAppTheme());
    }
}
