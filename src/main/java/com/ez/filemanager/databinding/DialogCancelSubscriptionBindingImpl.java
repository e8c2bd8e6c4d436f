/*
 * Maps the cancel-subscription dialog into a twelve-slot array. Slot 0 is the root
 * ConstraintLayout, which the parent stores as layoutDialog. Slots 1 to 11 hold containers, a
 * LinearLayout, six text labels and two buttons. All twelve views go to the parent in its
 * parameter order. The constructor then clears and registers the root's tag and requests a rebind,
 * which only clears the dirty flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class DialogCancelSubscriptionBindingImpl extends DialogCancelSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven IDs fill slots 1 to 11. R.id.btn_yes, for example, is slot 11, and that slot is
        // cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvDesc1, 4);
        sViewsWithIds.put(R.id.tvDesc2, 5);
        sViewsWithIds.put(R.id.tvDesc3, 6);
        sViewsWithIds.put(R.id.tvDesc4, 7);
        sViewsWithIds.put(R.id.cl_buttons, 8);
        sViewsWithIds.put(R.id.linearLayout9, 9);
        sViewsWithIds.put(R.id.btn_no, 10);
        sViewsWithIds.put(R.id.btn_yes, 11);
    }

    public DialogCancelSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the highest slot, 11, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCancelSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (btn_no) is cast to Button, but slot 11 (btn_yes) is cast only to TextView. The
        // layout view with that ID must therefore be a TextView or a subclass such as Button. The
        // root from slot 0 is the fifth argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag through layoutDialog, which the parent filled from slot 0.
        this.layoutDialog.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and calls requestRebind. hasPendingBindings
        // reports true until executeBindings zeroes the flag.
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
        // Makes no view updates. It only resets the flag under the lock that invalidateAll and
        // hasPendingBindings also take.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
