/*
 * Shows a list of SpecificFile entries in a RecyclerView, one row per entry, with a layout and
 * holder chosen from the wrapped file's type code. Each row shows the entry's folder name and has
 * three controls: a view action that opens the file, a checkbox for selection, and an info button
 * that opens a properties dialog. Selection is stored on each SpecificFile, not in the adapter,
 * and every checkbox change is also passed to the IClickListener set through setOnIClickListener.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the same type codes so
 * each row gets the holder class its binding code casts to.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;

/**
 * The adapter keeps no selection state of its own; SpecificFile.isSelected is read at every bind,
 * so a recycled row always shows the state of the entry it is now bound to.
 */
public class DuplicateFilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, as the constructor does not copy the list, so a caller that adds, removes
     * or reorders entries must notify the adapter for the rows to follow.
     */
    private ArrayList<SpecificFile> filesList;
    /**
     * Used to start viewer activities, as the Glide target context and, in showPropertiesDialog,
     * cast to ThemedActivity, so the info button needs this to be a ThemedActivity.
     */
    private Context context;
    /**
     * Called on every checkbox change, so setOnIClickListener must be called before the user can
     * tick or untick any row.
     */
    private IClickListener iClickListener;

    public void setOnIClickListener(IClickListener clickListener) {
        this.iClickListener = clickListener;
    }

    /**
     * Only stores its arguments; no views are made here and the click listener is supplied
     * separately.
     */
    public DuplicateFilesListAdapter(Context context, ArrayList<SpecificFile> filesList) {
        this.context = context;
        this.filesList = filesList;
    }

    /**
     * Defers to the base adapter, so rows get no stable ids of their own.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Codes come from getItemViewType; for example a file with filetype 13 yields view type
        // 13, which has no case here and falls to default, as does -1 for any type not listed
        // there.
        switch (viewType) {
            case 8:
                View view8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
                return new ImageFileHolder(view8);
            case 14:
                View view7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
                return new VideoFileHolder(view7);
            case 0:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
                return new ApkFileHolder(view1);
            case 9:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
                return new DocumentFileHolder(view3);
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
                return new AudioFileHolder(view2);
            // Both the TextFileHolder and the DocumentFileHolder use the item_document layout;
            // only the holder class and the open action differ.
            default:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
                return new TextFileHolder(view4);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Any exception while binding, including a ClassCastException if a holder does not match
        // its view type, is recorded and the row is left only partly bound rather than crashing
        // the list.
        try {
            final SpecificFile specificFile = filesList.get(position);

            final LayoutElementParcelable file = specificFile.getFile();
            // Shown in tv_folder for every row type, so the user can tell duplicates in different
            // folders apart.
            String layoutElementParcelableSubfolder = specificFile.getFolderName();


            // Switches on the holder's own type, which onCreateViewHolder fixed from the same
            // codes, so each cast below matches the holder class made for that code.
            switch (holder.getItemViewType()) {
                case 8:
                    final ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                    imageFileHolder.tv_folder.setText(layoutElementParcelableSubfolder);
                    // Glide loads the preview from the file's icon path into the row's image view,
                    // replacing any image left from a recycled row.
                    GlideApp.with(context).load(file.iconData.path).into(imageFileHolder.img_preview);
                    // Each bind sets a new listener that captures this entry's file, replacing the
                    // one from any earlier entry this holder showed.
                    imageFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            // A symlinked entry is opened through its symlink value; otherwise
                            // desc is used as the path.
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            Intent intent = new Intent(context, ImageViewerActivity.class);
                            // The viewer activities read the path from the "file_path" extra; the
                            // video, audio and PDF rows use the same key.
                            intent.putExtra("file_path", desc);
                            context.startActivity(intent);
                        }
                    });

                    // The old listener is removed first so that setting the checkbox to this
                    // entry's saved state does not fire a callback that would change the selection
                    // of the entry the holder showed before.
                    imageFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    imageFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    // Writes the new state back to the entry before notifying the listener, so the
                    // listener sees isSelected already updated; position is the one captured at
                    // bind time.
                    imageFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getFile().iconData.path);
                            specificFile.setSelected(isChecked);
                            if (isChecked) {
                                iClickListener.onIClickListener(buttonView, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(buttonView, specificFile, position, false);
                            }
                        }
                    });

                    // A tap anywhere on the row goes through performClick on the checkbox, so it
                    // toggles selection by the same path as tapping the checkbox itself.
                    imageFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageFileHolder.cb_selected.performClick();
                        }
                    });

                    // Opens the properties dialog for this entry's file; the same action is bound
                    // for every row type.
                    imageFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });

                    break;
                case 14:
                    final VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                    videoFileHolder.tv_folder.setText(layoutElementParcelableSubfolder);
                    videoFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            // Video rows open in VideoViewerActivity with the same path rule as
                            // image rows.
                            Intent intent = new Intent(context, VideoViewerActivity.class);
                            intent.putExtra("file_path", desc);
                            context.startActivity(intent);
                        }
                    });

                    // Cleared before restoring the saved state for the same recycling reason as in
                    // the image case.
                    videoFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    videoFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    videoFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getFile().iconData.path);
                            specificFile.setSelected(isChecked);
                            if (isChecked) {
                                iClickListener.onIClickListener(buttonView, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(buttonView, specificFile, position, false);
                            }
                        }
                    });

                    videoFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            videoFileHolder.cb_selected.performClick();
                        }
                    });

                    videoFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });
                    break;
                case 1:
                    final AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                    audioFileHolder.tv_folder.setText(layoutElementParcelableSubfolder);
                    audioFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            // Audio rows open in AudioPlayerActivity, passing the path in the same
                            // extra.
                            Intent intent = new Intent(context, AudioPlayerActivity.class);
                            intent.putExtra("file_path", desc);
                            context.startActivity(intent);
                        }
                    });

                    audioFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    audioFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    audioFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getFile().iconData.path);
                            specificFile.setSelected(isChecked);
                            if (isChecked) {
                                iClickListener.onIClickListener(buttonView, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(buttonView, specificFile, position, false);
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
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });

                    break;
                case 0:


                    final ApkFileHolder apkFileHolder = (ApkFileHolder) holder;
                    apkFileHolder.tv_folder.setText(layoutElementParcelableSubfolder);
                    apkFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            // APK rows have no viewer activity; the chosen path is wrapped in a
                            // File and handed to FileUtils.openFile.
                            FileUtils.openFile(new File(desc), context);
                        }
                    });

                    // Same clear, restore and rebind order as the other row types, so recycled APK
                    // rows keep the right state.
                    apkFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    apkFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    apkFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getFile().iconData.path);
                            specificFile.setSelected(isChecked);
                            if (isChecked) {
                                iClickListener.onIClickListener(buttonView, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(buttonView, specificFile, position, false);
                            }
                        }
                    });

                    apkFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apkFileHolder.cb_selected.performClick();
                        }
                    });

                    apkFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });

                    break;
                case 9:
                    final DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                    documentFileHolder.tv_folder.setText(layoutElementParcelableSubfolder);
                    documentFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;

                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            Log.d("dddd", "onClick: " + desc);
                            // Rows of type 9 open in PdfViewerActivity; the path is logged first.
                            Intent intent = new Intent(context, PdfViewerActivity.class);
                            intent.putExtra("file_path", desc);
                            context.startActivity(intent);
                        }
                    });

                    documentFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    documentFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    documentFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Log.d("dddd", "onCheckedChanged: " + file.iconData.path);
                            specificFile.setSelected(isChecked);
                            if (isChecked) {
                                iClickListener.onIClickListener(buttonView, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(buttonView, specificFile, position, false);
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
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });


                    break;
                default:
                    // Reached for type 13, for -1 and for any other code, matching the default of
                    // onCreateViewHolder, which makes a TextFileHolder for exactly these codes.
                    final TextFileHolder textFileHolder = (TextFileHolder) holder;
                    textFileHolder.tv_folder.setText(layoutElementParcelableSubfolder);
                    textFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            Log.d("dddd", "onCheckedChanged: " + desc);
                            // These rows are opened through FileUtils.openFile, as APK rows are,
                            // rather than through a viewer activity.
                            FileUtils.openFile(new File(desc), context);
                        }
                    });

                    // Same clear, restore and rebind sequence so the default rows keep each
                    // entry's own selection.
                    textFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    textFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    textFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getFile().iconData.path);
                            specificFile.setSelected(isChecked);
                            if (isChecked) {
                                iClickListener.onIClickListener(buttonView, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(buttonView, specificFile, position, false);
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
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });

            }

        } catch (Exception e) {
            // The exception is sent to Crashlytics and not rethrown, so binding goes on for the
            // other rows.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    @Override
    public int getItemCount() {
        // Reads the list's current size, so changes made through the shared reference count as
        // soon as the adapter is notified.
        return filesList.size();
    }

    // The file type code doubles as the view type; unknown types map to -1
    @Override
    public int getItemViewType(int position) {

        // Type 13 is returned as its own code but has no holder of its own; for example a filetype
        // of 5 matches no branch and returns -1, and both end up with a TextFileHolder.
        if (filesList.get(position).getFile().filetype == 8) {
            return 8;
        } else if (filesList.get(position).getFile().filetype == 14) {
            return 14;
        } else if (filesList.get(position).getFile().filetype == 9) {
            return 9;
        } else if (filesList.get(position).getFile().filetype == 1) {
            return 1;
        } else if (filesList.get(position).getFile().filetype == 13) {
            return 13;
        } else if (filesList.get(position).getFile().filetype == 0) {
            return 0;
        } else {
            return -1;
        }
    }


    /**
     * Holds the same views as ImageFileHolder, including img_preview; the shared ids must be
     * present in the item_video layout.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        ImageView imgInfo;
        TextView tv_folder, tv_view;
        CheckBox cb_selected;

        VideoFileHolder(@NonNull View itemView) {
            super(itemView);

            img_preview = itemView.findViewById(R.id.img_preview);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * The only holder whose img_preview is filled during binding, through Glide.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        ImageView imgInfo;
        TextView tv_folder, tv_view;
        CheckBox cb_selected;

        ImageFileHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Looks up the same ids as the other holders but has no preview view; findViewById returns
     * null for any id missing from item_apk.
     */
    class ApkFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_view;
        CheckBox cb_selected;

        ApkFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Built on the item_document layout, the same one DocumentFileHolder uses, so that layout must
     * define all four ids.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_view;
        CheckBox cb_selected;

        TextFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Shares the item_document layout with TextFileHolder; only the open action bound to it
     * differs.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_view;
        CheckBox cb_selected;

        DocumentFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Built on the item_audio layout, which must define the same four ids as the other layouts.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_view;
        CheckBox cb_selected;

        AudioFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Implemented by the screen using this adapter; checked is the checkbox's new state, already
     * stored on the entry, and position is the row's position at the time it was bound.
     */
    public interface IClickListener {
        void onIClickListener(View view, SpecificFile specificFile, int position, boolean checked);
    }

    /**
     * Builds a base file from the entry's wrapped file and passes its permissions and the app
     * theme from AppConfig; the cast means this only works when the adapter's context is a
     * ThemedActivity.
     */
    private void showPropertiesDialog(SpecificFile specificFile) {
        GeneralDialogCreation.showMyPropertiesDialogWithPermissions(specificFile.getFile().generateBaseFile(), specificFile.getFile().permissions, (ThemedActivity) context, true, AppConfig.getInstance().getUtilsProvider().getAppTheme());
    }


}
