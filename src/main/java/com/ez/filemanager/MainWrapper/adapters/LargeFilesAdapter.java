/*
 * Shows a list of files in a RecyclerView, picks one of six row holders from each file's filetype,
 * and lets the user select rows, open files and view their properties. getItemViewType turns the
 * filetype into a view-type code. onCreateViewHolder inflates the layout and holder for that code,
 * and onBindViewHolder casts the holder back by the same code and wires its texts and listeners.
 * Selection state is stored on each SpecificFile and reported to the IClickListener set through
 * setOnIClickListener. The Context given to the constructor starts the viewer activities, and for
 * the properties dialog it is also cast to ThemedActivity.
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
 * Each row shows the file title and size, plus a view link, a selection checkbox and an info icon.
 * Only the action behind the view link and the image thumbnail differ between file types.
 */
public class LargeFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to open files, to start the viewer activities and as the Glide scope.
     * showPropertiesDialog casts it to ThemedActivity, so the info icon works only when the
     * adapter was built with such an activity.
     */
    private Context contex;
    /**
     * Holds the caller's ArrayList itself rather than a copy, so changes the caller makes to that
     * list show up on the next count or bind.
     */
    private ArrayList<SpecificFile> filesList;
    /**
     * Receives every checkbox change and is called without a null check, so it has to be set
     * before any row can be toggled.
     */
    private IClickListener iClickListener;

    public void setOnIClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }


    /**
     * Stores the context and the list as given. Nothing is drawn until the RecyclerView asks for
     * the count and binds rows.
     */
    public LargeFilesAdapter(Context contex, ArrayList<SpecificFile> files) {
        this.contex = contex;
        this.filesList = files;
    }

    /**
     * Returns the base adapter's id unchanged; no per-item id is derived from the file.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 8) {
                    if (viewType != 9) {
                        if (viewType != 14) {
                            // Uses the same layout as code 9 but a different holder class, because
                            // the default branch of onBindViewHolder casts to TextFileHolder and
                            // would fail on a DocumentFileHolder.
                            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_document, parent, false);
                            return new LargeFilesAdapter.TextFileHolder(itemView);
                        }
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_videos, parent, false);
                        return new LargeFilesAdapter.VideoFileHolder(itemView);
                    }
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_document, parent, false);
                    return new LargeFilesAdapter.DocumentFileHolder(itemView);
                }
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_image, parent, false);
                return new LargeFilesAdapter.ImageFileHolder(itemView);
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_files_audio, parent, false);
            return new LargeFilesAdapter.AudioFileHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_files_apk, parent, false);
        return new LargeFilesAdapter.ApkFileHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            SpecificFile specificFile = filesList.get(position);
            LayoutElementParcelable file = specificFile.getFile();
            specificFile.getFolderName();
            switch (holder.getItemViewType()) {
                case 0:
                    ApkFileHolder apkFileHolder = ((ApkFileHolder) holder);
                    apkFileHolder.tv_folder.setText(file.title);
                    apkFileHolder.tv_file_size.setText(file.size);

                    // Opens the symlink target when the entry has one, otherwise the path in desc.
                    // It passes that path to FileUtils.openFile with the adapter's context.
                    apkFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            FileUtils.openFile(new File(desc), contex);
                        }

                    });

                    // The holder may be recycled from another row. Detaching the old listener
                    // before setChecked stops that listener from firing and flipping the previous
                    // row's SpecificFile.
                    apkFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    apkFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    // Writes the new state to the model before notifying the callback, so the
                    // callback sees specificFile already updated. The position passed on is the
                    // one captured when this row was bound.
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
                    // A tap anywhere on the row clicks the checkbox, which toggles it. The change
                    // then goes through the checked listener above instead of a separate path.
                    apkFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apkFileHolder.cb_selected.performClick();
                        }
                    });

                    // Opens the properties dialog for this entry; see showPropertiesDialog for the
                    // context it needs.
                    apkFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showPropertiesDialog(specificFile);

                        }

                    });
                    break;
                // Audio rows resolve the path the same way, then start AudioPlayerActivity with it
                // under the file_path extra instead of opening it through FileUtils.
                case 1:
                    AudioFileHolder audioFileHolder = ((AudioFileHolder) holder);
                    audioFileHolder.tv_folder.setText(file.title);
                    audioFileHolder.tv_file_size.setText(file.size);
                    audioFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            Intent intent = new Intent(contex, AudioPlayerActivity.class);
                            intent.putExtra("file_path", desc);
                            contex.startActivity(intent);
                        }
                    });

                    // Same reset-then-restore order as the APK branch, for the same reason: a
                    // recycled holder must not report its old row.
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
                        public void onClick(View v) {
                            audioFileHolder.cb_selected.performClick();
                        }
                    });
                    audioFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPropertiesDialog(specificFile);
                        }
                    });
                    break;
                // Image rows follow the same pattern. They also load a thumbnail into img_preview
                // and open ImageViewerActivity with the file_path extra.
                case 8:
                    final ImageFileHolder imageFileHolder = ((ImageFileHolder) holder);
                    imageFileHolder.tv_folder.setText(file.title);
                    imageFileHolder.tv_file_size.setText(file.size);
                    // Loads the preview from iconData.path. Starting a new Glide load into the
                    // same ImageView on every bind replaces the request left over from the row
                    // this holder showed before.
                    GlideApp.with(contex).load(file.iconData.path).into(imageFileHolder.img_preview);

                    imageFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            Intent intent = new Intent(contex, ImageViewerActivity.class);
                            intent.putExtra("file_path", desc);
                            contex.startActivity(intent);
                        }
                    });

                    // Restores the stored selection with no listener attached, then attaches the
                    // one for this row.
                    imageFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    imageFileHolder.cb_selected.setChecked(specificFile.isSelected());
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
                    imageFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageFileHolder.cb_selected.performClick();
                        }
                    });
                    imageFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showPropertiesDialog(specificFile);
                        }
                    });
                    break;

                // Document rows behave like APK rows: the view link hands the resolved path to
                // FileUtils.openFile.
                case 9:
                    final DocumentFileHolder documentFileHolder = ((DocumentFileHolder) holder);
                    documentFileHolder.tv_folder.setText(file.title);
                    documentFileHolder.tv_file_size.setText(file.size);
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
                            FileUtils.openFile(new File(desc), contex);
                        }

                    });

                    documentFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    documentFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    documentFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Reads the path through the captured file; the other branches reach
                            // the same object through specificFile.getFile().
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
                        public void onClick(View v) {
                            documentFileHolder.cb_selected.performClick();
                        }
                    });
                    documentFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPropertiesDialog(specificFile);
                        }
                    });
                    break;

                // Video rows resolve the path the same way and open VideoViewerActivity with it
                // under file_path.
                case 14:
                    final VideoFileHolder videoFileHolder = ((VideoFileHolder) holder);
                    videoFileHolder.tv_folder.setText(file.title);
                    videoFileHolder.tv_file_size.setText(file.size);

                    videoFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String desc;
                            if (!file.hasSymlink()) {
                                desc = file.desc;
                            } else {
                                desc = file.symlink;
                            }
                            Intent intent = new Intent(contex, VideoViewerActivity.class);
                            intent.putExtra("file_path", desc);
                            contex.startActivity(intent);
                        }
                    });

                    // Again detaches the listener before restoring the checkbox state, so the
                    // recycled holder's earlier listener stays silent.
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
                        public void onClick(View v) {
                            videoFileHolder.cb_selected.performClick();
                        }
                    });
                    videoFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPropertiesDialog(specificFile);
                        }
                    });
                    break;

                // Reached for codes 13 and -1, whose holders onCreateViewHolder built as
                // TextFileHolder. The cast below depends on that.
                default:
                    final TextFileHolder textFileHolder = ((TextFileHolder) holder);
                    textFileHolder.tv_folder.setText(file.title);
                    textFileHolder.tv_file_size.setText(file.size);
                    // Opens the resolved path through FileUtils.openFile, like the APK and
                    // document rows.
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
                            FileUtils.openFile(new File(desc), contex);
                        }
                    });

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
                        public void onClick(View v) {
                            textFileHolder.cb_selected.performClick();
                        }
                    });
                    textFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPropertiesDialog(specificFile);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // A failure while binding is recorded instead of being thrown, so one bad entry does
            // not stop the list. That row keeps whatever it last showed.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a base file from the entry's LayoutElementParcelable and opens the properties dialog
     * with the entry's permissions field and the app theme from AppConfig. The cast requires the
     * adapter's context to be a ThemedActivity.
     */
    private void showPropertiesDialog(SpecificFile specificFile) {
        GeneralDialogCreation.showMyPropertiesDialogWithPermissions(specificFile.getFile().generateBaseFile(), specificFile.getFile().permissions, (ThemedActivity) contex, true, AppConfig.getInstance().getUtilsProvider().getAppTheme());

    }

    @Override
    public int getItemCount() {
        // The row count is the size of whichever list is currently stored, either the
        // constructor's list or the last non-empty list from updateList.
        return filesList.size();
    }

    /**
     * Replaces the list only when the new one has at least one item, so an empty list leaves the
     * old rows showing and this method cannot clear the adapter. A null list throws on size(), and
     * the exception is only recorded. notifyDataSetChanged rebinds every row because no finer
     * change is computed.
     */
    public void updateList(ArrayList<SpecificFile> mItems) {
        try {
            if (mItems.size() > 0) {
                filesList = mItems;
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Passes the entry's filetype through as the view-type code when it is 8, 14, 9, 1, 13 or 0,
     * and returns -1 for anything else. For example, filetype 13 returns 13. onCreateViewHolder
     * has no case for 13, so that entry gets a TextFileHolder, the same as an unknown filetype
     * mapped to -1. The checks compare against different constants, so their order does not change
     * the result.
     */
    @Override
    public int getItemViewType(int position) {
        if (filesList.get(position).getFile().filetype == 8) {
            return 8;
        }
        if (filesList.get(position).getFile().filetype == 14) {
            return 14;
        }
        if (filesList.get(position).getFile().filetype == 9) {
            return 9;
        }
        if (filesList.get(position).getFile().filetype == 1) {
            return 1;
        }
        if (filesList.get(position).getFile().filetype == 13) {
            return 13;
        }
        if (filesList.get(position).getFile().filetype == 0) {
            return 0;
        }
        return -1;
    }

    /**
     * Holder for the default branch. Every holder looks up the same view ids, so each layout used
     * must provide tv_folder, tv_view, tv_file_size, cb_selected and imgInfo. Otherwise the first
     * setText or listener call during binding throws, and the exception is recorded.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        TextView tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        TextFileHolder(View itemView) {
            super(itemView);
            this.tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            this.tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            this.tv_file_size = (TextView) itemView.findViewById(R.id.tv_file_size);
            this.cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            this.imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
        }


    }

    /**
     * Holder for code 0, built on the APK layout with the same shared views.
     */
    class ApkFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        TextView tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;


        ApkFileHolder(View itemView) {
            super(itemView);
            this.tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            this.tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            this.tv_file_size = (TextView) itemView.findViewById(R.id.tv_file_size);
            this.cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            this.imgInfo = itemView.findViewById(R.id.imgInfo);
        }


    }

    /**
     * Holder for code 1, built on the audio layout.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        TextView tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;


        AudioFileHolder(View itemView) {
            super(itemView);
            this.tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            this.tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            this.tv_file_size = (TextView) itemView.findViewById(R.id.tv_file_size);
            this.cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            this.imgInfo = itemView.findViewById(R.id.imgInfo);
        }


    }

    /**
     * Holder for code 14, built on the video layout. It also looks up img_preview.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        ImageView img_preview;
        TextView tv_view;
        TextView tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        VideoFileHolder(View itemView) {
            super(itemView);
            this.img_preview = (ImageView) itemView.findViewById(R.id.img_preview);
            this.tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            this.tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            this.tv_file_size = (TextView) itemView.findViewById(R.id.tv_file_size);
            this.cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            this.imgInfo = itemView.findViewById(R.id.imgInfo);
        }


    }

    /**
     * Holder for code 9. It uses the same document layout as TextFileHolder but is a separate
     * class, so the two switch branches cast to different types.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        TextView tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;


        DocumentFileHolder(View itemView) {
            super(itemView);
            this.tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            this.tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            this.tv_file_size = (TextView) itemView.findViewById(R.id.tv_file_size);
            this.cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            this.imgInfo = itemView.findViewById(R.id.imgInfo);
        }


    }

    /**
     * Holder for code 8. img_preview is the target of the Glide thumbnail load in the image
     * branch.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        TextView tv_folder;
        TextView tv_view;
        TextView tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        ImageFileHolder(View itemView) {
            super(itemView);
            this.img_preview = (ImageView) itemView.findViewById(R.id.img_preview);
            this.tv_folder = (TextView) itemView.findViewById(R.id.tv_folder);
            this.tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            this.tv_file_size = (TextView) itemView.findViewById(R.id.tv_file_size);
            this.cb_selected = (CheckBox) itemView.findViewById(R.id.cb_selected);
            this.imgInfo = itemView.findViewById(R.id.imgInfo);
        }


    }

    /**
     * Callback for selection changes. checkBox is the box that changed, whether it was tapped
     * directly or through its row. position is the position captured at bind time. isChecked is
     * the new state, which is already stored on specificFile when the call arrives.
     */
    public interface IClickListener {
        void onIClickListener(View checkBox, SpecificFile specificFile, int position, boolean isChecked);

    }
}
