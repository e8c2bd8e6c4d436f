/*
 * Gives view-binding access to a LinearLayout header root. It holds no child views, so getRoot
 * returns exactly what bind received.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException for a root that isn't a LinearLayout.
    return new NavHeaderMainBinding((LinearLayout) rootView);
  }
}
