/*
 * Shows a list of SpecificFile entries as RecyclerView rows, with a different row layout for each
 * file type code. getItemViewType reads the type code from each entry's MyFile, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills in the name and size and wires up four
 * actions: open, select, row tap and info. Selection state lives in each SpecificFile's selected
 * flag, and every checkbox change is also reported to the registered IClickListener. Call
 * setOnIClickListener before the user can toggle a checkbox, because the callback is invoked
 * without a null check. updateList and uncheckItems are the entry points for changing the data
 * from outside.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ez.filemanager.main_code.activities.viewers.AudioPlayerActivity;
import com.ez.filemanager.main_code.activities.viewers.ImageViewerActivity;
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity;
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity;
import com.ez.filemanager.main_code.browser.models.MyFile;
import com.ez.filemanager.main_code.browser.ui.dialogs.FilePropertiesDialog;
import com.ez.filemanager.main_code.browser.utils.extesnions.LongKt;
import com.ez.filemanager.main_code.entities.SpecificFile;
import com.ez.filemanager.old.files.FileUtils;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;

/**
 * The view type is the file type code itself, so the switch in onCreateViewHolder and the one in
 * onBindViewHolder must list the same cases, or a holder would be cast to the wrong class.
 */
public class LargeFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Context for Glide, for the viewer intents, for FileUtils.openFile and for the
     * properties dialog, so it must outlive the rows that use it.
     */
    private Activity activity;
    /**
     * Backing list whose indices are the adapter positions; each entry's selected flag is the
     * checkbox state shown on bind.
     */
    private ArrayList<SpecificFile> filesList;
    /**
     * Null until setOnIClickListener is called; every checkbox change dereferences it.
     */
    private IClickListener iClickListener;

    /**
     * Keeps the caller's list object itself, not a copy, so later changes the caller makes to that
     * list show up here only once a notify call rebinds the rows.
     */
    public LargeFilesAdapter(Activity activity, ArrayList<SpecificFile> list) {
        this.activity = activity;
        this.filesList = list;
    }

    /**
     * Delegates to the RecyclerView default, which returns RecyclerView.NO_ID, so this adapter
     * provides no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * viewType comes from getItemViewType, so only 0, 1, 8, 9 and 14 get their own layouts; 13, -1
     * and any other value fall to the default branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Code 0 is the apk type, per the comments in getItemViewType.
            case 0:
                View apkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_files_apk, parent, false);
                return new ApkFileHolder(apkView);
            case 1:
                View audioView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_files_audio, parent, false);
                return new AudioFileHolder(audioView);
            // Code 8 is the image type; its layout is the only one here whose preview is filled in
            // by Glide during binding.
            case 8:
                View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_image, parent, false);
                return new ImageFileHolder(imageView);
            case 9:
                View documentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_document, parent, false);
                return new DocumentFileHolder(documentView);
            // Code 14 is the video type, which has its own videos layout and VideoFileHolder.
            case 14:
                View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_videos, parent, false);
                return new VideoFileHolder(videoView);
            // Reuses the document layout but wraps it in TextFileHolder, so that the default bind
            // branch's cast matches. Example: type code 13 returns 13, which reaches this branch,
            // and the row then opens through FileUtils.openFile.
            default:
                View othersView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file_document, parent, false);
                return new TextFileHolder(othersView);
        }

    }

    /**
     * The listeners capture the position passed here. The lint warning about that is suppressed,
     * so the reported position is the one from the latest bind of this row.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding, such as a failed cast or a null MyFile, is reported
        // to Crashlytics and the row is left partly bound. Exceptions thrown later inside the
        // click listeners are not covered by this try.
        try {

            SpecificFile specificFile = filesList.get(position);
            MyFile myFile = specificFile.getMyFile();
            specificFile.getFolderName();
            // Read from the holder rather than recomputed, so the branch chosen always matches the
            // class onCreateViewHolder built for this holder.
            int itemViewType = holder.getItemViewType();

            switch (itemViewType) {
                case 0:
                    ApkFileHolder apkFileHolder = (ApkFileHolder) holder;
                    apkFileHolder.tv_folder.setText(myFile.getFile().getName());
                    // File.length() returns 0 when the file no longer exists, so a deleted file
                    // shows the converted size of zero bytes instead of failing.
                    apkFileHolder.tv_file_size.setText(LongKt.convertBytes(myFile.getFile().length()));
                    // Apk rows open the file through FileUtils.openFile instead of an in-app
                    // viewer.
                    apkFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = myFile.getFile().getPath();
                            FileUtils.openFile(new File(path), activity);
                        }
                    });

                    // The old listener is detached before setChecked. Otherwise, on a recycled
                    // holder, setting the state would fire the previous row's listener with that
                    // row's entry and position, and would mark a file that was never selected.
                    apkFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    apkFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    // Stores the new state on the entry first, so the entry already holds the new
                    // value when the listener receives it. Both branches make the same call,
                    // passing only a different final flag.
                    apkFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());

                            specificFile.setSelected(isSelected);
                            if (isSelected) {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                            }
                        }
                    });
                    // Tapping anywhere on the row toggles the checkbox via performClick, which
                    // goes through the same onCheckedChanged path as a direct tap.
                    apkFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apkFileHolder.cb_selected.performClick();
                        }
                    });
                    // The info icon shows the file properties for the entry bound at this
                    // position.
                    apkFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });

                    break;
                case 1:
                    AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                    audioFileHolder.tv_folder.setText(myFile.getFile().getName());
                    audioFileHolder.tv_file_size.setText(LongKt.convertBytes(myFile.getFile().length()));
                    // Audio opens in AudioPlayerActivity with startActivity, so unlike the image,
                    // document and video rows it returns no result to the activity.
                    audioFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = myFile.getFile().getPath();

                            // On API level S or newer, when Build.MANUFACTURER matches this string
                            // ignoring case, the file goes to FileUtils.openFile instead of the
                            // in-app player.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.MANUFACTURER.equalsIgnoreCase("vivo")){
                                FileUtils.openFile(new File(path), activity);
                            }else {
                                Intent intent = new Intent(activity, AudioPlayerActivity.class);
                                // The player receives the path under "file_path" and the
                                // "delete_permanently" flag set to true, the same pair of extras
                                // the image, document and video viewers get.
                                intent.putExtra("file_path", path);
                                intent.putExtra("delete_permanently", true);
                                activity.startActivity(intent);
                            }

                        }
                    });
                    // Same detach, set, reattach order as the apk row, for the same recycling
                    // reason.
                    audioFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    audioFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    audioFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());

                            specificFile.setSelected(isSelected);
                            if (isSelected) {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                            }
                        }
                    });
                    // Whole-row taps are routed through the checkbox, so selection has only one
                    // code path.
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
                case 8:
                    // Image rows are the only ones that load a preview. Glide loads from the file
                    // path into img_preview and is tied to the activity's lifecycle.
                    ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                    imageFileHolder.tv_folder.setText(myFile.getFile().getName());
                    imageFileHolder.tv_file_size.setText(LongKt.convertBytes(myFile.getFile().length()));
                    Glide.with(activity).load(myFile.getFile().getPath()).into(imageFileHolder.img_preview);
                    // Starts ImageViewerActivity with request code 110, so the activity's
                    // onActivityResult can tell that this viewer returned.
                    imageFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = myFile.getFile().getPath();
                            Intent intent = new Intent(activity, ImageViewerActivity.class);
                            intent.putExtra("file_path", path);
                            intent.putExtra("delete_permanently", true);
                            activity.startActivityForResult(intent, 110);
                        }
                    });
                    // Same listener detach before setChecked as the other rows.
                    imageFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    imageFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    imageFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());

                            specificFile.setSelected(isSelected);
                            if (isSelected) {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, false);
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
                        public void onClick(View view) {
                            showPropertiesDialog(specificFile);
                        }
                    });

                    break;
                // Document rows always go to PdfViewerActivity, whatever the file extension, with
                // request code 111.
                case 9:
                    DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                    documentFileHolder.tv_folder.setText(myFile.getFile().getName());
                    documentFileHolder.tv_file_size.setText(LongKt.convertBytes(myFile.getFile().length()));
                    documentFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = myFile.getFile().getPath();
                            Log.d("dddd", "onClick: " + path);
                            Intent intent = new Intent(activity, PdfViewerActivity.class);
                            intent.putExtra("file_path", path);
                            intent.putExtra("delete_permanently", true);
                            activity.startActivityForResult(intent, 111);
                        }
                    });
                    // Same detach, set, reattach order, so rebinding after uncheckItems does not
                    // report a change back to the listener.
                    documentFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    documentFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    documentFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                            // This row builds the log line from the captured myFile instead of
                            // going through specificFile; it is the same object that specificFile
                            // returns.
                            Log.d("dddd", "onCheckedChanged: " + myFile.getFile().getPath());

                            specificFile.setSelected(isSelected);
                            if (isSelected) {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, false);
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
                // Video rows use request code 108 and, like audio, switch to FileUtils.openFile on
                // API level S or newer when the manufacturer check matches.
                case 14:
                    VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                    videoFileHolder.tv_folder.setText(myFile.getFile().getName());
                    videoFileHolder.tv_file_size.setText(LongKt.convertBytes(myFile.getFile().length()));
                    videoFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = myFile.getFile().getPath();
                            // A viewer starts only when the path is non-null; otherwise the tap
                            // does nothing.
                            if (path != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                                    FileUtils.openFile(new File(path), activity);
                                } else {
                                    Intent intent = new Intent(activity, VideoViewerActivity.class);
                                    intent.putExtra("file_path", path);
                                    intent.putExtra("delete_permanently", true);
                                    activity.startActivityForResult(intent, 108);
                                }
                            }
                        }
                    });
                    // Same checkbox rebinding order as the other rows.
                    videoFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    videoFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    videoFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());

                            specificFile.setSelected(isSelected);
                            if (isSelected) {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                            }
                        }
                    });
                    // Row taps toggle the checkbox, as in every other branch.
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

                // Handles type code 13, -1 and any other unlisted code, always opening through
                // FileUtils.openFile.
                default:
                    TextFileHolder textFileHolder = (TextFileHolder) holder;
                    textFileHolder.tv_folder.setText(myFile.getFile().getName());
                    textFileHolder.tv_file_size.setText(LongKt.convertBytes(myFile.getFile().length()));
                    textFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = myFile.getFile().getPath();

                            Log.d("dddd", "onCheckedChanged: " + path);

                            FileUtils.openFile(new File(path), activity);
                        }
                    });
                    // Same detach, set, reattach order as the typed rows.
                    textFileHolder.cb_selected.setOnCheckedChangeListener(null);
                    textFileHolder.cb_selected.setChecked(specificFile.isSelected());
                    textFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                            Log.d("dddd", "onCheckedChanged: " + specificFile.getMyFile().getFile().getPath());
                            specificFile.setSelected(isSelected);
                            if (isSelected) {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                            } else {
                                iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                            }
                        }
                    });
                    // holder.itemView and textFileHolder.itemView are the same view, so this
                    // matches the other branches.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            textFileHolder.cb_selected.performClick();
                        }
                    });
                    // The info icon behaves the same here as in every other row type.
                    textFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            showPropertiesDialog(specificFile);
                        }
                    });

                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Builds a FilePropertiesDialog for the entry's MyFile and keeps no reference to it, so
     * anything shown comes from the constructor.
     */
    private void showPropertiesDialog(SpecificFile specificFile) {
        FilePropertiesDialog filePropertiesDialog = new FilePropertiesDialog(activity, specificFile.getMyFile());
    }

    /**
     * Row count follows the current backing list; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return filesList.size();
    }

    /**
     * Replaces the backing list with the caller's object and rebinds every row. Selection flags
     * come along with the new entries, because the checkboxes read them on bind.
     */
    public void updateList(ArrayList<SpecificFile> list) {
        try {
            this.filesList = list;
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Clears the flag and rebinds only that row. Because the listener is detached before
     * setChecked, this does not call IClickListener back. An out-of-range position throws, since
     * there is no try here.
     */
    public void uncheckItems(int position) {
        filesList.get(position).setSelected(false);
        notifyItemChanged(position);
    }

    /**
     * Holder for the default branch, built on the document layout. It looks up the five views that
     * every row type uses.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder, tv_view, tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        TextFileHolder(View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }

    /**
     * Holds the views for apk rows; the field set is the same as TextFileHolder's.
     */
    class ApkFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder, tv_view, tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        ApkFileHolder(View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Holds the views for audio rows, with the same view ids as the other holders.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder, tv_view, tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        AudioFileHolder(View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Adds img_preview, which onBindViewHolder fills with Glide for image rows.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder, tv_view, tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;
        ImageView img_preview;

        /**
         * The preview is looked up first; the shared views follow with the same ids as in every
         * other holder.
         */
        ImageFileHolder(View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Holds the views for document rows, using the same layout as TextFileHolder but a separate
     * class so the switch cases stay distinct.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder, tv_view, tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;

        DocumentFileHolder(View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Holds the views for video rows; it also looks up img_preview, but onBindViewHolder does not
     * load anything into it.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        TextView tv_folder, tv_view, tv_file_size;
        CheckBox cb_selected;
        ImageView imgInfo;
        ImageView img_preview;

        /**
         * A missing id makes findViewById return null; the resulting failure during bind is caught
         * and recorded instead of crashing.
         */
        VideoFileHolder(View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            imgInfo = itemView.findViewById(R.id.imgInfo);

        }
    }

    /**
     * Returns the type code unchanged for 8, 14, 9, 1, 13 and 0, and -1 for anything else.
     * Example: code 9 gives view type 9, which builds a DocumentFileHolder; code 5 gives -1, which
     * builds a TextFileHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // Each branch calls getMyFile().getFileType() again; a null MyFile would throw here,
        // outside any try.
        if (filesList.get(position).getMyFile().getFileType() == 8) {
            //image
            return 8;
        } else if (filesList.get(position).getMyFile().getFileType() == 14) {
            // video
            return 14;
        } else if (filesList.get(position).getMyFile().getFileType() == 9) {
            // pdf/document
            return 9;
        } else if (filesList.get(position).getMyFile().getFileType() == 1) {
            //audio
            return 1;
        } else if (filesList.get(position).getMyFile().getFileType() == 13) {
            // Code 13 gets its own view type, but onCreateViewHolder and onBindViewHolder have no
            // case for it, so it is bound exactly like -1.
            return 13;
        } else if (filesList.get(position).getMyFile().getFileType() == 0) {
            // apk
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Callback for selection changes. The view is the checkbox that changed, position is the
     * bind-time position, and isSelected equals the value already stored on specificFile.
     */
    public interface IClickListener {
        void onIClickListener(View view, SpecificFile specificFile, int position, boolean isSelected);
    }

    /**
     * Replaces any earlier listener; rows that are already bound pick up the new one when their
     * callbacks next fire, because the field is read at call time.
     */
    public void setOnIClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }


}
