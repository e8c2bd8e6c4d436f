/*
 * Maps a copying-progress dialog layout into a six-slot array. Slot 0 is the root
 * ConstraintLayout, which the parent stores as layoutDialog. Slots 1 to 5 hold two inner
 * containers, a title label, a ProgressBar and a progress label. The constructor hands all six
 * views to the parent, clears the root's tag and requests a rebind. That rebind only resets the
 * dirty flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class DialogBrowserCopyingFilesBindingImpl extends DialogBrowserCopyingFilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five IDs take slots 1 to 5. R.id.progress_bar, for example, is slot 4 and is cast to
        // ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.cl_deleting_files, 2);
        sViewsWithIds.put(R.id.tvCopyingFiles, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
    }

    public DialogBrowserCopyingFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the highest slot, 5, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBrowserCopyingFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order puts the root from slot 0 third and the ProgressBar from slot 4
        // fourth. A new view needs a table entry, a larger array count and a place in this list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // layoutDialog holds slot 0 once the parent constructor returns, so the root's tag is
        // cleared through it.
        this.layoutDialog.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind. hasPendingBindings returns true until
        // executeBindings sets the flag back to 0.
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
