/*
 * Builds the course card binding from an inflated root: mapBindings collects the card and its five
 * id-tagged children into an array, the second constructor casts them into the parent's fields,
 * and invalidateAll() marks the binding dirty and requests a rebind. The card declares no
 * variables or observable fields, so setVariable accepts any id, onFieldChange reports no change,
 * and executeBindings only clears the dirty flags.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.R;

public class CourseCommonHlCardBindingImpl extends CourseCommonHlCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each child id to its slot in the bindings array; slot 0 holds the root card, which is
    // why mapBindings is asked for 6 slots.
    sViewsWithIds.put(R.id.goods_container, 1);
    sViewsWithIds.put(R.id.rv_card_pic, 2);
    sViewsWithIds.put(R.id.rv_card_title, 3);
    sViewsWithIds.put(R.id.rv_card_view_num, 4);
    sViewsWithIds.put(R.id.card_price, 5);
  }

  public CourseCommonHlCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CourseCommonHlCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the tag that was on the card view, then setRootTag links the root view to this
    // binding.
    this.card.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, since the card has no variables to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll() sets it to 1;
   * executeBindings resets it to 0, which is the value hasPendingBindings checks for.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
