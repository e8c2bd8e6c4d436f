/*
 * Concrete binding for the storage consumption layout. It finds each mapped view once, hands the
 * views to the abstract parent, and keeps a dirty flag that drives the library's rebind cycle. The
 * public constructor has mapBindings walk the inflated hierarchy into a 45-slot array, using the
 * id table built in the static block. The private constructor then casts the slots, keeps the
 * root, a tagged LinearLayout and an optional ItemShimmerBinding, registers itself on the root and
 * marks itself dirty. executeBindings writes nothing to the views and only clears the flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityStorageConsumptionBindingImpl extends ActivityStorageConsumptionBinding {

    /**
     * Null because no include is registered through this table; item_shimmer is instead mapped by
     * id to slot 2 and wrapped by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Its slot numbers are the bindings indexes that the
     * private constructor casts, so an entry and its cast must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // they are found by view tag and read in the constructor as the root and a LinearLayout;
        // slot 2 is the optional include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_shimmer, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_toolbar_title, 5);
        sViewsWithIds.put(R.id.iv_go_premium, 6);
        sViewsWithIds.put(R.id.img_premium, 7);
        sViewsWithIds.put(R.id.ll_storage, 8);
        sViewsWithIds.put(R.id.piechart, 9);
        sViewsWithIds.put(R.id.tvUsedStorage, 10);
        sViewsWithIds.put(R.id.tvTotalStorage, 11);
        sViewsWithIds.put(R.id.layout_menu, 12);
        sViewsWithIds.put(R.id.clPhotos, 13);
        sViewsWithIds.put(R.id.iconPhoneStorage, 14);
        sViewsWithIds.put(R.id.tvPhoneTitle, 15);
        sViewsWithIds.put(R.id.tvPhotosCount, 16);
        sViewsWithIds.put(R.id.piechartPhotos, 17);
        sViewsWithIds.put(R.id.tvPhotosConsumption, 18);
        sViewsWithIds.put(R.id.tvPhotosSizeUnit, 19);
        sViewsWithIds.put(R.id.cl_native_ad_2, 20);
        sViewsWithIds.put(R.id.nativeAddCenter, 21);
        sViewsWithIds.put(R.id.shimmer_view_container_center, 22);
        sViewsWithIds.put(R.id.clVideos, 23);
        sViewsWithIds.put(R.id.iconVideosStorage, 24);
        sViewsWithIds.put(R.id.tvVideosTitle, 25);
        sViewsWithIds.put(R.id.tvVideosCount, 26);
        sViewsWithIds.put(R.id.piechartVideos, 27);
        sViewsWithIds.put(R.id.tvVideosConsumption, 28);
        sViewsWithIds.put(R.id.tvVideosSizeUnit, 29);
        sViewsWithIds.put(R.id.clAudios, 30);
        sViewsWithIds.put(R.id.iconMusicStorage, 31);
        sViewsWithIds.put(R.id.tvMusicTitle, 32);
        sViewsWithIds.put(R.id.tvMusicCount, 33);
        sViewsWithIds.put(R.id.piechartMusic, 34);
        sViewsWithIds.put(R.id.tvMusicConsumption, 35);
        sViewsWithIds.put(R.id.tvMusicSizeUnit, 36);
        sViewsWithIds.put(R.id.clOthers, 37);
        sViewsWithIds.put(R.id.iconOtherStorage, 38);
        sViewsWithIds.put(R.id.tvOhtersTitle, 39);
        sViewsWithIds.put(R.id.tvOthersCount, 40);
        sViewsWithIds.put(R.id.piechartOthers, 41);
        sViewsWithIds.put(R.id.tvOtherConsumption, 42);
        sViewsWithIds.put(R.id.tvOtherSizeUnit, 43);
        sViewsWithIds.put(R.id.banner_container, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from slot 1 and held only here, because the parent class has no field for this view.
     */
    @NonNull
    private final android.widget.LinearLayout boundLinearLayout;
    /**
     * Binding wrapped around the slot 2 view, or null when the inflated layout has no item_shimmer
     * view.
     */
    @Nullable
    private final com.ez.filemanager.databinding.ItemShimmerBinding itemShimmer;

    public ActivityStorageConsumptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 45, covering indexes 0 to 44, with banner_container at 44. A smaller
        // count would leave mapped views with no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityStorageConsumptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, so a layout view whose class does not
        // match fails here with a ClassCastException. The 0 is the observable field count, so no
        // field listeners are created.
        super(bindingComponent, root, 0
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[21]
            , (org.eazegraph.lib.charts.PieChart) bindings[9]
            , (org.eazegraph.lib.charts.PieChart) bindings[34]
            , (org.eazegraph.lib.charts.PieChart) bindings[41]
            , (org.eazegraph.lib.charts.PieChart) bindings[17]
            , (org.eazegraph.lib.charts.PieChart) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 were located by their view tags, which are no longer needed once the
        // references are held, so the tags are cleared.
        this.rootLayout.setTag(null);
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        // bind gives the slot 2 view its own binding; the null check covers a layout inflated
        // without item_shimmer.
        this.itemShimmer = (bindings[2] != null) ? com.ez.filemanager.databinding.ItemShimmerBinding.bind((android.view.View) bindings[2])
                                                          : null;
        // Stores this binding on the root view, so the library can return it later from that view.
        setRootTag(root);
        // Leaves a rebind pending from construction, so executeBindings runs once after inflation.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
