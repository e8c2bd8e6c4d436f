/*
 * Declares typed fields for a dialog that lists folders in a RecyclerView. It has a path bar with
 * a horizontal scroller and path text, three storage tiles (internal storage, SD card, OTG) each
 * with an icon and a title, an empty-state text, and cancel, back, paste and move buttons. The
 * class is abstract: DialogBrowseFolderBindingImpl resolves the views from the inflated layout and
 * passes them through this constructor, which forwards its first three arguments to
 * ViewDataBinding.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBrowseFolderBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, so the view with id bottom_border can be of any View
   * class.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final ConstraintLayout clInternalStorage;

  @NonNull
  public final ConstraintLayout clOTG;

  @NonNull
  public final ConstraintLayout clSDCard;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final HorizontalScrollView hsPath;

  @NonNull
  public final ImageView iconNoSdCard;

  @NonNull
  public final ImageView iconOTG;

  @NonNull
  public final ImageView iconPhoneStorage;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutStorage;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNoCardTitle;

  @NonNull
  public final TextView tvOTG;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Parameters are in alphabetical order of field name, not in layout order.
   * DialogBrowseFolderBindingImpl must pass each view's slot in exactly this sequence; swapping
   * two arguments of the same type, such as btnBack and btnCancel, would still compile but would
   * bind the wrong button.
   */
  protected DialogBrowseFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBorder, Button btnBack, Button btnCancel, Button btnMove, Button btnPaste,
      ConstraintLayout clInternalStorage, ConstraintLayout clOTG, ConstraintLayout clSDCard,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      HorizontalScrollView hsPath, ImageView iconNoSdCard, ImageView iconOTG,
      ImageView iconPhoneStorage, ImageView imageView9, LinearLayout layoutStorage,
      LinearLayout linearLayout5, RecyclerView rvFolders, TextView textView3, TextView tvEmpty,
      TextView tvNoCardTitle, TextView tvOTG, TextView tvPath, TextView tvPhoneTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // DialogBrowseFolderBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder = bottomBorder;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnMove = btnMove;
    this.btnPaste = btnPaste;
    this.clInternalStorage = clInternalStorage;
    this.clOTG = clOTG;
    this.clSDCard = clSDCard;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.hsPath = hsPath;
    this.iconNoSdCard = iconNoSdCard;
    this.iconOTG = iconOTG;
    this.iconPhoneStorage = iconPhoneStorage;
    this.imageView9 = imageView9;
    this.layoutStorage = layoutStorage;
    this.linearLayout5 = linearLayout5;
    this.rvFolders = rvFolders;
    this.textView3 = textView3;
    this.tvEmpty = tvEmpty;
    this.tvNoCardTitle = tvNoCardTitle;
    this.tvOTG = tvOTG;
    this.tvPath = tvPath;
    this.tvPhoneTitle = tvPhoneTitle;
  }
}
