/*
 * Connects the inflated rename layout to its parent's fields. mapBindings walks the tree into a
 * 16-slot array, using the id table for views with ids. The private constructor then casts each
 * slot, binds the included shimmer layout from slot 2 when present, clears marker tags and stores
 * the binding on the root. No variables are bound, so the dirty flag only tracks whether a rebind
 * was requested, and executeBindings does nothing but reset it.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class DialogBrowserRenameFileBindingImpl extends DialogBrowserRenameFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is a view without an id that the constructor reads directly, slot 2 the included
        // shimmer layout, and slot 0 the root. The indexes here must match the casts below.
        sViewsWithIds.put(R.id.shimmer_banner_native, 2);
        sViewsWithIds.put(R.id.cl_native_ad_2, 3);
        sViewsWithIds.put(R.id.nativeAd, 4);
        sViewsWithIds.put(R.id.shimmer_view_container, 5);
        sViewsWithIds.put(R.id.cl_buttons, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.linearLayout7, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_rename, 11);
        sViewsWithIds.put(R.id.cl_success, 12);
        sViewsWithIds.put(R.id.iv_success, 13);
        sViewsWithIds.put(R.id.tvMessage, 14);
        sViewsWithIds.put(R.id.img_close, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final ItemShimmerBannerNativeBinding mboundView11;

    public DialogBrowserRenameFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 15, where img_close takes the last one, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the table, e.g. R.id.etName is at 8, so bindings[8] becomes etName. cl receives
     * slot 0, the root view.
     */
    private DialogBrowserRenameFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Drops the marker tags the root and the id-less LinearLayout carried for mapBindings, so
        // those tags are free once binding is set up.
        this.cl.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object _tmpMboundView11 = (Object) bindings[2];
        // A null slot means no view with that id was found, so mboundView11 stays null instead of
        // bind being called.
        this.mboundView11 = (_tmpMboundView11 != null) ? ItemShimmerBannerNativeBinding.bind((View) _tmpMboundView11) : null;
        // Records this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Placed after every assignment so the requested rebind never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit in use; no other bits exist because nothing else is observed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values flow into the views, so resetting the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
