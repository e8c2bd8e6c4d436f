/*
 * Binds a clean-up screen layout whose views are wired once at construction and which has no data
 * variables or observed fields. The public constructor has mapBindings walk the inflated tree into
 * a 51-slot array using the static ID-to-slot table. The private constructor then passes typed
 * views from fixed slots to FragmentCleanUpBinding, keeps the three bound containers and two
 * included shimmer bindings itself, tags the root and queues a first rebind. Pending-work state is
 * one dirty-flag word guarded by the instance lock: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class FragmentCleanUpBindingImpl extends FragmentCleanUpBinding  {

    /**
     * Left null; the included layouts item_shimmer_1 and item_shimmer_2 are found by ID through
     * slots 3 and 4 of sViewsWithIds instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings. Slots 0 to 4 hold the
        // root, the two bound LinearLayouts and the two ItemShimmerBinding includes, so the other
        // views start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_shimmer_1, 3);
        sViewsWithIds.put(R.id.item_shimmer_2, 4);
        sViewsWithIds.put(R.id.ll_storage, 5);
        sViewsWithIds.put(R.id.piechart, 6);
        sViewsWithIds.put(R.id.tvTotalStorage, 7);
        sViewsWithIds.put(R.id.tvUsedSpace, 8);
        sViewsWithIds.put(R.id.tvFreeSpace, 9);
        sViewsWithIds.put(R.id.layout_menu, 10);
        sViewsWithIds.put(R.id.layout_phone_storage, 11);
        sViewsWithIds.put(R.id.iconPhoneStorage, 12);
        sViewsWithIds.put(R.id.tvPhoneTitle, 13);
        sViewsWithIds.put(R.id.btn_view_junk_files, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.cl_native_ad, 16);
        sViewsWithIds.put(R.id.nativeAddCenter, 17);
        sViewsWithIds.put(R.id.shimmer_view_container, 18);
        sViewsWithIds.put(R.id.layout_screenshots, 19);
        sViewsWithIds.put(R.id.img_screenshots, 20);
        sViewsWithIds.put(R.id.tv_screenshot, 21);
        sViewsWithIds.put(R.id.btn_view_screenshots, 22);
        sViewsWithIds.put(R.id.ll_view_screenshots_reward_ad, 23);
        sViewsWithIds.put(R.id.btn_view_screenshots_reward_ad, 24);
        sViewsWithIds.put(R.id.textView7, 25);
        sViewsWithIds.put(R.id.layout_DuplicateFile, 26);
        sViewsWithIds.put(R.id.img_DuplicateFile, 27);
        sViewsWithIds.put(R.id.tvDuplicateFile, 28);
        sViewsWithIds.put(R.id.btn_view_duplicate_files, 29);
        sViewsWithIds.put(R.id.ll_view_duplicate_reward_ad, 30);
        sViewsWithIds.put(R.id.btn_view_duplicate_reward_ad, 31);
        sViewsWithIds.put(R.id.textView6, 32);
        sViewsWithIds.put(R.id.layout_downloads, 33);
        sViewsWithIds.put(R.id.img_downloads, 34);
        sViewsWithIds.put(R.id.tvDownloads, 35);
        sViewsWithIds.put(R.id.btn_view_downloads, 36);
        sViewsWithIds.put(R.id.textView8, 37);
        sViewsWithIds.put(R.id.layout_large_files, 38);
        sViewsWithIds.put(R.id.iconLargeFiles, 39);
        sViewsWithIds.put(R.id.tvLargeFiles, 40);
        sViewsWithIds.put(R.id.btn_view_large_files, 41);
        sViewsWithIds.put(R.id.textView9, 42);
        sViewsWithIds.put(R.id.layout_videos, 43);
        sViewsWithIds.put(R.id.iconMusic, 44);
        sViewsWithIds.put(R.id.tvVideos, 45);
        sViewsWithIds.put(R.id.btn_view_videos, 46);
        sViewsWithIds.put(R.id.tvMusic, 47);
        sViewsWithIds.put(R.id.cl_native_ad_2, 48);
        sViewsWithIds.put(R.id.nativeAdd2, 49);
        sViewsWithIds.put(R.id.shimmer_view_container_2, 50);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 1 and 2 hold the two LinearLayouts; like the ScrollView root in slot 0 they have no
     * entry in sViewsWithIds, and the constructor casts those slots directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding for the include in slot 3 (R.id.item_shimmer_1); it stays null when that slot comes
     * back empty, as the constructor checks.
     */
    @Nullable
    private final com.ez.filemanager.databinding.ItemShimmerBinding mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.ez.filemanager.databinding.ItemShimmerBinding mboundView20;

    public FragmentCleanUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the slot count: the highest slot in sViewsWithIds is 50, plus slot 0. For example,
        // R.id.piechart maps to 6, so bindings[6] holds the PieChart that is passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Must receive the array from mapBindings. Each index below is tied to sViewsWithIds, so
     * changing a slot number there without changing the matching index here hands the wrong view
     * to the superclass or fails the cast.
     */
    private FragmentCleanUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, the first argument is slot 36, btn_view_downloads.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[17]
            , (org.eazegraph.lib.charts.PieChart) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[50]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[45]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the view's tag once the view has been taken from the array, leaving the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // ItemShimmerBinding.bind is called only when the slot is filled; otherwise the field
        // stays null instead of failing.
        this.mboundView10 = bindings[3] != null ? com.ez.filemanager.databinding.ItemShimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = bindings[4] != null ? com.ez.filemanager.databinding.ItemShimmerBinding.bind((android.view.View) bindings[4]) : null;
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the queued rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting exactly 0x1 replaces the all-ones start value; any nonzero value marks bindings
        // as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any variableId, including a null variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because the superclass was given 0 local fields, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a rebind only resets the flag to 0, which is what makes
        // hasPendingBindings turn false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
