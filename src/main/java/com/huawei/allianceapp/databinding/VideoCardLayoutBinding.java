/*
 * Declares handles for the video card layout's two image views and two text views plus a bindable
 * VideoCardItem, and leaves setItem to a subclass. The inflate overloads load
 * R.layout.video_card_layout through inflateInternal; the three-argument overload supplies the
 * default binding component.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.VideoCardItem;

public abstract class VideoCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView subtitle;

  /**
   * Set by the subclass's setItem and read back each time the views are refreshed.
   */
  @Bindable
  public VideoCardItem mItem;

  /**
   * The views come already cast from the mapped bindings array; this constructor only stores them.
   */
  public VideoCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView title, ImageView videoImage, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.title = title;
    this.videoImage = videoImage;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable VideoCardItem item);

  @NonNull
  public static VideoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The casts in the subclass constructor must match the views this layout resource contains.
    return ViewDataBinding.<VideoCardLayoutBinding>inflateInternal(inflater, R.layout.video_card_layout, root, attachToRoot, bindingComponent);
  }
}
