/*
 * Concrete binding for the browse-folder dialog. The static table gives each view that has an id a
 * slot number, mapBindings walks the inflated tree and fills a 25-entry array by those slots, and
 * the private constructor casts the entries into the superclass fields. No variables are stored
 * and executeBindings writes nothing to the views, so the dirty-flag cycle updates no view and
 * only drives hasPendingBindings.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class DialogBrowseFolderBindingImpl extends DialogBrowseFolderBinding {

    /**
     * Left null, so mapBindings has no included layouts to merge into the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is not listed; it is read
        // below as the root ConstraintLayout. The highest index is 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 1);
        sViewsWithIds.put(R.id.imageView9, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.hsPath, 4);
        sViewsWithIds.put(R.id.tvPath, 5);
        sViewsWithIds.put(R.id.layout_storage, 6);
        sViewsWithIds.put(R.id.cl_internal_storage, 7);
        sViewsWithIds.put(R.id.iconPhoneStorage, 8);
        sViewsWithIds.put(R.id.tvPhoneTitle, 9);
        sViewsWithIds.put(R.id.clSDCard, 10);
        sViewsWithIds.put(R.id.iconNoSdCard, 11);
        sViewsWithIds.put(R.id.tvNoCardTitle, 12);
        sViewsWithIds.put(R.id.clOTG, 13);
        sViewsWithIds.put(R.id.iconOTG, 14);
        sViewsWithIds.put(R.id.tvOTG, 15);
        sViewsWithIds.put(R.id.rvFolders, 16);
        sViewsWithIds.put(R.id.tvEmpty, 17);
        sViewsWithIds.put(R.id.bottom_border, 18);
        sViewsWithIds.put(R.id.constraintLayout4, 19);
        sViewsWithIds.put(R.id.btnCancel, 20);
        sViewsWithIds.put(R.id.btnBack, 21);
        sViewsWithIds.put(R.id.linearLayout5, 22);
        sViewsWithIds.put(R.id.btnPaste, 23);
        sViewsWithIds.put(R.id.btnMove, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBrowseFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 must be one more than the largest slot in sViewsWithIds; with a smaller
        // array, slot 24 (btnMove) would have no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogBrowseFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that view's id, in the superclass
        // parameter order. For example, bindings[21] is btnBack and bindings[20] is btnCancel,
        // because the table gives btnBack 21 and btnCancel 20.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes 1; any nonzero
                // value counts as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are tracked (the local field
        // count is 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole update. After this, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
