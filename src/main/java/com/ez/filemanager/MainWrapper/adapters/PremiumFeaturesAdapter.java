/*
 * Shows each premium feature's value string as one text row in a RecyclerView. The list given to
 * the constructor is read directly by getItemCount and onBindViewHolder. Every row uses the same
 * view type and the item_premium_feature layout, and binding only sets the row's text.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.MainWrapper.entities.PremiumSettings;
import com.calverel.file.manager.explorer.R;

import java.util.List;

public class PremiumFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private final List<PremiumSettings.PremiumFeature> featuresList;

    @Override
    public int getItemViewType(int position) {
        // A single constant type means every recycled holder is a FeatureViewHolder, which the
        // cast in onBindViewHolder relies on.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The context argument is not stored; only the list reference is kept.
     */
    public PremiumFeaturesAdapter(Context context, List<PremiumSettings.PremiumFeature> items){

        this.featuresList = items;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_premium_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String text = featuresList.get(position).getValue();
        // Any exception while casting or setting text is printed, and the row keeps the text it
        // had before.
        try {
            FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
            featureViewHolder.tvFeature.setText(text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder{
        TextView tvFeature;
        FeatureViewHolder(@NonNull View itemView){
            super(itemView);
            tvFeature = itemView.findViewById(R.id.tvFeature);
        }
    }
}
