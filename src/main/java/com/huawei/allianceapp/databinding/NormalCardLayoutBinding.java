/*
 * Declares typed handles for the six views of the normal card layout and a bindable
 * LinkActionHandler item, and leaves setItem to a subclass. The inflate overloads load
 * R.layout.normal_card_layout through ViewDataBinding.inflateInternal, so callers get a binding
 * whose views are already mapped. The three-argument overload passes the default binding
 * component.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.LinkActionHandler;
import com.huawei.allianceapp.R;

public abstract class NormalCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView price;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout goodsContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the last item passed to setItem; the subclass reads it each time it rebinds.
   */
  @Bindable
  public LinkActionHandler mItem;

  /**
   * The views arrive already cast from the mapped bindings array, and this constructor only stores
   * them; _localFieldCount goes to the superclass unchanged.
   */
  public NormalCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView price, androidx.constraintlayout.widget.ConstraintLayout goodsContainer,
      CardView cardView, ImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.goodsContainer = goodsContainer;
    this.cardView = cardView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable LinkActionHandler item);

  @NonNull
  public static NormalCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and it is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout resource fixes which views exist, so it must match the casts in the subclass
    // constructor.
    return ViewDataBinding.<NormalCardLayoutBinding>inflateInternal(inflater, R.layout.normal_card_layout, root, attachToRoot, bindingComponent);
  }
}
