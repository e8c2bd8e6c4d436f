/*
 * Shows duplicate-file entries in a RecyclerView, picks a row layout from each file's type code,
 * and lets the user tick entries. getItemViewType turns a MyFile type code into a view type.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, wires the open,
 * info and selection handlers, and then checks the whole list. Selection state lives on each
 * SpecificFile in the shared list and is reported through IClickListener, which must be set before
 * any row is toggled. When every entry becomes selected, a warning dialog asks the user to
 * confirm, and it appears once until the selection changes.
 */
package com.ez.filemanager.main_code.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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

import com.bumptech.glide.Glide;
import com.ez.filemanager.main_code.activities.viewers.AudioPlayerActivity;
import com.ez.filemanager.main_code.activities.viewers.ImageViewerActivity;
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity;
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity;
import com.ez.filemanager.main_code.browser.models.MyFile;
import com.ez.filemanager.main_code.browser.ui.dialogs.DuplicateWarningDialog;
import com.ez.filemanager.main_code.browser.ui.dialogs.FilePropertiesDialog;
import com.ez.filemanager.main_code.browser.utils.extesnions.LongKt;
import com.ez.filemanager.main_code.entities.SpecificFile;
import com.ez.filemanager.old.files.FileUtils;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;

public class DuplicateFilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity: the Glide context, the source of every viewer intent and
     * startActivityForResult call, and the owner of both dialogs.
     */
    private Activity activity;
    /**
     * Stored by reference from the constructor, so selection flags set here are visible to whoever
     * passed the list in. Its order fixes row positions, and item 0 is the entry unselected when
     * the warning is declined.
     */
    private ArrayList<SpecificFile> filesList;
    /**
     * Called without a null check from every checkbox handler and from the decline path, so
     * setOnIClickListener must run before the user toggles a row.
     */
    private IClickListener iClickListener;
    /**
     * True once the all-selected dialog has been shown for the current selection. Any checkbox
     * change clears it, as do a bind that finds an unselected entry and declining the dialog.
     */
    private boolean allSelectedWarned;

    public DuplicateFilesListAdapter(Activity activity, ArrayList<SpecificFile> items) {
        this.activity = activity;
        filesList = items;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 0, 1, 8, 9 and 14 get their own holders, and every other value goes to the
        // default. For example, a file of type 13 gets view type 13 from getItemViewType and lands
        // in TextFileHolder, which reuses the item_document layout.
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
                return new ApkFileHolder(v0);
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
                return new AudioFileHolder(v1);
            case 8:
                View v8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
                return new ImageFileHolder(v8);
            case 9:
                View v9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
                return new DocumentFileHolder(v9);
            case 14:
                View v14 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
                return new VideoFileHolder(v14);
            default:
                View d = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
                return new TextFileHolder(d);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The try covers only the binding itself. An exception here, such as a failed holder cast,
        // is recorded to Crashlytics and the row stays as far as it got. The click lambdas run
        // later, outside this try.
        try {
            // position indexes filesList directly, so the list and the adapter's notify calls must
            // stay in step.
            SpecificFile specificFile = filesList.get(position);
            MyFile mFile = specificFile.getMyFile();
            String folderName = specificFile.getFolderName();
            // Branching on the holder's view type rather than re-reading the file keeps each cast
            // below matched to the holder onCreateViewHolder built for that type.
            switch (holder.getItemViewType()) {
                case 0:
                    final ApkFileHolder apkFileHolder = (ApkFileHolder) holder;
                    apkFileHolder.tv_folder.setText(folderName);
                    // Reads the file's length from disk on every bind and formats it with
                    // LongKt.convertBytes.
                    apkFileHolder.tv_fileSize.setText(LongKt.convertBytes(mFile.getFile().length()));
                    apkFileHolder.tv_view.setOnClickListener(v -> {
                        String filePath = mFile.getFile().getPath();
                        // APK rows hand the file to FileUtils.openFile rather than to an in-app
                        // viewer.
                        FileUtils.openFile(new File(filePath), activity);
                    });
                    // Detaching the listener before setChecked stops a recycled holder's previous
                    // handler, which is bound to another item and position, from firing for this
                    // item's stored state.
                    apkFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    apkFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    // The handler captures this bind's position and specificFile. Checking stores
                    // the flag, reports true and calls notifyItemChanged. That rebinds the row and
                    // reruns the all-selected check below. Unchecking only reports false and
                    // causes no rebind.
                    apkFileHolder.cb_selected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());
                        specificFile.setSelected(isChecked);
                        allSelectedWarned = false;
                        if (isChecked) {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            notifyItemChanged(position);
                        } else {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    });

                    // Tapping anywhere on the row toggles the checkbox through performClick, which
                    // fires the handler above.
                    holder.itemView.setOnClickListener(view -> {
                        apkFileHolder.cb_selected.performClick();
                    });
                    apkFileHolder.imgInfo.setOnClickListener(v -> {
                        showPropertiesDialog(specificFile);
                    });
                    break;
                case 1:
                    final AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                    audioFileHolder.tv_folder.setText(folderName);
                    audioFileHolder.tv_fileSize.setText(LongKt.convertBytes(mFile.getFile().length()));
                    audioFileHolder.tv_view.setOnClickListener(v -> {
                        String filePath = mFile.getFile().getPath();
                        // From API level S on, devices whose manufacturer is vivo open audio
                        // through FileUtils.openFile instead of AudioPlayerActivity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                            FileUtils.openFile(new File(filePath), activity);
                        } else {
                            // The player receives the path as file_path and delete_permanently set
                            // to true. Its result returns to the activity under request code 109.
                            Intent intent = new Intent(activity, AudioPlayerActivity.class);
                            intent.putExtra("file_path", filePath);
                            intent.putExtra("delete_permanently", true);
                            activity.startActivityForResult(intent, 109);
                        }
                    });
                    audioFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    audioFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    audioFileHolder.cb_selected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());
                        specificFile.setSelected(isChecked);
                        allSelectedWarned = false;
                        if (isChecked) {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            notifyItemChanged(position);
                        } else {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    });

                    holder.itemView.setOnClickListener(view -> {
                        audioFileHolder.cb_selected.performClick();
                    });
                    audioFileHolder.imgInfo.setOnClickListener(v -> {
                        showPropertiesDialog(specificFile);
                    });
                    break;
                case 8:
                    final ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                    imageFileHolder.tv_folder.setText(folderName);
                    imageFileHolder.tv_fileSize.setText(LongKt.convertBytes(mFile.getFile().length()));
                    // Glide loads the image from its path into the preview on every bind,
                    // replacing whatever a recycled holder showed before.
                    Glide.with(activity).load(mFile.getFile().getPath()).into(imageFileHolder.img_preview);
                    imageFileHolder.tv_view.setOnClickListener(v -> {
                        String filePath = mFile.getFile().getPath();
                        // Images always open in ImageViewerActivity with the same two extras, and
                        // the result returns under request code 110.
                        Intent intent = new Intent(activity, ImageViewerActivity.class);
                        intent.putExtra("file_path", filePath);
                        intent.putExtra("delete_permanently", true);
                        activity.startActivityForResult(intent, 110);
                    });
                    imageFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    imageFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    imageFileHolder.cb_selected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());
                        specificFile.setSelected(isChecked);
                        allSelectedWarned = false;
                        if (isChecked) {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            notifyItemChanged(position);
                        } else {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    });
                    holder.itemView.setOnClickListener(view -> {
                        imageFileHolder.cb_selected.performClick();
                    });
                    imageFileHolder.imgInfo.setOnClickListener(v -> {
                        showPropertiesDialog(specificFile);
                    });
                    break;
                case 9:
                    final DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                    documentFileHolder.tv_folder.setText(folderName);
                    documentFileHolder.tv_fileSize.setText(LongKt.convertBytes(mFile.getFile().length()));
                    documentFileHolder.tv_view.setOnClickListener(v -> {
                        String filePath = mFile.getFile().getPath();
                        Log.d("dddd", "onClick: " + filePath);
                        // Every type 9 row opens in PdfViewerActivity, and the result returns
                        // under request code 111.
                        Intent intent = new Intent(activity, PdfViewerActivity.class);
                        intent.putExtra("file_path", filePath);
                        intent.putExtra("delete_permanently", true);
                        activity.startActivityForResult(intent, 111);
                    });
                    documentFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    documentFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    documentFileHolder.cb_selected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Log.d("dddd", "onCheckedChanged: " + mFile.getFile().getPath());
                        specificFile.setSelected(isChecked);
                        allSelectedWarned = false;
                        if (isChecked) {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            notifyItemChanged(position);
                        } else {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    });
                    documentFileHolder.itemView.setOnClickListener(view -> {
                        documentFileHolder.cb_selected.performClick();
                    });
                    documentFileHolder.imgInfo.setOnClickListener(v -> {
                        showPropertiesDialog(specificFile);
                    });
                    break;
                case 14:
                    final VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                    videoFileHolder.tv_folder.setText(folderName);
                    videoFileHolder.tv_fileSize.setText(LongKt.convertBytes(mFile.getFile().length()));
                    videoFileHolder.tv_view.setOnClickListener(v -> {
                        String filePath = mFile.getFile().getPath();
                        if (filePath != null) {
                            // Follows the same vivo rule as audio. Other devices go to
                            // VideoViewerActivity, with the result under request code 108.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                                FileUtils.openFile(new File(filePath), activity);
                            } else {
                                Intent intent = new Intent(activity, VideoViewerActivity.class);
                                intent.putExtra("file_path", filePath);
                                intent.putExtra("delete_permanently", true);
                                activity.startActivityForResult(intent, 108);
                            }
                        }
                    });
                    videoFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    videoFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    videoFileHolder.cb_selected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());
                        specificFile.setSelected(isChecked);
                        allSelectedWarned = false;
                        if (isChecked) {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            notifyItemChanged(position);
                        } else {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    });
                    videoFileHolder.itemView.setOnClickListener(view -> {
                        videoFileHolder.cb_selected.performClick();
                    });
                    videoFileHolder.imgInfo.setOnClickListener(v -> {
                        showPropertiesDialog(specificFile);
                    });
                    break;
                default:
                    // Also reached for view types 13 and -1. These rows open through
                    // FileUtils.openFile.
                    final TextFileHolder textFileHolder = (TextFileHolder) holder;
                    textFileHolder.tv_folder.setText(folderName);
                    textFileHolder.tv_fileSize.setText(LongKt.convertBytes(mFile.getFile().length()));
                    textFileHolder.tv_view.setOnClickListener(v -> {
                        String filePath = mFile.getFile().getPath();
                        Log.d("dddd", "onCheckedChanged: " + filePath);
                        FileUtils.openFile(new File(filePath), activity);
                    });
                    textFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    textFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    textFileHolder.cb_selected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());
                        specificFile.setSelected(isChecked);
                        allSelectedWarned = false;
                        if (isChecked) {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            notifyItemChanged(position);
                        } else {
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    });
                    holder.itemView.setOnClickListener(view -> {
                        textFileHolder.cb_selected.performClick();
                    });
                    textFileHolder.imgInfo.setOnClickListener(v -> {
                        showPropertiesDialog(specificFile);
                    });
            }

            // This runs on every bind, but the warning shows only once while every item stays
            // selected, until the selection changes again.
            if (checkAllItemsSelected(filesList)) {
                // Worked case: with three entries and two checked, checking the third rebinds it,
                // the check passes and the flag is false, so the flag is set and the dialog
                // appears. Scrolling afterwards rebinds rows, but the flag is now true, so nothing
                // more appears.
                if (!allSelectedWarned) {
                allSelectedWarned = true;
                // The callback receives whether the user confirmed. On confirm nothing changes and
                // the full selection stands.
                DuplicateWarningDialog.INSTANCE.showDuplicateWarningDialog(activity, isConfirmed -> {
                    if (!isConfirmed) {
                        // If the user declines, item 0 is always the one unselected, whichever row
                        // triggered the dialog. The listener then gets a null view and position 0,
                        // with item 0's SpecificFile.
                        allSelectedWarned = false;
                        filesList.get(0).setSelected(false);
                        // Rebinding row 0 sets its checkbox with the listener detached, then
                        // reruns the check, which now fails and keeps the flag cleared.
                        notifyItemChanged(0);
                        iClickListener.onIClickListener(null, filesList.get(0), 0, false);
                    }
                    return null;
                });
                }
            } else {
                // Any bind that finds an unselected entry re-arms the warning, so the dialog can
                // appear again the next time every entry is selected.
                allSelectedWarned = false;
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true for a null list. An empty list also gives true, because both allMatch and the
     * loop succeed when nothing fails. Otherwise it is true only if every SpecificFile reports
     * isSelected. The stream path runs on API N and later and the loop on older devices, with the
     * same result.
     */
    private Boolean checkAllItemsSelected(ArrayList<SpecificFile> filesList) {
        boolean allItemsSelected = false;
        if (filesList == null) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            allItemsSelected = filesList.stream().allMatch(SpecificFile::isSelected);
        } else {
            allItemsSelected = true;
            for (SpecificFile file : filesList) {
                if (!file.isSelected()) {
                    allItemsSelected = false;
                    break;
                }
            }
        }
        return allItemsSelected;
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so any change to the list must be followed by a
        // notify call for the rows to match.
        return filesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes type codes 8, 14, 9, 1, 13 and 0 through unchanged as view types and turns any
        // other code into -1. For example, type 5 returns -1, which onCreateViewHolder sends to
        // TextFileHolder.
        if (filesList.get(position).getMyFile().getFileType() == 8) {
            return 8;
        }
        if (filesList.get(position).getMyFile().getFileType() == 14) {
            return 14;
        }
        if (filesList.get(position).getMyFile().getFileType() == 9) {
            return 9;
        }
        if (filesList.get(position).getMyFile().getFileType() == 1) {
            return 1;
        }
        if (filesList.get(position).getMyFile().getFileType() == 13) {
            return 13;
        }
        if (filesList.get(position).getMyFile().getFileType() == 0) {
            return 0;
        }
        return -1;
    }

    /**
     * Holder for type 8 rows, inflated from item_image. It is the only holder whose img_preview is
     * filled during binding.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;
        TextView tv_fileSize;

        /**
         * Views are looked up once here and reused on every later bind of this recycled holder.
         */
        ImageFileHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
            tv_fileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Holder for type 14 rows, inflated from item_video.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;
        TextView tv_fileSize;

        VideoFileHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
            tv_fileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Holder for type 9 rows, inflated from item_document, the layout TextFileHolder also uses.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;
        TextView tv_fileSize;

        DocumentFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
            tv_fileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Holder for type 1 rows, inflated from item_audio.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;
        TextView tv_fileSize;

        AudioFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
            tv_fileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Holder for type 0 rows, inflated from item_apk.
     */
    class ApkFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        TextView tv_fileSize;
        ImageView imgInfo;

        ApkFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            tv_fileSize = itemView.findViewById(R.id.tv_file_size);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Fallback holder for any view type without its own case. It uses the same item_document
     * layout and view ids as DocumentFileHolder.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder;
        TextView tv_view;
        CheckBox cb_selected;
        ImageView imgInfo;
        TextView tv_fileSize;

        TextFileHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
            tv_fileSize = itemView.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Called from each row's info icon. It builds a FilePropertiesDialog for the entry's MyFile
     * with the activity as context.
     */
    private void showPropertiesDialog(SpecificFile specificFile) {
        FilePropertiesDialog propertiesDialog = new FilePropertiesDialog(activity, specificFile.getMyFile());
    }

    /**
     * Replaces any previous listener, so all later selection reports go to the new one.
     */
    public void setOnIClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Receives each selection change. view is the checkbox, or null when the warning is declined.
     * specificFile is the entry, position is the row as it was bound (0 on the decline path), and
     * isSelected is the new state.
     */
    public interface IClickListener {
        void onIClickListener(View view, @NonNull SpecificFile specificFile, int position, boolean isSelected);
    }
}
