/*
 * Binds the home screen layout: a one-time table turns each view id into a slot, the data-binding
 * library fills a 54-slot array from the inflated view tree, and the private constructor casts
 * those slots to widget types and passes them to the parent binding class. Slot 0, the
 * NestedScrollView root, is kept in this class. No variables or observable fields are declared, so
 * the rebind cycle tracks a single dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without writing to any view.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * No included layouts are registered here, so mapBindings resolves only plain views through
     * the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. For example,
        // R.id.btn_restore maps to 8, so the constructor reads bindings[8] and casts it to
        // AppCompatButton. Slot 0 is not listed; the constructor reads the root from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_menu, 1);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.rvCategories, 2);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layoutRestore, 3);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.animRestore, 4);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_recover_desc, 5);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.ll_recover_title, 6);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvTitleRecover, 7);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.btn_restore, 8);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.cl_ui, 9);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.group_old_ui, 10);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.group_new_ui, 11);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.cl_storage, 12);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_internal_storage, 13);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_storage, 14);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_internal_storage, 15);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_title_storage, 16);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_sdcard, 17);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iv_sdcard, 18);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.group_sdcard_storage, 19);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_sdcard, 20);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_used_storage, 21);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_total_storage, 22);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tv_title_sdcard, 23);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.cl_native_ad, 24);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.nativeAdd, 25);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.shimmer_view_container, 26);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.cl_features, 27);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvAddedFeatures, 28);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.clFeatures, 29);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.llAnalyzeStorage, 30);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.llSecureFolder, 31);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.llCleaner, 32);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layoutStorageConsumption, 33);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.piechart, 34);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.llPhoneStorage, 35);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.linearLayout3, 36);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvPhoneUsed, 37);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvPhoneAvailable, 38);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvTitleStorage, 39);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.viewStorage, 40);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_cp_ad, 41);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.imgCpAd, 42);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvCpTitle, 43);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvCpDesc, 44);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.btn_cp_ad_ctr, 45);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.ll_recent_files, 46);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.rv_recent_files, 47);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.linearLayout2, 48);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_storage, 49);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.layout_phone_storage, 50);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.iconPhoneStorage, 51);
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.tvPhoneTitle, 52);
        // The highest slot is 53, which is why mapBindings is asked for 54 slots. Adding a view
        // needs a new unique slot here, a larger count in the public constructor and a matching
        // argument in the super call.
        sViewsWithIds.put(com.calverel.file.manager.explorer.R.id.btn_view_internal_storage, 53);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    /**
     * mapBindings walks root once and returns an array indexed by slot; the private constructor
     * then only casts entries. The count 54 must be greater than every value in sViewsWithIds.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each index
        // must pair with the parameter of the same view. A view whose class differs from its cast
        // fails here with ClassCastException. The 0 is the number of observable fields, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.Button) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.Button) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[25]
            , (org.eazegraph.lib.charts.PieChart) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[40]
            );
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the plain tag is cleared. The binding itself is attached below by setRootTag, which
        // lets DataBindingUtil.getBinding find this object from the view.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already run, so mDirtyFlags drops from all ones
        // to 1, and the first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class locks on this, so invalidateAll,
        // hasPendingBindings and executeBindings each see a whole value.
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. With no variables, there is nothing
                // else to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation. After
            // invalidateAll, this returns true until the scheduled pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no localFieldId reaches a case. Every change
        // report returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, yet every variableId is reported as set. The passed value
        // is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags. No expression writes to a view, so a rebind has no
            // visible effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
