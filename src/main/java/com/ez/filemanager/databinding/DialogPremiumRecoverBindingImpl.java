/*
 * Creates the recovery dialog binding from an inflated tree. mapBindings fills an 11-slot array
 * using sViewsWithIds, and the private constructor casts each slot into the superclass fields. The
 * root, a ConstraintLayout at slot 0, becomes layoutDialog. With no variables or observed fields,
 * the dirty flag is set by invalidateAll and cleared by executeBindings without updating any view.
 */
package com.ez.filemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class DialogPremiumRecoverBindingImpl extends DialogPremiumRecoverBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ten ids map to slots 1 to 10; with the root at 0 this gives the 11 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.cl_buttons, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvDescription, 5);
    sViewsWithIds.put(R.id.linearLayout9, 6);
    sViewsWithIds.put(R.id.btn_default_sku, 7);
    sViewsWithIds.put(R.id.iv_check_default, 8);
    sViewsWithIds.put(R.id.tv_default_period, 9);
    sViewsWithIds.put(R.id.tv_default_price, 10);
  }

  public DialogPremiumRecoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogPremiumRecoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order: slot 7 (btn_default_sku)
    // goes first as btnDefaultSku.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the root's tag, then setRootTag attaches this binding to the root view.
    this.layoutDialog.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A binding is pending while the dirty flag is nonzero, which holds from construction until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
