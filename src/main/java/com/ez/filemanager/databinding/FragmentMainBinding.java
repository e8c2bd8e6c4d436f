/*
 * Holds three views as public final fields: a swipe-to-refresh container, a linear layout for the
 * empty-list case and a file list. A subclass looks them up and passes them in; the constructor
 * first hands the root and observable field count to ViewDataBinding.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout activityMainSwipeRefreshLayout;
    @NonNull
    public final android.widget.LinearLayout llNoFile;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFiles;

    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout activityMainSwipeRefreshLayout
        , android.widget.LinearLayout llNoFile
        , androidx.recyclerview.widget.RecyclerView rvFiles
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
        this.llNoFile = llNoFile;
        this.rvFiles = rvFiles;
    }
}
