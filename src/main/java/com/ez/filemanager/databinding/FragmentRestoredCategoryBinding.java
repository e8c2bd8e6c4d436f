/*
 * Binds the fragment_restored_category layout to typed references for twenty-two child views and
 * the root. inflate produces the view tree and forwards its root to bind. bind resolves every
 * child id in a fixed order, stopping at the first absent one and throwing with its resource name.
 * When all are present, the private constructor stores them in final public fields. The binding
 * has no state beyond these references, so it stays valid as long as the inflated tree it was
 * built from.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;

public final class FragmentRestoredCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout, separate from the FrameLayout held in nativeAd; each is looked up under
   * its own id.
   */
  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final ImageView icFiles;

  @NonNull
  public final ImageView icMusic;

  @NonNull
  public final ImageView iconPhoneStorage;

  @NonNull
  public final ImageView iconRecoverStorage;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four layout fields are ConstraintLayout containers. Changing any of them to another class
   * in the XML must be matched here and in bind, or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutFiles;

  @NonNull
  public final ConstraintLayout layoutMusic;

  @NonNull
  public final ConstraintLayout layoutPhotos;

  @NonNull
  public final ConstraintLayout layoutVideos;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvFilesFile;

  @NonNull
  public final TextView tvFilesMusic;

  @NonNull
  public final TextView tvFilesPhotos;

  @NonNull
  public final TextView tvFilesTitle;

  @NonNull
  public final TextView tvFilesVideos;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRecoverTitle;

  /**
   * Private, so the only way to get an instance is bind, after all twenty-two views have been
   * found.
   */
  private FragmentRestoredCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNativeAd, @NonNull ImageView icFiles, @NonNull ImageView icMusic,
      @NonNull ImageView iconPhoneStorage, @NonNull ImageView iconRecoverStorage,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutFiles,
      @NonNull ConstraintLayout layoutMusic, @NonNull ConstraintLayout layoutPhotos,
      @NonNull ConstraintLayout layoutVideos, @NonNull FrameLayout nativeAd,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvFilesFile, @NonNull TextView tvFilesMusic,
      @NonNull TextView tvFilesPhotos, @NonNull TextView tvFilesTitle,
      @NonNull TextView tvFilesVideos, @NonNull TextView tvMusicTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvRecoverTitle) {
    this.rootView = rootView;
    this.clNativeAd = clNativeAd;
    this.icFiles = icFiles;
    this.icMusic = icMusic;
    this.iconPhoneStorage = iconPhoneStorage;
    this.iconRecoverStorage = iconRecoverStorage;
    this.ivBack = ivBack;
    this.layoutFiles = layoutFiles;
    this.layoutMusic = layoutMusic;
    this.layoutPhotos = layoutPhotos;
    this.layoutVideos = layoutVideos;
    this.nativeAd = nativeAd;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFilesFile = tvFilesFile;
    this.tvFilesMusic = tvFilesMusic;
    this.tvFilesPhotos = tvFilesPhotos;
    this.tvFilesTitle = tvFilesTitle;
    this.tvFilesVideos = tvFilesVideos;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRecoverTitle = tvRecoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoredCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result has no parent layout params until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoredCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to produce layout params. Attachment is done by hand
    // below, so bind gets the inflated root and not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.fragment_restored_category, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoredCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps straight to the exception, so if several views are missing
    // only the first in this sequence is named. For example, with both layout_music and
    // toolbar_title absent, the message reports layout_music.
    missingId: {
      id = R.id.cl_native_ad;
      ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd == null) {
        break missingId;
      }

      id = R.id.ic_files;
      ImageView icFiles = ViewBindings.findChildViewById(rootView, id);
      if (icFiles == null) {
        break missingId;
      }

      id = R.id.ic_music;
      ImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.iconPhoneStorage;
      ImageView iconPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneStorage == null) {
        break missingId;
      }

      id = R.id.iconRecoverStorage;
      ImageView iconRecoverStorage = ViewBindings.findChildViewById(rootView, id);
      if (iconRecoverStorage == null) {
        break missingId;
      }

      // ivBack, toolbar and shimmer_view_container are ids also used in the restore layout. Each
      // search runs only under this rootView, so matching ids in another layout cannot be picked
      // up here.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_files;
      ConstraintLayout layoutFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiles == null) {
        break missingId;
      }

      id = R.id.layout_music;
      ConstraintLayout layoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      ConstraintLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.layout_videos;
      ConstraintLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_files_file;
      TextView tvFilesFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesFile == null) {
        break missingId;
      }

      id = R.id.tv_files_music;
      TextView tvFilesMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesMusic == null) {
        break missingId;
      }

      id = R.id.tv_files_photos;
      TextView tvFilesPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesPhotos == null) {
        break missingId;
      }

      // This id is written in camel case while its neighbours use underscores. The field name is
      // derived from whichever spelling the layout uses, so renaming the id in XML renames the
      // field too.
      id = R.id.tvFilesTitle;
      TextView tvFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesTitle == null) {
        break missingId;
      }

      id = R.id.tv_files_videos;
      TextView tvFilesVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesVideos == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRecoverTitle;
      TextView tvRecoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTitle == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout; otherwise this
      // line throws ClassCastException even though every child was found.
      return new FragmentRestoredCategoryBinding((ConstraintLayout) rootView, clNativeAd, icFiles,
          icMusic, iconPhoneStorage, iconRecoverStorage, ivBack, layoutFiles, layoutMusic,
          layoutPhotos, layoutVideos, nativeAd, shimmerViewContainer, toolbar, toolbarTitle,
          tvFilesFile, tvFilesMusic, tvFilesPhotos, tvFilesTitle, tvFilesVideos, tvMusicTitle,
          tvPhoneTitle, tvRecoverTitle);
    }
    // getResourceName yields the package:id/entry form, so a missing tvRecoverTitle produces a
    // message ending in ":id/tvRecoverTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
