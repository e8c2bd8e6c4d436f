/*
 * Shows groups of duplicate files in a vertical list, one row per group with its name and a
 * horizontal strip of that group's files. Each row builds a nested DuplicateFilesListAdapter over
 * the group's files. Taps and long presses on those files go to a single listener set on this
 * adapter, so the screen handles them in one place.
 */
package com.ez.filemanager.main_code.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.main_code.entities.Duplicate;
import com.ez.filemanager.main_code.entities.SpecificFile;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class DuplicateFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "duppp";
    private Context context;
    /**
     * After construction this holds the same list object the caller passed in, so changes the
     * caller makes to it appear on the next notify.
     */
    private ArrayList<Duplicate> duplicateFilesList = new ArrayList<>();
    private DuplicateFilesListAdapter.IClickListener iClickListener;


    public DuplicateFilesAdapter(Context context, ArrayList<Duplicate> duplicateFilesList) {
        this.context = context;
        this.duplicateFilesList.clear();
        this.duplicateFilesList = duplicateFilesList;
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Caches the group-name label and the nested file strip so binding doesn't repeat the view
     * lookups.
     */
    class DuplicateFilesViewHolder extends RecyclerView.ViewHolder {

        TextView tvFileName;
        RecyclerView rvFiles;

        DuplicateFilesViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            rvFiles = itemView.findViewById(R.id.rv_files);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duplicate_file, parent, false);

        return new DuplicateFilesViewHolder(view);
    }

    /**
     * Any exception while binding, such as the context not being an Activity in the cast below, is
     * recorded to Crashlytics. The row then stays as bound up to that point.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            final Duplicate duplicateFiles = duplicateFilesList.get(position);

            final DuplicateFilesViewHolder itemHolder = (DuplicateFilesViewHolder) holder;

            if (duplicateFiles.getFileName() != null) {
                itemHolder.tvFileName.setText(duplicateFiles.getFileName());
            }
            // The nested strip is only built for a group that has at least one file. Each bind
            // creates a fresh inner adapter and layout manager.
            if (duplicateFiles.getFilesList() != null && duplicateFiles.getFilesList().size() > 0) {
                final DuplicateFilesListAdapter adapter = new DuplicateFilesListAdapter((Activity) context, duplicateFiles.getFilesList());
                itemHolder.rvFiles.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.rvFiles.setAdapter(adapter);
                // Passes the view, file, inner position and long-press flag unchanged to the outer
                // listener, so setOnIClickListener must have been called before any file can be
                // tapped.
                adapter.setOnIClickListener(new DuplicateFilesListAdapter.IClickListener() {
                    @Override
                    public void onIClickListener(View view, SpecificFile file, int position, boolean longPressed) {
                        if (longPressed) {

                            iClickListener.onIClickListener(view, file, position, true);
                        } else {
                            iClickListener.onIClickListener(view, file, position, false);
                        }

                    }
                });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public int getItemCount() {
        return duplicateFilesList.size();
    }

    /**
     * Every row uses the same layout, so the view type is always 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Logs the size of the list held now, then tells RecyclerView to rebind every row from it.
     */
    public void updateList(ArrayList<Duplicate> list) {
        Log.d(TAG, "onPostExecute: adapterList size before=>" + duplicateFilesList.size());
        notifyDataSetChanged();
    }


    public void setOnIClickListener(DuplicateFilesListAdapter.IClickListener listener) {
        this.iClickListener = listener;
    }

}
