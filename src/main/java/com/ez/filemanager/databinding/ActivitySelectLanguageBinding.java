/*
 * Gives the language selection screen a binding without data binding: a banner container, a done
 * button, a back image and a language list inside a root ConstraintLayout. inflate creates the
 * layout without a parent and passes it to bind. bind checks each child in turn and either returns
 * a holder with all four views or throws, naming the first one it cannot find.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverel.file.manager.explorer.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLanguageList;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups have
   * succeeded.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Button btnDone, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvLanguageList) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.rvLanguageList = rvLanguageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false. The caller must place getRoot() into its own
    // container.
    return bind(inflater.inflate(R.layout.activity_select_language, null, false));
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order bannerContainer, btnDone, ivBack, rvLanguageList. If both ivBack
      // and rvLanguageList were missing, only ivBack would be reported.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLanguageList;
      RecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageList == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the inflated root
      // has any other type.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, bannerContainer, btnDone,
          ivBack, rvLanguageList);
    }
    // Resolves the failing ID to its resource name so the NullPointerException message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
