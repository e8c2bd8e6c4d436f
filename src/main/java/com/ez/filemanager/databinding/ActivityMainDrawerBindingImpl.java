/*
 * Binds the main drawer layout. mapBindings fills five slots: the root DrawerLayout at slot 0, the
 * two included layouts at slots 1 and 2, and the pager and bottom bar at slots 3 and 4. The
 * constructor passes them on to ActivityMainDrawerBinding. As the layout has no variables, the
 * dirty flag only marks and clears one bit.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverel.file.manager.explorer.R;

public class ActivityMainDrawerBindingImpl extends ActivityMainDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes on slot 0 says the root directly holds custom_layout at slot 1 and
        // fragment_nevigation at slot 2; mapBindings stores those layouts' bindings in the slots
        // rather than plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"custom_layout", "fragment_nevigation"},
            new int[] {1, 2},
            new int[] {R.layout.custom_layout, R.layout.fragment_nevigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take the slots after the includes, 3 and 4.
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.bn_constraint, 4);
    }

    public ActivityMainDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root, two includes and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ez.filemanager.databinding.CustomLayoutBinding) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.ez.filemanager.databinding.FragmentNevigationBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Here the root is the DrawerLayout field itself, so there is no separate mboundView0, and
        // its tag is cleared through that field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one dirty bit under the lock before scheduling a rebind.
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
        // Clearing the flag ends the pending state; there are no values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
