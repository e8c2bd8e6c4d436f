/*
 * Connects the inflated delete-warning layout to the fields of its abstract parent. mapBindings
 * walks the view tree once and fills a 24-slot array, placing views with ids by the static table.
 * The private constructor then casts each slot to its field, binds the included shimmer layout
 * from slot 2 and tags the root. The layout binds no variables, so the dirty flag only records
 * that a rebind was requested: invalidateAll sets it and schedules a pass, and executeBindings
 * clears it.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class DialogBrowserDeleteFileWarningBindingImpl extends DialogBrowserDeleteFileWarningBinding {

    /**
     * Null here means mapBindings resolves no included layouts on its own; the shimmer view in
     * slot 2 is bound by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are
        // absent: slot 0 is the root, and slot 1 is a view without an id that the constructor
        // reads directly. These indexes must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_banner_native, 2);
        sViewsWithIds.put(R.id.cl_native_ad_2, 3);
        sViewsWithIds.put(R.id.nativeAd, 4);
        sViewsWithIds.put(R.id.shimmer_view_container, 5);
        sViewsWithIds.put(R.id.cl_buttons, 6);
        sViewsWithIds.put(R.id.llDescription, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.tvWarning, 10);
        sViewsWithIds.put(R.id.ll_delete_permanent, 11);
        sViewsWithIds.put(R.id.cb_delete_files, 12);
        sViewsWithIds.put(R.id.linearLayout6, 13);
        sViewsWithIds.put(R.id.btn_no, 14);
        sViewsWithIds.put(R.id.btn_yes, 15);
        sViewsWithIds.put(R.id.cl_deleting_files, 16);
        sViewsWithIds.put(R.id.tvDeletingFiles, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.tvProgress, 19);
        sViewsWithIds.put(R.id.cl_success, 20);
        sViewsWithIds.put(R.id.iv_success, 21);
        sViewsWithIds.put(R.id.tvMessage, 22);
        sViewsWithIds.put(R.id.img_close, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final ItemShimmerBannerNativeBinding mboundView11;

    public DialogBrowserDeleteFileWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is the highest index plus one: img_close sits at 23, so 24 slots. Adding
        // a view needs both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot the table assigned, e.g. R.id.btn_no is mapped to 14, so
     * bindings[14] becomes btnNo. cl takes slot 0, the root itself.
     */
    private DialogBrowserDeleteFileWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the marker tags that the inflated root and the id-less LinearLayout carry for
        // mapBindings, leaving those tags free once the views are bound.
        this.cl.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object _tmpMboundView11 = (Object) bindings[2];
        // If mapBindings found no view with that id, the slot is null and bind is skipped, which
        // is why mboundView11 is nullable.
        this.mboundView11 = (_tmpMboundView11 != null) ? ItemShimmerBannerNativeBinding.bind((View) _tmpMboundView11) : null;
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use, since no variable or observable adds bits of
                // its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, because
            // invalidateAll leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to push into views, resetting the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
