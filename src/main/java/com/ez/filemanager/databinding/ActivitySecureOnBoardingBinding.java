/*
 * Gives the secure onboarding screen a binding without data binding. bind looks up six required
 * children of a root ConstraintLayout: a next button container, a back button, a ViewPager2, a
 * progress bar, a label and a dots indicator. It then builds an immutable holder. inflate creates
 * the layout and passes it to bind, so both entry points share one check that every view exists.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calverel.file.manager.explorer.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivitySecureOnBoardingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the concrete ConstraintLayout type rather than a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ViewPager2 onBoardViewPager;

  @NonNull
  public final ProgressBar pbAllow;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * non-null.
   */
  private ActivitySecureOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNext, @NonNull ImageButton ibBack,
      @NonNull ViewPager2 onBoardViewPager, @NonNull ProgressBar pbAllow, @NonNull TextView tvNext,
      @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ibBack = ibBack;
    this.onBoardViewPager = onBoardViewPager;
    this.pbAllow = pbAllow;
    this.tvNext = tvNext;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return bind(inflater.inflate(R.layout.activity_secure_on_boarding, null, false));
  }

  @NonNull
  public static ActivitySecureOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, break jumps past the constructor call with id still naming the missing
    // view. For example, if ibBack is absent, id is R.id.ibBack and btnNext has already been
    // found.
    missingId: {
      id = R.id.btnNext;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.onBoardViewPager;
      ViewPager2 onBoardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardViewPager == null) {
        break missingId;
      }

      id = R.id.pbAllow;
      ProgressBar pbAllow = ViewBindings.findChildViewById(rootView, id);
      if (pbAllow == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.wormDotsIndicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type makes this throw
      // ClassCastException even when all six children exist.
      return new ActivitySecureOnBoardingBinding((ConstraintLayout) rootView, btnNext, ibBack, onBoardViewPager, pbAllow,
          tvNext, wormDotsIndicator);
    }
    // Turns the numeric ID back into its resource name so the exception message names the missing
    // view. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
