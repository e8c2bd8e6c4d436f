/*
 * Maps a toolbar layout whose root is itself a Toolbar. Slot 0 becomes the parent's toolbar field,
 * and slots 1 to 4 hold a navigation image, a title label, a Lottie animation view and a second
 * image. The constructor clears the root's tag through that field, registers the binding and
 * requests a rebind. That rebind only clears the dirty flag.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class CustomLayoutBindingImpl extends CustomLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four IDs map to slots 1 to 4. R.id.img_vault, for example, is slot 3, the slot that is
        // cast to LottieAnimationView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_toolbar_navigation, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.img_vault, 3);
        sViewsWithIds.put(R.id.img_premium, 4);
    }

    public CustomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the highest slot, 4, plus one for the Toolbar root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the slot 4 image first and the Toolbar from slot 0 fourth. The slot
        // numbers themselves do not set the argument order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the toolbar field the parent has just stored, so its tag is cleared there
        // before setRootTag registers this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and calls requestRebind. hasPendingBindings
        // stays true until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
