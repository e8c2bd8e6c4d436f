/*
 * Connects the layout's root LinearLayout and seven descendant views to the typed fields of
 * DialogCreateNewBinding. The static id table gives each view id a slot, mapBindings fills an
 * eight-slot array from the root view, and the private constructor casts those slots into the
 * superclass fields. The dirty flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings. executeBindings sets no view values, so a binding pass only clears that flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class DialogCreateNewBindingImpl extends DialogCreateNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are for views found by id, and slot 0 is left for the root. These numbers
        // must stay in step with the indices cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title_hint, 1);
        sViewsWithIds.put(R.id.dialog_radio_group, 2);
        sViewsWithIds.put(R.id.dialog_radio_file, 3);
        sViewsWithIds.put(R.id.dialog_radio_directory, 4);
        sViewsWithIds.put(R.id.create_buttons, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_create, 7);
    }

    public DialogCreateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the highest slot in the id table, 7, plus one for the root in slot 0. It
        // must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts put the slots in the superclass's parameter order. Per the id table,
        // bindings[6] is btn_cancel and bindings[7] is btn_create. The root LinearLayout in
        // bindings[0] becomes dialogHolder.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The root is reached through dialogHolder, not a private field, so its tag is cleared
        // through it after mapBindings has read the layout.
        this.dialogHolder.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor's invalidateAll until executeBindings resets the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, since no view values are set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
