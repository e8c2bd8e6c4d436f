/*
 * Abstract binding for the manage storage permission layout. It holds the allow button, the back
 * icon and the two texts as public final fields, which a subclass sets in its constructor. Both
 * inflate methods build it from R.layout.activity_manage_storage_permission, unattached, with the
 * default binding component.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class ActivityManageStoragePermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found and cast by the subclass, and this constructor only stores
   * them.
   */
  protected ActivityManageStoragePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllow, ImageView ivBack, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.ivBack = ivBack;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityManageStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so layout parameters that depend on a parent are
    // applied only once the caller attaches it.
    return ViewDataBinding.<ActivityManageStoragePermissionBinding>inflateInternal(inflater, R.layout.activity_manage_storage_permission, null, false, component);
  }
}
