/*
 * Builds the premium screen binding from an inflated view tree. mapBindings walks the tree and
 * fills a 29-slot array, putting the root at slot 0 and each view whose id appears in
 * sViewsWithIds at its mapped slot. The private constructor then casts those slots into the
 * superclass fields and registers itself on the root. The layout declares no variables or observed
 * fields, so the dirty-flag cycle only sets one bit in invalidateAll and clears it in
 * executeBindings without touching any view.
 */
package com.ez.filemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calverel.file.manager.explorer.R;

public class ActivityNewPremiumBindingImpl extends ActivityNewPremiumBinding {
  /**
   * No included layouts are bound, so mapBindings receives null for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its slot in the bindings array. Slots 1 to 28 plus the root at 0 give
   * the 29 passed to mapBindings, so a new view needs a new slot and a larger count.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.parent_layout, 1);
    sViewsWithIds.put(R.id.sViewPager, 2);
    sViewsWithIds.put(R.id.pageIndicatorView, 3);
    sViewsWithIds.put(R.id.textView10, 4);
    sViewsWithIds.put(R.id.rvFeature, 5);
    sViewsWithIds.put(R.id.btn_default_sku, 6);
    sViewsWithIds.put(R.id.iv_check_default, 7);
    sViewsWithIds.put(R.id.textView16, 8);
    sViewsWithIds.put(R.id.tv_default_period, 9);
    sViewsWithIds.put(R.id.tv_default_price, 10);
    sViewsWithIds.put(R.id.ll_cards, 11);
    sViewsWithIds.put(R.id.btn_second_sku, 12);
    sViewsWithIds.put(R.id.iv_second_check, 13);
    sViewsWithIds.put(R.id.tv_second_title, 14);
    sViewsWithIds.put(R.id.tv_second_price, 15);
    sViewsWithIds.put(R.id.tv_second_trial, 16);
    sViewsWithIds.put(R.id.btn_third_sku, 17);
    sViewsWithIds.put(R.id.iv_third_check, 18);
    sViewsWithIds.put(R.id.tv_third_title, 19);
    sViewsWithIds.put(R.id.tv_third_price, 20);
    sViewsWithIds.put(R.id.btn_lifeTime_sku, 21);
    sViewsWithIds.put(R.id.iv_lifeTime_check, 22);
    sViewsWithIds.put(R.id.tv_lifeTime_title, 23);
    sViewsWithIds.put(R.id.tv_lifeTime_price, 24);
    sViewsWithIds.put(R.id.textView15, 25);
    sViewsWithIds.put(R.id.btn_cancel, 26);
    sViewsWithIds.put(R.id.tvTermsAndConditions, 27);
    sViewsWithIds.put(R.id.imgClose, 28);
  }
  @NonNull
  private final ScrollView mboundView0;

  public ActivityNewPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ActivityNewPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers must agree with sViewsWithIds: btn_cancel is stored at 26, so bindings[26]
    // becomes btnCancel, the first view argument.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[11]
        , (com.rd.PageIndicatorView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the plain tag on the scroll view root; setRootTag then records this binding on the
    // root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; with no variables, that rebind only resets
    // the flag.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change is never reported as needing a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted and stores nothing, since the layout declares no
    // variables.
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
