/*
 * Maps the video viewer layout into an eight-slot array. The root ConstraintLayout in slot 0 is
 * passed to the parent as a view field rather than being kept here, and is reached afterwards as
 * mainLayout. The other seven slots hold a VideoView, an options container, three images, a name
 * label and a banner view. The binding shares no values with the views and only tracks whether a
 * rebind is pending.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityVideoViewerBindingImpl extends ActivityVideoViewerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven IDs map to slots 1 to 7. R.id.vdVw, for example, takes slot 1, and that slot is
        // cast to VideoView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vdVw, 1);
        sViewsWithIds.put(R.id.clOptions, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tvVideoName, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.banner_container, 7);
    }

    public ActivityVideoViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the highest slot, 7, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVideoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The banner view from slot 7 is the first argument, and the root from slot 0 is the
        // sixth. Moving a view in the table without changing this list would pass it to the wrong
        // parameter or fail its cast.
        super(bindingComponent, root, 0
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[1]
            );
        // mainLayout was set from slot 0 by the parent constructor, so the root's tag is cleared
        // through that field.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind. hasPendingBindings returns true until
        // executeBindings resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
