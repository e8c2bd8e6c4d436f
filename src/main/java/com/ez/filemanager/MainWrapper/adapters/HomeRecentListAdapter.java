/*
 * Feeds a vertical RecyclerView of recent-file sections, where each row is either a category
 * (photos, videos, music, document) that holds its own nested list or an ad slot. getItemViewType
 * turns each model's file-type string into a numeric code, onCreateViewHolder inflates the layout
 * for that code, and onBindViewHolder either fills the row's inner RecyclerView through a new
 * RecentFilesAdapter or shows an empty-state label. Ad rows are filled according to their adapter
 * position, and the row view's tag marks a slot whose ad work has already run. updateList swaps
 * the whole backing list and redraws every row.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.AppConstants;
import com.ez.filemanager.MainWrapper.utils.RecentFileModel;
import com.ez.filemanager.MainWrapper.utils.SharedPrefHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class HomeRecentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is stored by reference, and updateList replaces the reference, so the
     * adapter always reads whichever list was handed in last.
     */
    private List<RecentFileModel> filtered_items;

    public HomeRecentListAdapter(Context context, List<RecentFileModel> items) {
        this.context = context;
        this.filtered_items = items;
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, which returns RecyclerView.NO_ID because stable ids are
        // never enabled here.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cases match the codes returned by getItemViewType; an unknown file type yields -1
        // and falls through to the document layout below, so every row still gets a holder.
        switch (viewType) {
            case 8:
                return new ImageFileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_image_holder, parent, false));
            case 1:
                return new AudioFileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_audio_holder, parent, false));
            case 14:
                return new VideoFileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_video_holder, parent, false));
            case 12:
                return new DocumentFileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_document_holder, parent, false));
            case 111:
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_view, parent, false));
        }
        return new DocumentFileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_document_holder, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is read for every row, ad rows included, though only the category branches use
        // it.
        RecentFileModel model = filtered_items.get(position);
        switch (holder.getItemViewType()) {
            case 8:
                ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
                // An empty filtered list hides the inner RecyclerView and shows tvNoFile instead;
                // otherwise a fresh RecentFilesAdapter is attached on every bind, so rebinding
                // always reflects the model's current items.
                if (model.getFiltered_items().size() > 0) {
                    imageFileHolder.rvPhotos.setVisibility(View.VISIBLE);
                    imageFileHolder.tvNoFile.setVisibility(View.GONE);
                    RecentFilesAdapter adapter = new RecentFilesAdapter(context, model.getFiltered_items());
                    imageFileHolder.rvPhotos.setAdapter(adapter);
                } else {
                    imageFileHolder.rvPhotos.setVisibility(View.GONE);
                    imageFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                AudioFileHolder audioFileHolder = (AudioFileHolder) holder;
                // Same visible-or-empty pattern as the photo row, applied to the music list.
                if (model.getFiltered_items().size() > 0) {
                    audioFileHolder.rvMusicFiles.setVisibility(View.VISIBLE);
                    audioFileHolder.tvNoFile.setVisibility(View.GONE);
                    RecentFilesAdapter adapter = new RecentFilesAdapter(context, model.getFiltered_items());
                    audioFileHolder.rvMusicFiles.setAdapter(adapter);
                } else {
                    audioFileHolder.rvMusicFiles.setVisibility(View.GONE);
                    audioFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }
                break;
            case 14:
                VideoFileHolder videoFileHolder = (VideoFileHolder) holder;
                // Same visible-or-empty pattern, applied to the video list.
                if (model.getFiltered_items().size() > 0) {
                    videoFileHolder.rvVideos.setVisibility(View.VISIBLE);
                    videoFileHolder.tvNoFile.setVisibility(View.GONE);
                    RecentFilesAdapter adapter = new RecentFilesAdapter(context, model.getFiltered_items());
                    videoFileHolder.rvVideos.setAdapter(adapter);
                } else {
                    videoFileHolder.rvVideos.setVisibility(View.GONE);
                    videoFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }
                break;
            case 12:
                DocumentFileHolder documentFileHolder = (DocumentFileHolder) holder;
                // Same visible-or-empty pattern, applied to the document list; unknown types also
                // land on this holder but are never bound here, because their view type is -1.
                if (model.getFiltered_items().size() > 0) {
                    documentFileHolder.rvDocumentFiles.setVisibility(View.VISIBLE);
                    documentFileHolder.tvNoFile.setVisibility(View.GONE);
                    RecentFilesAdapter adapter = new RecentFilesAdapter(context, model.getFiltered_items());
                    documentFileHolder.rvDocumentFiles.setAdapter(adapter);
                } else {
                    documentFileHolder.rvDocumentFiles.setVisibility(View.GONE);
                    documentFileHolder.tvNoFile.setVisibility(View.VISIBLE);
                }
                break;
            case 111:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // The ad content depends on the row's adapter position, not on the model: position
                // 1 loads a native ad with a specific ad unit, position 4 prefers the custom
                // promotion with a native fallback, and position 6 loads a native ad in the
                // media-browse layout. Ad rows at any other position are left as inflated.
                switch (position) {
                    case 1:
                        // Native ads load only when the stored flag reads exactly 1.
                        if (SharedPrefHelper.readLong("show_native_ads") == 1) {
                            // The tag is set to an empty string before loading, so a later bind of
                            // the same view sees a non-null tag and does not request another ad.
                            if (adViewHolder.itemView.getTag() == null) {
                                adViewHolder.itemView.setTag("");
                                // Casting context to Activity means this adapter must be created
                                // with an Activity whenever ad rows are present.
                                AdsManager.getInstance().loadNative(adViewHolder.adFrame,adViewHolder.shimmerFrameLayout, ((Activity) context).getLayoutInflater(), R.layout.native_ad_home,false,context.getString(R.string.admob_adunit_native_home_2));
                            }
                        }
                        break;

                    case 4:
                        // Here the tag is set before either branch is checked, so the slot is
                        // marked as handled even when neither the promotion nor the native ad is
                        // shown.
                        if (adViewHolder.itemView.getTag() == null) {
                            adViewHolder.itemView.setTag("");
                            int sessions = SharedPrefHelper.readInteger("number_of_sessions");
                            // The promotion needs a model with a non-empty URL, ads not disabled,
                            // the model active, and a session count of 1, 2 or a multiple of 5.
                            // For example, 10 sessions shows it, 7 does not, and 0 also passes
                            // because 0 % 5 == 0.
                            if (AppConstants.CP_AD_MODEL != null && !AppConstants.CP_AD_MODEL.getUrl().equals("") && !SharedPrefHelper.readBoolean("is_ads_disabled") && AppConstants.CP_AD_MODEL.isActive() && (sessions == 1 || sessions == 2 || sessions % 5 == 0)) {
                                adViewHolder.layout_cp_ad.setVisibility(View.VISIBLE);
                                adViewHolder.tvCpTitle.setText(AppConstants.CP_AD_MODEL.getTitle());
                                // The description is prefixed with "Ad - " so the promotion is
                                // labelled as an ad.
                                adViewHolder.tvCpDesc.setText("Ad - " + AppConstants.CP_AD_MODEL.getDescription());
                                adViewHolder.btn_cp_ad_ctr.setText(AppConstants.CP_AD_MODEL.getCtr_text());
                                Glide.with(context).load(AppConstants.CP_AD_MODEL.getIcon()).placeholder(R.drawable.ic_folder_white_24dp).into(adViewHolder.imgCpAd);

                                // The title, description, icon and button all route to
                                // openCpClick, so a tap anywhere on the promotion opens the same
                                // URL.
                                adViewHolder.tvCpTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openCpClick();
                                    }
                                });
                                adViewHolder.tvCpDesc.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openCpClick();
                                    }
                                });
                                adViewHolder.imgCpAd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openCpClick();
                                    }
                                });
                                adViewHolder.btn_cp_ad_ctr.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openCpClick();
                                    }
                                });
                            } else if (SharedPrefHelper.readLong("show_native_ads") == 1) {
                                // Fallback when the promotion conditions fail: load a native ad
                                // and hide the promotion layout.
                                AdsManager.getInstance().loadNative(adViewHolder.adFrame, adViewHolder.shimmerFrameLayout, ((Activity) context).getLayoutInflater(), R.layout.native_ad_home, true);
                                adViewHolder.layout_cp_ad.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 6:
                        if (SharedPrefHelper.readLong("show_native_ads") == 1) {
                            if (adViewHolder.itemView.getTag() == null) {
                                Log.d("HomeRecentListAdapter", "onBindViewHolder: eee");
                                adViewHolder.itemView.setTag("");
                                // The native frame is shown and the promotion layout hidden before
                                // loading, so only the native ad occupies this slot.
                                adViewHolder.adFrame.setVisibility(View.VISIBLE);
                                adViewHolder.layout_cp_ad.setVisibility(View.GONE);
                                AdsManager.getInstance().loadNative(adViewHolder.adFrame, adViewHolder.shimmerFrameLayout, ((Activity) context).getLayoutInflater(), R.layout.native_ad_layout_media_browse, true);
                            }
                        }
                }


                break;
        }
    }

    @Override
    public int getItemCount() {
        // Logs the list size on every call, and the RecyclerView calls this often.
        Log.d("ddddd", "getItemCount: " + filtered_items.size());
        return filtered_items.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which rebuilds each category's nested adapter; ad
     * rows keep their tag and so do not reload.
     */
    public void updateList(ArrayList<RecentFileModel> list) {
        filtered_items = list;
        notifyDataSetChanged();
    }

    // View types: 8 photos, 14 videos, 1 music, 12 documents, 111 ad slot
    @Override
    public int getItemViewType(int position) {

        // Each check reads getFileType again and compares it without regard to case, so "Photos"
        // and "photos" both map to 8.
        if (filtered_items.get(position).getFileType().equalsIgnoreCase("photos")) {
            return 8;
        }
        if (filtered_items.get(position).getFileType().equalsIgnoreCase("videos")) {
            return 14;
        }
        if (filtered_items.get(position).getFileType().equalsIgnoreCase("music")) {
            return 1;
        }
        if (filtered_items.get(position).getFileType().equalsIgnoreCase("document")) {
            return 12;
        }
        if (filtered_items.get(position).getFileType().equalsIgnoreCase("ad")) {
            return 111;
        }
        // Any unrecognised type string gets -1, which onCreateViewHolder treats as a document row.
        return -1;
    }

    /**
     * Caches the views of the photo section layout so binding avoids repeated findViewById calls;
     * the other category holders follow the same shape with their own list id.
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

    /**
     * Holds both the native-ad container with its shimmer placeholder and the custom promotion
     * layout; binding decides which one is visible for the row's position.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adFrame;
        ConstraintLayout layout_cp_ad;
        TextView tvCpTitle, tvCpDesc;
        Button btn_cp_ad_ctr;
        ImageView imgCpAd;
        ShimmerFrameLayout shimmerFrameLayout;

        AdViewHolder(View itemView) {
            super(itemView);
            adFrame = itemView.findViewById(R.id.adFrame);
            layout_cp_ad = itemView.findViewById(R.id.layout_cp_ad);
            tvCpTitle = itemView.findViewById(R.id.tvCpTitle);
            tvCpDesc = itemView.findViewById(R.id.tvCpDesc);
            btn_cp_ad_ctr = itemView.findViewById(R.id.btn_cp_ad_ctr);
            imgCpAd = itemView.findViewById(R.id.imgCpAd);
            shimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container);
        }
    }
    /**
     * Sends an analytics event and then opens the promotion URL with ACTION_VIEW. Any exception,
     * such as no app being able to handle the URL or the promotion model being null, is recorded
     * to Crashlytics instead of propagating to the click handler.
     */
    private void openCpClick() {
        try {
            AnalyticsManager.getInstance().sendAnalytics("HomeRecentListAdapter", "cp_ad_home");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.CP_AD_MODEL.getUrl())));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
