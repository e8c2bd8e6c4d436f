/*
 * Shows the SpecificFile entries of one folder as RecyclerView rows, choosing a row layout from
 * each file's numeric type code (8, 14, 9, 1, 0, with every other code sharing one fallback
 * layout). getItemViewType, onCreateViewHolder and onBindViewHolder must agree on those codes,
 * since binding casts the holder by the code it carries. Each bound row shows the file name and
 * formatted size, plus a Glide preview for images. Its view button opens a viewer activity or
 * FileUtils.openFile. The checkbox stores selection on the SpecificFile and reports it through
 * IClickListener, a row tap toggles that checkbox, and the info icon builds FilePropertiesDialog.
 * Image rows also refill the shared ImagePathHolder path list before opening the swipe viewer.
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
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity;
import com.ez.filemanager.main_code.activities.viewers.SwipeImageViewerActivity;
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity;
import com.ez.filemanager.main_code.browser.models.MyFile;
import com.ez.filemanager.main_code.browser.ui.dialogs.FilePropertiesDialog;
import com.ez.filemanager.main_code.browser.utils.extesnions.FileKt;
import com.ez.filemanager.main_code.browser.utils.extesnions.LongKt;
import com.ez.filemanager.main_code.entities.SpecificFile;
import com.ez.filemanager.main_code.utils.ImagePathHolder;
import com.ez.filemanager.old.files.FileUtils;
import com.calverel.file.manager.explorer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Holder classes are inner, non-static classes, so each holder is tied to this adapter instance;
 * the view type codes returned by getItemViewType are the same integers as MyFile.getFileType for
 * the handled types.
 */
public class SpecificFolderFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as Glide's lifecycle owner, the context for every Intent, the caller of
     * startActivityForResult (so results return to this activity), and the owner of the properties
     * dialog.
     */
    private Activity activity;
    /**
     * Backing data; its element order defines adapter positions, and each element's selected flag
     * is the source of truth that checkboxes are restored from on bind.
     */
    private ArrayList<SpecificFile> filesList;
    /**
     * Null until setOnIClickListener is called; every checkbox change calls it directly, so it
     * must be set before the user can touch a checkbox.
     */
    private IClickListener iClickListener;
    private String folderTitle;

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to it by the caller
     * show only after a notify call or updateList.
     */
    public SpecificFolderFilesAdapter(Activity activity, ArrayList<SpecificFile> items, String folderTitle) {
        this.activity = activity;
        this.filesList = items;
        this.folderTitle = folderTitle;
    }

    /**
     * Defers to RecyclerView's default, which yields NO_ID unless stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Inflates one layout per view type code; the holder class chosen here is what
     * onBindViewHolder casts to for the same code, so the two must stay in step.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // image
        if (viewType == 8) {
            // Code 8 gets the layout with a preview image.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_image, parent, false);
            return new ImageFileHolder(view);}

        // video
if (viewType == 14) {
            // Code 14 gets the video layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_videos, parent, false);
            return new VideoFileHolder(view);}

        // audio
        if (viewType == 1) {

            // Code 1 gets the audio layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_audio, parent, false);
            return new AudioFileHolder(view);
        }
        // pdf
        if (viewType == 9) {

            // Code 9 gets the document layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_document, parent, false);
            return new DocumentFileHolder(view);
        }
        // apk
if (viewType == 0) {

            // Code 0 gets the apk layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_apk, parent, false);
            return new ApkFileHolder(view);
        }


        // Any other code, including 13 and -1 from getItemViewType, reuses the document layout but
        // wraps it in TextFileHolder, which onBindViewHolder's default branch expects.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcific_folder_document, parent, false);
        return new TextFileHolder(view);


    }

    /**
     * Reads the code from the holder instead of recomputing it, so each branch's cast matches the
     * class that onCreateViewHolder built for that code. Every branch sets the texts, then
     * installs fresh listeners that capture this row's SpecificFile and position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SpecificFile specificFile = filesList.get(position);
        MyFile myFile = specificFile.getMyFile();
        int type = holder.getItemViewType();

        switch (type) {

            case 8:
                ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                imageFileHolder.tv_folder.setText(myFile.getFile().getName());
                // Size text comes from File.length in bytes passed to LongKt.convertBytes;
                // File.length gives 0 for a file that no longer exists. The preview is then loaded
                // from the path with Glide tied to the activity.
                imageFileHolder.tv_filSize.setText(LongKt.convertBytes(myFile.getFile().length()));
                // set Preview
                Glide.with(activity).load(myFile.getFile().getPath()).into(imageFileHolder.img_preview);

                //Buttons listeners
                imageFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("dddd", "onClick: " + myFile.getFile().getPath());
                        String imagePath = myFile.getFile().getPath();
                        // Rebuilds the shared path list from scratch on each tap: clears it, then
                        // adds every file in filesList that FileKt.isImageFile accepts, in list
                        // order, so the viewer can swipe across this folder's images.
                        ImagePathHolder.INSTANCE.getImagePaths().clear();
                        for (SpecificFile file : filesList) {
                            if (FileKt.isImageFile(file.getMyFile().getFile())) {
                                ImagePathHolder.INSTANCE.getImagePaths().add(file.getMyFile().getFile().getPath());
                            }
                        }
                        // Position is the index among images only, not the adapter position.
                        // Example: for rows [a.txt, b.jpg, c.png], tapping c.png gives paths
                        // [b.jpg, c.png] and position 1, while its adapter position is 2.
                        int imagePosition = ImagePathHolder.INSTANCE.getImagePaths().indexOf(imagePath);
                        Intent intent = new Intent(activity, SwipeImageViewerActivity.class);
                        intent.putExtra("delete_permanently",true);
                        // A miss (-1) happens only when the tapped file is not accepted by
                        // isImageFile; the viewer then starts at the first image.
                        if (imagePosition != -1) {
                            intent.putExtra("position", imagePosition);
                        } else {
                            intent.putExtra("position", 0);

                        }
                        // Request code 110 comes back to the activity's onActivityResult along
                        // with whatever the viewer returns.
                        activity.startActivityForResult(intent, 110);

                    }
                });

                // The listener is removed before restoring the checked state; otherwise a recycled
                // holder's previous listener would fire for the old row's file and report a change
                // the user never made.
                imageFileHolder.cb_selected.setOnCheckedChangeListener(null);
                imageFileHolder.cb_selected.setChecked(specificFile.isSelected());

                // Installed after setChecked so that only user toggles, not binding, reach the
                // callback.
                imageFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: "+specificFile.getMyFile().getFile().getPath());
                        // The model is updated before reporting, so the state survives recycling
                        // and the callback sees the new flag; both branches report the same call
                        // and differ only in the boolean.
                        specificFile.setSelected(isChecked);
                        if (isChecked) {
                            // item is selected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                        } else {
                            // item is unselected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    }
                });

                // A tap anywhere on the row goes through performClick on the checkbox, which
                // toggles it and runs the checked-change listener above.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageFileHolder.cb_selected.performClick();
                    }
                });

                // The info icon opens the properties dialog for this row's file.
                imageFileHolder.imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPropertiesDialog(specificFile);
                    }
                });
                break;
            case 14:
                VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                videoFileHolder.tv_folder.setText(myFile.getFile().getName());
                videoFileHolder.tv_filSize.setText(LongKt.convertBytes(myFile.getFile().length()));


                //Buttons listeners
                videoFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String path = myFile.getFile().getPath();
                        // When the SDK level is 31 or higher and the manufacturer matches the
                        // listed value case-insensitively, the file is handed to
                        // FileUtils.openFile; otherwise the in-app video viewer opens with request
                        // code 108.
                        if (path != null) {
                            if (Build.VERSION.SDK_INT >= 31 && Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                                FileUtils.openFile(new File(path), activity);
                            } else {
                                Intent intent = new Intent(activity, VideoViewerActivity.class);
                                intent.putExtra("file_path", path);
                                intent.putExtra("delete_permanently",true);
                                // This is the adapter position captured at bind time, counted over
                                // all rows, not only videos.
                                intent.putExtra("position", position);
                                activity.startActivityForResult(intent,108);
                            }
                        }
                    }
                });

                videoFileHolder.cb_selected.setOnCheckedChangeListener(null);
                videoFileHolder.cb_selected.setChecked(specificFile.isSelected());

                // Same selection handling as the image rows: update the flag, then report with the
                // captured position.
                videoFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: "+specificFile.getMyFile().getFile().getPath());

                        specificFile.setSelected(isChecked);
                        if (isChecked) {
                            // item is selected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                        } else {
                            // item is unselected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    }
                });

                // Row taps are routed through the checkbox as in image rows.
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

            case 9:
                DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                documentFileHolder.tv_folder.setText(myFile.getFile().getName());
                documentFileHolder.tv_filSize.setText(LongKt.convertBytes(myFile.getFile().length()));


                //Buttons listeners
                documentFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String path = myFile.getFile().getPath();
                        Log.d("dddd", "onClick: " + path);
                        // Documents open in PdfViewerActivity with the path, the delete flag and
                        // the adapter position, under request code 111.
                        Intent intent = new Intent(activity, PdfViewerActivity.class);
                        intent.putExtra("file_path",path);
                        intent.putExtra("delete_permanently",true);
                        intent.putExtra("position", position);
                        activity.startActivityForResult(intent,111);
                    }
                });
                documentFileHolder.cb_selected.setOnCheckedChangeListener(null);
                documentFileHolder.cb_selected.setChecked(specificFile.isSelected());

                // Same selection handling as the other rows; the log reads the path through
                // myFile, which is the same MyFile as specificFile.getMyFile().
                documentFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: "+myFile.getFile().getPath());

                        specificFile.setSelected(isChecked);
                        if (isChecked) {
                            // item is selected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                        } else {
                            // item is unselected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    }
                });

                // Row taps are routed through the checkbox as in the other rows.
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
            case 1:
                AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                audioFileHolder.tv_folder.setText(myFile.getFile().getName());
                audioFileHolder.tv_filSize.setText(LongKt.convertBytes(myFile.getFile().length()));


                //Buttons listeners
                audioFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String path = myFile.getFile().getPath();

                        // Same device check as for video; otherwise AudioPlayerActivity opens with
                        // request code 109 and, unlike the video and pdf viewers, gets no position
                        // extra.
                        if (Build.VERSION.SDK_INT >= 31 && Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                            FileUtils.openFile(new File(path), activity);
                        } else {
                            Intent intent = new Intent(activity, AudioPlayerActivity.class);
                            intent.putExtra("file_path",path);
                            intent.putExtra("delete_permanently",true);
                            activity.startActivityForResult(intent,109);
                        }
                    }
                });

                audioFileHolder.cb_selected.setOnCheckedChangeListener(null);
                audioFileHolder.cb_selected.setChecked(specificFile.isSelected());

                // Same selection handling as the other rows.
                audioFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        Log.d("dddd", "onCheckedChanged: "+specificFile.getMyFile().getFile().getPath());

                        specificFile.setSelected(isChecked);
                        if (isChecked) {
                            // item is selected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                        } else {
                            // item is unselected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    }
                });

                // Row taps are routed through the checkbox as in the other rows.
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
                ApkFileHolder apkFileHolder = (ApkFileHolder) holder;
                apkFileHolder.tv_folder.setText(myFile.getFile().getName());
                apkFileHolder.tv_filSize.setText(LongKt.convertBytes(myFile.getFile().length()));


                //Buttons listeners
                apkFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String path = myFile.getFile().getPath();
                        // Apk rows have no in-app viewer; the file always goes to
                        // FileUtils.openFile.
                        FileUtils.openFile(new File(path),activity);

                    }
                });

                apkFileHolder.cb_selected.setOnCheckedChangeListener(null);
                apkFileHolder.cb_selected.setChecked(specificFile.isSelected());

                // Same selection handling as the other rows.
                apkFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Log.d("dddd", "onCheckedChanged: "+specificFile.getMyFile().getFile().getPath());

                        specificFile.setSelected(isChecked);
                        if (isChecked) {
                            // item is selected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                        } else {
                            // item is unselected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    }
                });

                // Row taps are routed through the checkbox as in the other rows.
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
            default:
                // Reached for every code without its own case, such as 13 and -1, matching the
                // TextFileHolder built in onCreateViewHolder's fallback.
                TextFileHolder textFileHolder = (TextFileHolder) holder;
                textFileHolder.tv_folder.setText(myFile.getFile().getName());
                textFileHolder.tv_filSize.setText(LongKt.convertBytes(myFile.getFile().length()));


                //Buttons listeners
                textFileHolder.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String path = myFile.getFile().getPath();
                        Log.d("dddd", "onCheckedChanged: "+path);
                        // Fallback rows are opened through FileUtils.openFile with no in-app
                        // viewer.
                        FileUtils.openFile(new File(path), activity);
                    }
                });

                textFileHolder.cb_selected.setOnCheckedChangeListener(null);
                textFileHolder.cb_selected.setChecked(specificFile.isSelected());

                // Same selection handling as the other rows.
                textFileHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        Log.d("dddd", "onCheckedChanged: "+specificFile.getMyFile().getFile().getPath());
                        specificFile.setSelected(isChecked);
                        if (isChecked) {
                            // item is selected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, true);
                        } else {
                            // item is unselected
                            iClickListener.onIClickListener(compoundButton, specificFile, position, false);
                        }
                    }
                });

                // Row taps are routed through the checkbox as in the other rows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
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
                break;
        }
    }



    /**
     * The row count follows the current list, so it changes as soon as updateList swaps the list
     * in.
     */
    @Override
    public int getItemCount() {
        return filesList.size();
    }

    /**
     * Swaps in the new list object and redraws every row with notifyDataSetChanged, since no diff
     * is computed; selection flags come from the new list's elements, and an empty list leaves no
     * rows.
     */
    public void updateList(ArrayList<SpecificFile> list) {
        Log.d("Specific Adapter", "updateList: "+list.size());
        filesList = list;
        Log.d("Specific Adapter", "File list: "+filesList.size());
        notifyDataSetChanged();
    }

    /**
     * Clears the flag on the model and rebinds that row; because binding detaches the checkbox
     * listener before setChecked, this does not trigger the callback. pos must be a valid index in
     * filesList, or get throws.
     */
    public void uncheckItems(int pos) {
        filesList.get(pos).setSelected(false);
        notifyItemChanged(pos);
    }


    /**
     * Returns the file type code itself for the six handled codes and -1 for anything else. Codes
     * 13 and -1 have no dedicated holder, so both end up as TextFileHolder rows.
     */
    @Override
    public int getItemViewType(int position) {

        if (filesList.get(position).getMyFile().getFileType() == 8) {
            return 8;
        } else if (filesList.get(position).getMyFile().getFileType() == 14) {
            return 14;
        } else if (filesList.get(position).getMyFile().getFileType() == 9) {
            return 9;
        } else if (filesList.get(position).getMyFile().getFileType() == 1) {
            return 1;
        } else if (filesList.get(position).getMyFile().getFileType() == 13) {
            return 13;
        } else if (filesList.get(position).getMyFile().getFileType() == 0) {
            return 0;
        }
        return -1;

    }

    /**
     * Looks up the row's views once when the layout is inflated, so binding only sets values and
     * listeners.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview, imgInfo;
        TextView tv_folder, tv_filSize, tv_view;
        CheckBox cb_selected;

        ImageFileHolder(View view) {
            super(view);

            img_preview = view.findViewById(R.id.img_preview);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_view = view.findViewById(R.id.tv_view);
            cb_selected = view.findViewById(R.id.cb_selected);
            imgInfo = view.findViewById(R.id.imgInfo);
            tv_filSize = view.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Uses the same view ids as the image layout, including img_preview.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        ImageView img_preview, imgInfo;
        TextView tv_folder, tv_filSize, tv_view;
        CheckBox cb_selected;

        VideoFileHolder(View view) {
            super(view);

            img_preview = view.findViewById(R.id.img_preview);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_view = view.findViewById(R.id.tv_view);
            cb_selected = view.findViewById(R.id.cb_selected);
            imgInfo = view.findViewById(R.id.imgInfo);
            tv_filSize = view.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Has no preview view; the document layout it binds is also used by TextFileHolder.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_filSize, tv_view;
        CheckBox cb_selected;

        DocumentFileHolder(View view) {
            super(view);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_view = view.findViewById(R.id.tv_view);
            cb_selected = view.findViewById(R.id.cb_selected);
            imgInfo = view.findViewById(R.id.imgInfo);
            tv_filSize = view.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Same view set as DocumentFileHolder, bound to the audio layout.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_filSize, tv_view;
        CheckBox cb_selected;

        AudioFileHolder(View view) {
            super(view);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_view = view.findViewById(R.id.tv_view);
            cb_selected = view.findViewById(R.id.cb_selected);
            imgInfo = view.findViewById(R.id.imgInfo);
            tv_filSize = view.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Same view set as DocumentFileHolder, bound to the apk layout.
     */
    class ApkFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_filSize, tv_view;
        CheckBox cb_selected;

        ApkFileHolder(View view) {
            super(view);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_view = view.findViewById(R.id.tv_view);
            cb_selected = view.findViewById(R.id.cb_selected);
            imgInfo = view.findViewById(R.id.imgInfo);
            tv_filSize = view.findViewById(R.id.tv_file_size);
        }
    }

    /**
     * Binds the document layout inflated in onCreateViewHolder's fallback branch.
     */
    class TextFileHolder extends RecyclerView.ViewHolder {
        ImageView imgInfo;
        TextView tv_folder, tv_filSize, tv_view;
        CheckBox cb_selected;

        TextFileHolder(View view) {
            super(view);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_view = view.findViewById(R.id.tv_view);
            cb_selected = view.findViewById(R.id.cb_selected);
            imgInfo = view.findViewById(R.id.imgInfo);
            tv_filSize = view.findViewById(R.id.tv_file_size);
        }
    }

    // Method to show FilePropertiesDialog
    private void showPropertiesDialog(SpecificFile specificFile) {
        // Builds FilePropertiesDialog with the activity and the row's MyFile; the instance is not
        // kept by the adapter.
        new FilePropertiesDialog(activity, specificFile.getMyFile());
    }


    /**
     * Replaces any earlier listener; only one receiver of selection changes exists at a time.
     */
    public void setOnIClickListener(IClickListener iClickListener) {
        this.iClickListener = iClickListener;
    }

    /**
     * Receives every user checkbox change from any row type.
     */
    public interface IClickListener {
        /**
         * view is the checkbox that changed, position is the adapter position captured when the
         * row was bound, and isSelected equals the flag just written to specificFile.
         */
        void onIClickListener(View view, SpecificFile specificFile, int position, boolean isSelected);
    }
}
