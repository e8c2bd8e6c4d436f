/*
 * Builds the browse binding from an inflated view tree. A static table gives each view with an id
 * a slot number, and mapBindings fills a 31-slot array whose slot 0 is read as the root
 * ScrollView. The private constructor casts each slot into the matching parent field. Because
 * there are no variables or observed fields, the whole binding cycle reduces to one dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class FragmentBrowseBindingImpl extends FragmentBrowseBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 30 are assigned here;
        // slot 0 is not listed and is read below as the ScrollView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_storage, 1);
        sViewsWithIds.put(R.id.layout_phone_storage, 2);
        sViewsWithIds.put(R.id.iconPhoneStorage, 3);
        sViewsWithIds.put(R.id.tvPhoneTitle, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.tvPhoneUsed, 6);
        sViewsWithIds.put(R.id.tvPhoneAvailable, 7);
        sViewsWithIds.put(R.id.pb_internal_storage, 8);
        sViewsWithIds.put(R.id.btn_view_internal_storage, 9);
        sViewsWithIds.put(R.id.layout_sdcard, 10);
        sViewsWithIds.put(R.id.iconSdCard, 11);
        sViewsWithIds.put(R.id.tvCardTitle, 12);
        sViewsWithIds.put(R.id.llSdCard, 13);
        sViewsWithIds.put(R.id.tvCardUsed, 14);
        sViewsWithIds.put(R.id.tvCardAvailable, 15);
        sViewsWithIds.put(R.id.pb_sd_card, 16);
        sViewsWithIds.put(R.id.btn_view_sd_card, 17);
        sViewsWithIds.put(R.id.layout_no_sdcard, 18);
        sViewsWithIds.put(R.id.iconNoSdCard, 19);
        sViewsWithIds.put(R.id.tvNoCardTitle, 20);
        sViewsWithIds.put(R.id.llNoSdCard, 21);
        sViewsWithIds.put(R.id.pb_no_sd_card, 22);
        sViewsWithIds.put(R.id.layout_otg, 23);
        sViewsWithIds.put(R.id.iconOTG, 24);
        sViewsWithIds.put(R.id.tvOTG, 25);
        sViewsWithIds.put(R.id.llOTG, 26);
        sViewsWithIds.put(R.id.tvOTGUsed, 27);
        sViewsWithIds.put(R.id.tvOTGAvailable, 28);
        sViewsWithIds.put(R.id.pb_OTG, 29);
        sViewsWithIds.put(R.id.btn_view_OTG, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBrowseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 31 covers slot 0 plus the 30 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each argument reads the slot of the matching id: bindings[9]
        // holds R.id.btn_view_internal_storage and becomes btnViewInternalStorage, and
        // bindings[30] holds R.id.btn_view_OTG and becomes btnViewOTG.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes any tag on the root ScrollView before setRootTag marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It replaces the all-ones start value set by the
                // field initializer.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change ever causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags; after that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
