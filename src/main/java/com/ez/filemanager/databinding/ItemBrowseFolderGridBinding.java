/*
 * Data-binding holder for the item_browse_folder_grid layout with four public final view fields.
 * The inflate overloads pass the layout ID to ViewDataBinding.inflateInternal, which creates a
 * concrete subclass instance. That instance's constructor hands the root and bookkeeping values to
 * ViewDataBinding and stores the views.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class ItemBrowseFolderGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout second;

  @NonNull
  public final TextView tvLastModified;

  @NonNull
  public final TextView tvName;

  /**
   * Only reachable through a subclass, because the class is abstract and this constructor is
   * protected. It stores references and does no lookups.
   */
  protected ItemBrowseFolderGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ConstraintLayout second, TextView tvLastModified, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.second = second;
    this.tvLastModified = tvLastModified;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBrowseFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers can skip that argument. It
    // then calls the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowseFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates R.layout.item_browse_folder_grid into root according to attachToRoot and returns
    // the typed binding.
    return ViewDataBinding.<ItemBrowseFolderGridBinding>inflateInternal(inflater, R.layout.item_browse_folder_grid, root, attachToRoot, _bindingComponent);
  }
}
