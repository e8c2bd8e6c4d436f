/*
 * Shows a list of recent-file sections, one row per RecentFileModel, where each row is a category
 * (photos, videos, music or document) holding its own nested RecyclerView of files.
 * getItemViewType maps each model's list type string, ignoring case, to a numeric view type.
 * onCreateViewHolder inflates the matching layout and holder for that number. onBindViewHolder
 * casts the holder by the same number and either attaches a new RecentFilesAdapter over the
 * model's files or shows the empty-text view. The caller's list is held by reference, and
 * updateList swaps it and forces a full rebind.
 */
package com.ez.filemanager.main_code.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.main_code.utils.RecentFileModel;
import com.calverel.file.manager.explorer.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRecentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every nested RecentFilesAdapter built during binding.
     */
    private final Activity activity;
    /**
     * Held by reference, not copied. Edits the caller makes to this list appear only after a
     * notify call or after updateList replaces it.
     */
    private List<RecentFileModel> filtered_items;


    public HomeRecentListAdapter(Activity activity, List<RecentFileModel> filtered_items) {
        this.activity = activity;
        this.filtered_items = filtered_items;

    }

    @Override
    public long getItemId(int position) {
        // Delegates to the RecyclerView default, so rows get no stable ids.
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType: 1 is music, 8 photos, 12 document and 14 videos.
        // Any other value, such as -1 for an unmatched list type, falls to the document layout.
        switch (viewType) {
            case 1: {
                final View normalHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_audio_holder, parent, false);
                return new AudioFileHolder(normalHolder);
            }
            case 8: {
                final View normalHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_image_holder, parent, false);
                return new ImageFileHolder(normalHolder);
            }
            case 12: {
                final View normalHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_document_holder, parent, false);
                return new DocumentFileHolder(normalHolder);
            }
            case 14: {
                final View normalHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_video_holder, parent, false);
                return new VideoFileHolder(normalHolder);
            }
            default: {
                final View normalHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_document_holder, parent, false);
                return new DocumentFileHolder(normalHolder);
            }


        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes filtered_items directly, so the list must not shrink without the
        // adapter being notified.
        RecentFileModel model = filtered_items.get(position);
        // A holder's view type is the one it was created with, so each cast below matches the
        // holder class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 1:
                AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                // Both visibilities are set in each branch because recycled holders may still
                // carry the opposite state from an earlier row.
                if (model.getFilesList().size()>0){
                    audioFileHolder.rvMusicFiles.setVisibility(View.VISIBLE);
                    audioFileHolder.tvNoFile.setVisibility(View.GONE);

                    // A new nested adapter is built on every bind, so a row scrolled back into
                    // view rebuilds its inner list from model.getFilesList().
                    RecentFilesAdapter recentFilesAdapter = new RecentFilesAdapter(activity, model.getFilesList());

                    audioFileHolder.rvMusicFiles.setAdapter(recentFilesAdapter);
                } else {
                    audioFileHolder.rvMusicFiles.setVisibility(View.GONE);
                    audioFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }


                break;

            // Photos rows follow the same show-or-empty pattern as music.
            case 8:
                ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                if (model.getFilesList().size()>0){
                    imageFileHolder.rvPhotos.setVisibility(View.VISIBLE);
                    imageFileHolder.tvNoFile.setVisibility(View.GONE);

                    RecentFilesAdapter recentFilesAdapter = new RecentFilesAdapter(activity, model.getFilesList());

                    imageFileHolder.rvPhotos.setAdapter(recentFilesAdapter);
                } else {
                    imageFileHolder.rvPhotos.setVisibility(View.GONE);
                    imageFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }


                break;
            // Document rows follow the same pattern. A row of type -1 also uses a document-style
            // holder, but no case below matches -1, so that holder is not bound here.
            case 12:
                DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                if (model.getFilesList().size()>0){
                    documentFileHolder.rvDocumentFiles.setVisibility(View.VISIBLE);
                    documentFileHolder.tvNoFile.setVisibility(View.GONE);

                    RecentFilesAdapter recentFilesAdapter = new RecentFilesAdapter(activity, model.getFilesList());

                    documentFileHolder.rvDocumentFiles.setAdapter(recentFilesAdapter);
                } else {
                    documentFileHolder.rvDocumentFiles.setVisibility(View.GONE);
                    documentFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }

                break;
            // Video rows are the last case, so the missing break has no effect.
            case 14:
                VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                if (model.getFilesList().size()>0){
                    videoFileHolder.rvVideos.setVisibility(View.VISIBLE);
                    videoFileHolder.tvNoFile.setVisibility(View.GONE);

                    RecentFilesAdapter recentFilesAdapter = new RecentFilesAdapter(activity, model.getFilesList());

                    videoFileHolder.rvVideos.setAdapter(recentFilesAdapter);
                } else {
                    videoFileHolder.rvVideos.setVisibility(View.GONE);
                    videoFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }

        }

    }

    @Override
    public int getItemCount() {
        // The list size is logged on every call.
        Log.d("ddddd", "getItemCount: "+filtered_items.size());
        return filtered_items.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also recreates each row's nested
     * adapter.
     */
    public void updateList(ArrayList<RecentFileModel> list) {
        filtered_items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "Photos" and "PHOTOS" both give 8. A null list type would
        // throw here, because equalsIgnoreCase is called on it.
        if (filtered_items.get(position).getListType().equalsIgnoreCase("photos")){
            return 8;
        }else if (filtered_items.get(position).getListType().equalsIgnoreCase("videos")){
            return 14;
        }else if (filtered_items.get(position).getListType().equalsIgnoreCase("music")){
            return 1;
        }else if (filtered_items.get(position).getListType().equalsIgnoreCase("document")){
            return 12;
        }else {
            // Any other list type gives -1, which onCreateViewHolder maps to the document layout.
            return -1;
        }
    }

    /**
     * Finds its views by id in the photos layout. Like the other three holders, it has a nested
     * list, an empty-text view and an info icon.
     */
    class ImageFileHolder extends RecyclerView.ViewHolder {
        RecyclerView rvPhotos;
        TextView tvNoFile;
        ImageView imgInfo;

        ImageFileHolder(View itemView) {
            super(itemView);
            rvPhotos = itemView.findViewById(R.id.rvPhotos);
            tvNoFile = itemView.findViewById(R.id.tvNoFile);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }
    /**
     * Holder for the videos layout, with rvVideos as its nested list.
     */
    class VideoFileHolder extends RecyclerView.ViewHolder {
        RecyclerView rvVideos;
        TextView tvNoFile;
        ImageView imgInfo;

        VideoFileHolder(View itemView) {
            super(itemView);
            rvVideos = itemView.findViewById(R.id.rvVideos);
            tvNoFile = itemView.findViewById(R.id.tvNoFile);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }
    /**
     * Holder for the music layout, with rvMusicFiles as its nested list.
     */
    class AudioFileHolder extends RecyclerView.ViewHolder {
        RecyclerView rvMusicFiles;
        TextView tvNoFile;
        ImageView imgInfo;

        AudioFileHolder(View itemView) {
            super(itemView);
            rvMusicFiles = itemView.findViewById(R.id.rvMusicFiles);
            tvNoFile = itemView.findViewById(R.id.tvNoFile);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }
    /**
     * Holder for the document layout, which is also used for the default view type.
     */
    class DocumentFileHolder extends RecyclerView.ViewHolder {
        RecyclerView rvDocumentFiles;
        TextView tvNoFile;
        ImageView imgInfo;

        DocumentFileHolder(View itemView) {
            super(itemView);
            rvDocumentFiles = itemView.findViewById(R.id.rvDocumentFiles);
            tvNoFile = itemView.findViewById(R.id.tvNoFile);
            imgInfo = itemView.findViewById(R.id.imgInfo);
        }
    }

}
