/*
 * Maps a layout whose root is a RadioGroup holding six RadioButtons onto DialogSortByBinding's
 * fields. mapBindings reads the id table into a seven-slot array. The private constructor reorders
 * the slots for the superclass, keeps the RadioGroup privately, clears its tag and records the
 * binding on the root. A dirty flag under the instance lock is set by invalidateAll and cleared by
 * executeBindings, which updates no views.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class DialogSortByBindingImpl extends DialogSortByBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Name ascending and descending take slots 1 and 2, date newest and oldest 3 and 4, and
        // size largest and smallest 5 and 6.
        sViewsWithIds.put(R.id.rbNameAsc, 1);
        sViewsWithIds.put(R.id.rbNameDesc, 2);
        sViewsWithIds.put(R.id.rbDateNewest, 3);
        sViewsWithIds.put(R.id.rbDateOldest, 4);
        sViewsWithIds.put(R.id.rbSizeLargest, 5);
        sViewsWithIds.put(R.id.rbSizeSmallest, 6);
    }
    // views
    @NonNull
    private final android.widget.RadioGroup mboundView0;

    public DialogSortByBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSortByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the superclass takes the buttons alphabetically, date slots 3 and 4 come first,
        // then name slots 1 and 2, then size slots 5 and 6. All six are RadioButtons, so a wrong
        // index would not throw but would wire a field to the wrong option.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            );
        // The root must be a RadioGroup, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag only, since no button state is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
