/*
 * Data-binding holder for the item_browse_folder layout, exposing five of its views as public
 * final fields. The static inflate methods delegate to ViewDataBinding.inflateInternal, which
 * inflates the layout and returns a concrete subclass of this abstract type. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and only stores
 * the views.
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

public abstract class ItemBrowseFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout second;

  @NonNull
  public final TextView tvLastModified;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view5;

  /**
   * Protected and the class is abstract, so only a subclass can create instances. The super call
   * must come first, as Java requires, and sets up the root and observed-field slots.
   */
  protected ItemBrowseFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ConstraintLayout second, TextView tvLastModified, TextView tvName,
      View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.second = second;
    this.tvLastModified = tvLastModified;
    this.tvName = tvName;
    this.view5 = view5;
  }

  @NonNull
  public static ItemBrowseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component and defers to the four-argument overload,
    // so both entry points inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The attachToRoot flag is passed straight through. The result type is fixed by the explicit
    // type argument.
    return ViewDataBinding.<ItemBrowseFolderBinding>inflateInternal(inflater, R.layout.item_browse_folder, root, attachToRoot, _bindingComponent);
  }
}
