/*
 * Shows a vertical list of duplicate-file groups in which null entries become native ad slots.
 * getItemViewType maps a null entry to type 1 and any other entry to type 0, and
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder then either requests an
 * ad once per ad view or fills in the group's name and a nested horizontal list of its files.
 * Clicks in every nested list go to the single listener given to setOnIClickListener, which has to
 * be set before any file is tapped. Exceptions thrown while creating or binding views are recorded
 * with Crashlytics.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.MainWrapper.entities.Duplicate;
import com.ez.filemanager.MainWrapper.entities.SpecificFile;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class DuplicateFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One listener shared by all nested file lists; it receives both short and long clicks.
     */
    private DuplicateFilesListAdapter.IClickListener iClickListener;

    public void setOnIClickListener(DuplicateFilesListAdapter.IClickListener clickListener) {
        this.iClickListener = clickListener;
    }

    private Context context;
    /**
     * Kept as the caller's list reference; a null entry marks a position that shows an ad instead
     * of a group.
     */
    private ArrayList<Duplicate> duplicateFilesList;

    public DuplicateFilesAdapter(Context context, ArrayList<Duplicate> listItems) {
        this.context = context;
        this.duplicateFilesList = listItems;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Any type other than 1, which here means 0, gets the duplicate-group layout.
            if (viewType != 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duplicate_file, parent, false);
                return new DuplicateFilesViewHolder(v);
            } else {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_root, parent, false);
                return new AdHolder(v1);
            }
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For an ad position this is null, and only the non-ad branch reads it.
            Duplicate duplicateFiles = duplicateFilesList.get(position);

            if (holder.getItemViewType() == 1) {

                // An empty-string tag marks a view that has already requested an ad, so rebinding
                // the recycled view does not load another one.
                if (holder.itemView.getTag() == null) {
                    AdHolder adHolder = (AdHolder) holder;
                    holder.itemView.setTag("");
                    // Casts context to Activity to reach its layout inflater, so the adapter needs
                    // an Activity as its context.
                    AdsManager.getInstance().loadNative(adHolder.layout, adHolder.shimmer_view_container, ((Activity) context).getLayoutInflater(),
                            R.layout.native_ad_layout, true);
                }
            } else {

                DuplicateFilesViewHolder duplicateFilesViewHolder = (DuplicateFilesViewHolder) holder;

                if (duplicateFiles.getFileName() != null) {
                    duplicateFilesViewHolder.tvFileName.setText(duplicateFiles.getFileName());
                }
                // A new nested adapter and horizontal layout manager are created on each bind of a
                // group that has at least one file.
                if (duplicateFiles.getFilesList() != null && duplicateFiles.getFilesList().size() > 0) {

                    DuplicateFilesListAdapter duplicateFilesListAdapter = new DuplicateFilesListAdapter(
                            context,
                            duplicateFiles.getFilesList());

                    duplicateFilesViewHolder.rvFiles.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    duplicateFilesViewHolder.rvFiles.setAdapter(duplicateFilesListAdapter);

                    duplicateFilesListAdapter.setOnIClickListener(new DuplicateFilesListAdapter.IClickListener() {
                        @Override
                        public void onIClickListener(View view, SpecificFile file, int size, boolean isLongClick) {
                            // Both branches forward the same view, file and size, passing the
                            // long-click flag on unchanged.
                            if (isLongClick) {
                                iClickListener.onIClickListener(view, file, size, true);
                            } else {
                                iClickListener.onIClickListener(view, file, size, false);
                            }
                        }
                    });
                }
            }

        } catch (
                Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // null entries are ad slots
        if (duplicateFilesList.get(position) == null) {
            // Type 1 means ad, type 0 means file group; for example, entries [group, null, group]
            // give types 0, 1, 0.
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Ad slots count as items because they are null entries in the same list.
        return duplicateFilesList.size();
    }

    class DuplicateFilesViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        RecyclerView rvFiles;

        DuplicateFilesViewHolder(View itemView) {
            super(itemView);

            tvFileName = itemView.findViewById(R.id.tv_file_name);
            rvFiles = itemView.findViewById(R.id.rv_files);
        }
    }

    class AdHolder extends RecyclerView.ViewHolder {
        /**
         * Container into which AdsManager.loadNative places the native ad.
         */
        FrameLayout layout;
        /**
         * Placeholder view passed to AdsManager.loadNative together with the ad container.
         */
        ShimmerFrameLayout shimmer_view_container;

        AdHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.add_root);
            shimmer_view_container = itemView.findViewById(R.id.shimmer_view_container);
        }
    }
}
