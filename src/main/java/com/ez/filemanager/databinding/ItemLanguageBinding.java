/*
 * Data-binding holder for the item_language layout with four public final view fields. The inflate
 * overloads pass R.layout.item_language to ViewDataBinding.inflateInternal, which builds a
 * concrete subclass. The field named root is set from its own constructor argument, separately
 * from the _root handed to ViewDataBinding.
 */
package com.ez.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCbSelected;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * Protected, and the class is abstract, so only a subclass calls it. It stores the views after
   * the super call.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCbSelected, ImageView ivFlag, ConstraintLayout root, TextView tvLanguageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCbSelected = ivCbSelected;
    this.ivFlag = ivFlag;
    this.root = root;
    this.tvLanguageName = tvLanguageName;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates into root according to attachToRoot and returns the result typed as
    // ItemLanguageBinding.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, _bindingComponent);
  }
}
