/*
 * Concrete binding for the move-to-vault dialog. It locates the layout's views once, stores them
 * in the base class fields, and keeps dirty flags for the data binding runtime. mapBindings walks
 * the view tree into a 15-slot array guided by sViewsWithIds, and the private constructor casts
 * each slot to its field. The layout has no bound expressions, so executeBindings only clears the
 * flags.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class DialogMoveToVaultBindingImpl extends DialogMoveToVaultBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is left for
        // the root, so slots 1 to 14 come from this table and the array size is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.cl_buttons, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.linearLayout9, 4);
        // Example: the view with id btn_cancel lands in slot 5, which the constructor casts to
        // Button and passes as btnCancel.
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_hide, 6);
        sViewsWithIds.put(R.id.cl_compressing_files, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.tvProgress, 10);
        sViewsWithIds.put(R.id.cl_success, 11);
        sViewsWithIds.put(R.id.iv_success, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
        sViewsWithIds.put(R.id.img_close, 14);
    }

    public DialogMoveToVaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before delegating, because its array supplies every view the superclass
        // stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogMoveToVaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable variables are tracked. The casts follow the
        // superclass parameter order, not slot order; for example, slot 0 goes to layoutDialog
        // near the end.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on the root container. setRootTag then links root to this binding so the
        // runtime can find the binding from the view.
        this.layoutDialog.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; one bit is enough because no variable has a
                // bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole update. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. This initializer runs after super() returns in the private
     * constructor, so the value is all ones and then becomes 0x1 when invalidateAll runs at the
     * end of that constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
