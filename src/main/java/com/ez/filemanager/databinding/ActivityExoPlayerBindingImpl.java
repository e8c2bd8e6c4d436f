/*
 * Binds the player screen's layout to ActivityExoPlayerBinding by locating its twenty-one
 * id-bearing views in one pass over the inflated tree and handing them to the base constructor.
 * The root ConstraintLayout is kept privately as mboundView0 rather than exposed. The layout
 * declares no variables or observed fields, so rebinding does no view work. invalidateAll marks
 * the binding dirty and schedules a rebind, and executeBindings just clears the flag that
 * hasPendingBindings reads.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityExoPlayerBindingImpl extends ActivityExoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 21, with 0 reserved for the root, which is why mapBindings
        // below is asked for 22 slots. An id missing from the inflated tree would leave its slot
        // null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clOptions, 1);
        sViewsWithIds.put(R.id.audio_name_text_view, 2);
        sViewsWithIds.put(R.id.lottie_running, 3);
        sViewsWithIds.put(R.id.audio_name_text_view_min, 4);
        sViewsWithIds.put(R.id.artist_name_text_view_min, 5);
        sViewsWithIds.put(R.id.prev_image_view, 6);
        sViewsWithIds.put(R.id.back_15_image_view, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.tvStart, 9);
        sViewsWithIds.put(R.id.tvEnd, 10);
        sViewsWithIds.put(R.id.play_pause_top_space, 11);
        sViewsWithIds.put(R.id.play_pause_layout, 12);
        sViewsWithIds.put(R.id.play_pause_image_view, 13);
        sViewsWithIds.put(R.id.play_pause_bottom_space, 14);
        sViewsWithIds.put(R.id.forward_15_image_view, 15);
        sViewsWithIds.put(R.id.next_image_view, 16);
        sViewsWithIds.put(R.id.top_frame_layout, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
        sViewsWithIds.put(R.id.iv_delete, 20);
        sViewsWithIds.put(R.id.banner_container, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityExoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are paired by parameter position. The first argument, artistNameTextViewMin, reads
        // slot 5, the slot R.id.artist_name_text_view_min received above. The two Space views come
        // from the androidx.legacy package to match the base fields' types.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.legacy.widget.Space) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.legacy.widget.Space) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is registered on the root before invalidateAll, so the scheduled rebind runs
        // on a fully constructed binding that can be found from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 replaces the all-ones starting value. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and then ignored, since the layout has no variables
        // to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch reflects a local field count of zero: no observable ever registers, so
        // no change can mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
