/*
 * Abstract binding for the copying-files dialog, exposing its three ConstraintLayouts, a
 * ProgressBar and two TextViews for callers to update. Instances come from inflate, which passes
 * the dialog_browser_copying_files layout and a binding component to
 * ViewDataBinding.inflateInternal. The object returned is a concrete subclass that has already
 * located the views.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class DialogBrowserCopyingFilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clDeletingFiles;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCopyingFiles;

  @NonNull
  public final TextView tvProgress;

  protected DialogBrowserCopyingFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clDeletingFiles,
      ConstraintLayout layoutDialog, ProgressBar progressBar, TextView tvCopyingFiles,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clDeletingFiles = clDeletingFiles;
    this.layoutDialog = layoutDialog;
    this.progressBar = progressBar;
    this.tvCopyingFiles = tvCopyingFiles;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static DialogBrowserCopyingFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which can be null if none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrowserCopyingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root stands alone, gets no layout
    // params from a container, and the caller must add it to a view tree.
    return ViewDataBinding.<DialogBrowserCopyingFilesBinding>inflateInternal(inflater, R.layout.dialog_browser_copying_files, null, false, component);
  }
}
