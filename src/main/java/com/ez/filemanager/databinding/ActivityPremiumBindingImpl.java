/*
 * Finds the views of an inflated root by id, hands them to ActivityPremiumBinding, and tracks
 * whether a rebind is pending. The static table gives each named view a slot from 1 to 21.
 * mapBindings fills a 22-slot array from that table, with slot 0 holding the root. The layout
 * binds no variables, so a rebind only clears the dirty flag.
 */
package com.ez.filemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a resource id to its index in the array that mapBindings returns. The
        // private constructor reads views back by these same indices, so changing a number here
        // needs the matching change there. For example, rlYearly is put at 5 and read as
        // bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHeader, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.tv_become_vip_label, 3);
        sViewsWithIds.put(R.id.tv_access_label, 4);
        sViewsWithIds.put(R.id.rlYearly, 5);
        sViewsWithIds.put(R.id.tvLifetime, 6);
        sViewsWithIds.put(R.id.textView11, 7);
        sViewsWithIds.put(R.id.ivYearlyChecked, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.rlSix, 10);
        sViewsWithIds.put(R.id.tvSix, 11);
        sViewsWithIds.put(R.id.textView11b, 12);
        sViewsWithIds.put(R.id.ivSixChecked, 13);
        sViewsWithIds.put(R.id.rlOneMonths, 14);
        sViewsWithIds.put(R.id.tvOneMonth, 15);
        sViewsWithIds.put(R.id.textView11c, 16);
        sViewsWithIds.put(R.id.ivOneChecked, 17);
        sViewsWithIds.put(R.id.start_free_trail, 18);
        sViewsWithIds.put(R.id.bottomBtnLayout, 19);
        sViewsWithIds.put(R.id.btnBuyNow, 20);
        sViewsWithIds.put(R.id.btnClose, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPremiumBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus slots 1 to 21 from the table. No layouts
        // are included, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes it in the base constructor's parameter order,
     * which differs from slot order. For example, bindings[19] (bottomBtnLayout) comes first and
     * bindings[1] (imgHeader) sixth.
     */
    private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.Button) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's own tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit 0x1 under the lock. requestRebind is called after the lock
            // is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use. Any non-zero value means a rebind
        // is due, including the all-ones starting value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables to bind, executing bindings only clears the flags. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
