/*
 * Fills the file-picker binding's thirteen view fields by scanning the inflated tree once, using
 * the ids listed in sViewsWithIds to place each view in a numbered slot. The private constructor
 * casts the slots into the base class and keeps the root ConstraintLayout in mboundView0. Dirty
 * tracking exists only to satisfy ViewDataBinding: with nothing bound, a rebind just resets
 * mDirtyFlags.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityFilePickerBindingImpl extends ActivityFilePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the thirteen ids fill slots 1 through 13 and the array
        // passed to mapBindings holds 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.hsPath, 4);
        sViewsWithIds.put(R.id.tvPath, 5);
        sViewsWithIds.put(R.id.tvFolderFileCount, 6);
        sViewsWithIds.put(R.id.pbSearch, 7);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.rvFiles, 9);
        sViewsWithIds.put(R.id.llNoFile, 10);
        sViewsWithIds.put(R.id.clPerformAction, 11);
        sViewsWithIds.put(R.id.btnPerformAction, 12);
        sViewsWithIds.put(R.id.banner_container, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFilePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFilePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: the swipe-refresh layout comes first but reads slot
        // 8, and the toolbar, tenth, reads slot 1. Moving a line here without moving its parameter
        // hands a view to the wrong field when the types agree, or throws ClassCastException when
        // they differ.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout-time tag on the root is no longer needed once mapping is done. setRootTag
        // then attaches this binding to the root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The check runs under the same lock as the writes, so a flag set by invalidateAll on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
