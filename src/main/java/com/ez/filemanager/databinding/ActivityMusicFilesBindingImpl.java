/*
 * Maps the inflated music files layout into an eleven-slot array. Slots 1 to 10 come from the
 * static ID table, and slot 0 holds the root ConstraintLayout. The constructor hands the ten child
 * views to the parent in its parameter order, tags the root, and requests a first rebind. Binding
 * only clears the dirty flag, because the layout has no bound expressions.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityMusicFilesBindingImpl extends ActivityMusicFilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten IDs fill slots 1 to 10. A lookup such as R.id.rv_duplicates gives 10, which is where
        // mapBindings stores that RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.img_premium, 2);
        sViewsWithIds.put(R.id.tvSelectedItems, 3);
        sViewsWithIds.put(R.id.tvTotalSize, 4);
        sViewsWithIds.put(R.id.btn_delete_files, 5);
        sViewsWithIds.put(R.id.tvSort, 6);
        sViewsWithIds.put(R.id.imgSort, 7);
        sViewsWithIds.put(R.id.cl_no_files, 8);
        sViewsWithIds.put(R.id.tvNoFile, 9);
        sViewsWithIds.put(R.id.rv_duplicates, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMusicFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the highest slot, 10, plus one, with slot 0 reserved for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMusicFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, tvTotalSize sits in slot 4 but is the
        // last argument. When a view is added, the table entry, this argument list and the cast
        // type must all be changed together, or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and calls requestRebind. Until executeBindings runs and zeroes the
        // flag, hasPendingBindings reports true.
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
