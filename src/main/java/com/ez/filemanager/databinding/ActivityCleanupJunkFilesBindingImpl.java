/*
 * Builds the junk-cleanup binding by collecting the inflated layout's views into a slot array and
 * casting each slot to its field's type. The public constructor fills the array through
 * mapBindings, and the private one assigns the fields, tags the root and marks itself dirty. No
 * variables or observable fields are bound, so a rebind pass just clears the dirty flag under a
 * lock.
 */
package com.ez.filemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class ActivityCleanupJunkFilesBindingImpl extends ActivityCleanupJunkFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so these 18 ids take slots 1 through 18; sIncludes is null
        // because no included layouts are registered.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.iv_go_premium, 4);
        sViewsWithIds.put(R.id.img_premium, 5);
        sViewsWithIds.put(R.id.rl_progress, 6);
        sViewsWithIds.put(R.id.lottie_check, 7);
        sViewsWithIds.put(R.id.lottie_processing, 8);
        sViewsWithIds.put(R.id.imgCircle, 9);
        sViewsWithIds.put(R.id.llFilesSize, 10);
        sViewsWithIds.put(R.id.tvFilesSize, 11);
        sViewsWithIds.put(R.id.tvFileSizeUnit, 12);
        sViewsWithIds.put(R.id.layout_phone_storage, 13);
        sViewsWithIds.put(R.id.iconPhoneStorage, 14);
        sViewsWithIds.put(R.id.tvPhoneTitle, 15);
        sViewsWithIds.put(R.id.btn_delete_junk_files, 16);
        sViewsWithIds.put(R.id.textView14, 17);
        // The banner takes slot 18, the highest index, which sets the array size passed below.
        sViewsWithIds.put(R.id.banner_container, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCleanupJunkFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots hold index 18 plus one; mapping another id to slot 19 needs this raised
        // to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCleanupJunkFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not in slot order; for example, the
        // banner comes from slot 18 first and the header from slot 1 third.
        super(bindingComponent, root, 0
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[18]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Here the root is cast to ScrollView, so the layout's top-level element has to be a
        // ScrollView or this cast throws.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared, and setRootTag then tags the root with this binding so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes and reads of mDirtyFlags consistent across the threads that
        // invalidate and rebind.
        synchronized(this) {
                // The starting all-bits-set value is replaced by the one bit used, and
                // requestRebind schedules a pass that resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag shows a rebind is queued but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count passed to the parent is 0, so this
        // method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
