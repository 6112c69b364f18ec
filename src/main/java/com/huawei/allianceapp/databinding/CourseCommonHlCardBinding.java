/*
 * Declares typed view references for a course card layout: the card itself, its goods container,
 * picture, title, view count and price. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding and stores the six views as given, so a subclass
 * resolves the views and hands them in.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCommonHlCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardPrice;
  @NonNull
  public final ConstraintLayout goodsContainer;
  @NonNull
  public final CardView card;
  @NonNull
  public final ImageView rvCardPic;
  @NonNull
  public final TextView rvCardTitle;
  @NonNull
  public final TextView rvCardViewNum;

  public CourseCommonHlCardBinding(Object bindingComponent, View view, int localFieldCount,
      TextView cardPrice, ConstraintLayout goodsContainer, CardView card, ImageView rvCardPic,
      TextView rvCardTitle, TextView rvCardViewNum) {
    super(bindingComponent, view, localFieldCount);
    this.cardPrice = cardPrice;
    this.goodsContainer = goodsContainer;
    this.card = card;
    this.rvCardPic = rvCardPic;
    this.rvCardTitle = rvCardTitle;
    this.rvCardViewNum = rvCardViewNum;
  }
}
