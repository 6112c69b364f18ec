/*
 * Abstract data-binding holder for the course_banner_card layout. It keeps five views and a
 * bindable LinkCard, and its static inflate helpers return the binding created for that layout.
 * The card is set through setCardData, which the subclass implements to store it and schedule a
 * rebind.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.LinkCard;
import com.huawei.allianceapp.R;

/**
 * CourseBannerCardBinding
 */
public abstract class CourseBannerCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerCard;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout bannerCardLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The card shown by the layout. The subclass reads it on its next executeBindings, and null
     * clears the texts.
     */
    @Bindable
    public LinkCard cardData;

    /**
     * Stores the views the subclass looked up; component, root and localFieldCount go to
     * ViewDataBinding.
     */
    public CourseBannerCardBinding(Object component, View root, int localFieldCount, FrameLayout bannerCard,
            TextView nameText, ConstraintLayout bannerCardLayout, ImageView coverImage, LinearLayout rootLayout) {
        super(component, root, localFieldCount);
        this.bannerCard = bannerCard;
        this.nameText = nameText;
        this.bannerCardLayout = bannerCardLayout;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates R.layout.course_banner_card through ViewDataBinding.inflateInternal and returns the
     * binding created for it, passing component through as given.
     */
    @Deprecated
    @NonNull
    public static CourseBannerCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.course_banner_card, root, attachToRoot, component);
    }

    /**
     * Same as inflateWithComponent, using DataBindingUtil's default component.
     */
    @NonNull
    public static CourseBannerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return CourseBannerCardBinding.inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * 设置LinkCard
     *
     * @param bannerData LinkCard
     */
    public abstract void setCardData(@Nullable LinkCard bannerData);
}
