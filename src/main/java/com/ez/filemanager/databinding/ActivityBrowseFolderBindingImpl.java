/*
 * Builds the folder-browsing binding by collecting the inflated layout's views into a slot array
 * and casting each slot to its field's type. The public constructor fills the array through
 * mapBindings. The private constructor then assigns the fields, tags the root and marks the
 * binding dirty. No variables or observable fields are bound, so a rebind pass only clears the
 * dirty flag under a lock.
 */
package com.ez.filemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class ActivityBrowseFolderBindingImpl extends ActivityBrowseFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.hsPath, 4);
        sViewsWithIds.put(R.id.tvPath, 5);
        sViewsWithIds.put(R.id.tvFolderFileCount, 6);
        sViewsWithIds.put(R.id.pbSearch, 7);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.rvFolders, 9);
        sViewsWithIds.put(R.id.tvEmpty, 10);
        sViewsWithIds.put(R.id.fabNewItem, 11);
        sViewsWithIds.put(R.id.clPerformAction, 12);
        sViewsWithIds.put(R.id.btnPerformAction, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBrowseFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the highest slot, 14, plus one; adding another id to sViewsWithIds with
        // slot 15 needs this count raised to 16 so the array has room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBrowseFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange switch: nothing observable is
        // registered for change callbacks.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared, then the root is tagged with
        // this binding so the binding can be found from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags between the thread that invalidates and the thread that
        // later runs executeBindings.
        synchronized(this) {
                // Replaces the all-bits-set starting value with the single bit this binding uses;
                // requestRebind then schedules a pass that resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means the pass scheduled by invalidateAll has not yet run
            // executeBindings.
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
            // No expressions are bound, so the pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
