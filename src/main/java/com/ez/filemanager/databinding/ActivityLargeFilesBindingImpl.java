/*
 * Binds the large files screen. mapBindings fills a 22-slot array from the inflated tree: slot 0
 * holds the root, and each of the 21 ids in sViewsWithIds takes the slot given there. The private
 * constructor casts the slots, in the base class's field order, into the header, sort bar, summary
 * texts, delete button, empty state, list and banner fields. With no layout variables,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityLargeFilesBindingImpl extends ActivityLargeFilesBinding {

    /**
     * No included layouts, so mapBindings finds every view by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are indexes into the bindings array. R.id.btn_delete_files is slot 11
        // and reaches the base class as a Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.iv_go_premium, 4);
        sViewsWithIds.put(R.id.img_premium, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.tvSelectedItems, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.tvTotalSize, 10);
        sViewsWithIds.put(R.id.btn_delete_files, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.clSort, 13);
        sViewsWithIds.put(R.id.llFilter, 14);
        sViewsWithIds.put(R.id.imgFilter, 15);
        sViewsWithIds.put(R.id.tvSort, 16);
        sViewsWithIds.put(R.id.imgSort, 17);
        sViewsWithIds.put(R.id.cl_no_files, 18);
        sViewsWithIds.put(R.id.tvNoFile, 19);
        sViewsWithIds.put(R.id.rv_duplicates, 20);
        sViewsWithIds.put(R.id.banner_container, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLargeFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus 21 ids; a size below the highest index plus one would overflow
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLargeFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's, so the slots are taken out of sequence. The
        // banner in slot 21 goes first, then the Button in slot 11, then the ConstraintLayouts in
        // slots 18, 13, 6 and 1.
        super(bindingComponent, root, 0
            , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[21]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // The root is read from slot 0, has its tag cleared, and is then marked so the binding can
        // be found from the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then asks for a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, since no view values depend on variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
