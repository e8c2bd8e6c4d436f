/*
 * Gives the PDF viewer layout a binding with no child view fields. It only forwards the component,
 * the root and the observed-field count to ViewDataBinding.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyPdfviewerBinding extends ViewDataBinding {
  protected ActivityMyPdfviewerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
