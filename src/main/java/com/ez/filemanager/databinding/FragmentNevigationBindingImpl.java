/*
 * Builds the drawer binding from an inflated view tree. mapBindings fills a 32-slot array from the
 * id table plus the two slots reached without an id. The private constructor casts the slots to
 * the parent's field types, wraps the header view in its own binding, and attaches this binding to
 * the root. The rebind cycle uses one dirty flag: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it. No variables or observed fields sit behind that flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNevigationBindingImpl extends FragmentNevigationBinding  {

    /**
     * No included layouts are registered through this field. The header at slot 2 is found by id
     * and wrapped in its own binding in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are not in this table: they hold the root and drawerTop. Slot 2 is the
        // included header. The highest slot is 31, matching an array size of 32.
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.nav_header, 2);
        // For example, R.id.iv_close resolves to slot 3, which the constructor casts to ImageView
        // and passes as ivClose.
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_close, 3);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.scrollView2, 4);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.linearLayout, 5);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_go_premium, 6);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_go_premium, 7);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_service, 8);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_ftp_server, 9);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_ftp_server, 10);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_screenshot, 11);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_recover, 12);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_recover, 13);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_recovery_lable, 14);
        // Slot 15 is cast to TextView, not ImageView. Any type change for this view in the layout
        // must be made in that cast too.
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_new, 15);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_cleanup, 16);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_cleanup, 17);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_cleanup_lable, 18);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_browse, 19);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_storage, 20);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_storage_label, 21);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_vault, 22);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_vault, 23);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_vault, 24);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_language, 25);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_language, 26);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_language, 27);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_settings, 28);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_rate_us, 29);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_backup_label, 30);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvCurrentVersion, 31);
    }
    // views
    @Nullable
    private final com.ez.filemanager.databinding.NavHeaderMainBinding navHeader;
    /**
     * Root view from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * 32 is one more than the highest slot, 31, and covers the untabled slots 0 and 1. mapBindings
     * returns one entry per slot.
     */
    public FragmentNevigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentNevigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so each index is picked by
        // field name, not by position. For example, ivCleanup is second and reads slot 17. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // drawerTop is read through the parent's field, which super has just assigned. Its tag is
        // cleared in the same way as the root's.
        this.drawerTop.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // If this slot is null, navHeader stays null, matching its @Nullable mark, so callers must
        // check it before use.
        Object containedBinding0 = bindings[2];
        // The header's own binding class binds to the found view, so that class resolves the
        // header's children; this class's id table does not.
        this.navHeader = containedBinding0 != null ? com.ez.filemanager.databinding.NavHeaderMainBinding.bind((View) containedBinding0) : null;
        // setRootTag lets DataBindingUtil.getBinding return this object from root. invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since the layout has no variables to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending lasts from an invalidation until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this method never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
