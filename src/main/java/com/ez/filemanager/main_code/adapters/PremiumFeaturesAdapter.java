/*
 * Shows one text row for each premium feature in the list passed in. onCreateViewHolder inflates
 * the feature item layout and wraps it in a FeatureViewHolder, which looks up the TextView once.
 * onBindViewHolder then writes that feature's value into the cached TextView.
 */
package com.ez.filemanager.main_code.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.main_code.entities.PremiumSettings;
import com.calverel.file.manager.explorer.R;

import java.util.List;

public class PremiumFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list is kept by reference, so the row count and text follow whatever the list holds when
     * the RecyclerView asks.
     */
    private final List<PremiumSettings.PremiumFeature> featuresList;

    public PremiumFeaturesAdapter(Context context, List<PremiumSettings.PremiumFeature> featuresList) {
        this.featuresList = featuresList;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder comes from onCreateViewHolder as a
        // FeatureViewHolder, and the cast in onBindViewHolder holds.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premium_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String str_feature = featuresList.get(position).getValue();
        // Any exception thrown while setting the text is printed and not rethrown, so binding
        // moves on to the next row.
        try {
            ((FeatureViewHolder) holder).tvFeature.setText(str_feature);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }


    /**
     * Looks up tvFeature once in the constructor, so later binds don't search the view tree again.
     */
    static class FeatureViewHolder extends RecyclerView.ViewHolder {

        TextView tvFeature;

        FeatureViewHolder(View itemView) {
            super(itemView);
            tvFeature = itemView.findViewById(R.id.tvFeature);
        }
    }

}
