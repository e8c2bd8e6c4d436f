/*
 * Gives typed access to the views of the rename dialog layout, including the name input field, the
 * two action buttons, a success panel and the ad containers. The one-argument inflate forwards the
 * default binding component to the two-argument form. That form inflates the layout detached, with
 * no parent, so the caller attaches the root view itself. The concrete subclass resolves each view
 * from the inflated tree and passes it to the protected constructor, which sets the final fields
 * once.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

/**
 * etName is the only input view. Callers read the entered text from it, since no variable here
 * feeds it and no two-way binding writes back.
 */
public abstract class DialogBrowserRenameFileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRename;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clNativeAd2;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  /**
   * Arguments arrive positionally from the subclass. Four ConstraintLayouts and two Buttons share
   * types, so mixing their order compiles but points the fields at the wrong views.
   */
  protected DialogBrowserRenameFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnRename, ConstraintLayout cl,
      ConstraintLayout clButtons, ConstraintLayout clNativeAd2, ConstraintLayout clSuccess,
      EditText etName, ImageView imgClose, ImageView ivSuccess, LinearLayout linearLayout7,
      FrameLayout nativeAd, ShimmerFrameLayout shimmerViewContainer, TextView tvDescription,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRename = btnRename;
    this.cl = cl;
    this.clButtons = clButtons;
    this.clNativeAd2 = clNativeAd2;
    this.clSuccess = clSuccess;
    this.etName = etName;
    this.imgClose = imgClose;
    this.ivSuccess = ivSuccess;
    this.linearLayout7 = linearLayout7;
    this.nativeAd = nativeAd;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogBrowserRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no custom binding component is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view is returned unattached. The cast
    // to this class depends on the layout resource resolving to this binding.
    return ViewDataBinding.<DialogBrowserRenameFileBinding>inflateInternal(inflater, R.layout.dialog_browser_rename_file, null, false, component);
  }
}
