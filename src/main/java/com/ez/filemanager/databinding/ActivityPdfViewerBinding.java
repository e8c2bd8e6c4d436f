/*
 * Exposes five views of the PDF viewer screen as final fields: an options container, back and
 * delete images, a page list and a name label. The static inflate methods create the matching
 * subclass through the data-binding library, so callers receive the layout's views without looking
 * them up. The no-component overload delegates to the deprecated overload.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calverel.file.manager.explorer.R;

public abstract class ActivityPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final TextView tvPdfName;

  /**
   * The subclass calls this with views already cast from its mapped array. Each view is stored as
   * passed, after the parent has recorded the component, the root and the field count.
   */
  protected ActivityPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOptions, ImageView ivBack, ImageView ivDelete, RecyclerView rvPages, TextView tvPdfName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOptions = clOptions;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rvPages = rvPages;
    this.tvPdfName = tvPdfName;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the library's default component, which may be null, and delegates to the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_pdf_viewer with no parent and without attaching it. The caller must add
    // the returned root to a view hierarchy itself.
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, null, false, component);
  }
}
