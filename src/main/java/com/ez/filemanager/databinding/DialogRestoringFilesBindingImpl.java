/*
 * Connects an eighteen-slot layout to DialogRestoringFilesBinding. The layout holds a root
 * ConstraintLayout, nested ConstraintLayouts, buttons, images, a progress bar, text views and a
 * ConstraintLayout Group. The static id table gives seventeen ids slots 1 to 17, mapBindings fills
 * the array from the root view, and the private constructor casts each slot into the superclass's
 * parameter order. The tag of layoutDialog is cleared before the binding is recorded on the root
 * and marked dirty. executeBindings sets no view values and only resets the shared dirty flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class DialogRestoringFilesBindingImpl extends DialogRestoringFilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices in the constructor's casts. The Group in slot
        // 17 is a ConstraintLayout helper view and is mapped like the others.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.cl_buttons, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.linearLayout9, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_restore, 6);
        sViewsWithIds.put(R.id.clRestoringFiles, 7);
        sViewsWithIds.put(R.id.tvCopyingFiles, 8);
        sViewsWithIds.put(R.id.tvRestoreDesc, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.tvProgress, 11);
        sViewsWithIds.put(R.id.cl_success, 12);
        sViewsWithIds.put(R.id.iv_success, 13);
        sViewsWithIds.put(R.id.tvMessage, 14);
        sViewsWithIds.put(R.id.btn_ok, 15);
        sViewsWithIds.put(R.id.img_close, 16);
        sViewsWithIds.put(R.id.successGroup, 17);
    }

    public DialogRestoringFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogRestoringFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. The first three are
        // btn_cancel (5), btn_ok (15) and btn_restore (6), and bindings[0], the root, is the tenth
        // argument. Several slots share a widget type, so a wrong index there would wire the wrong
        // view without a cast error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag of layoutDialog after mapBindings has read the layout, then stores this
        // binding on the root view.
        this.layoutDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A rebind request follows every invalidation, even though executeBindings only
                // resets this flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction the flag only ever holds 0
            // or 1.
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
