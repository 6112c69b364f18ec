/*
 * Declares the view handles and the bindable card item for the course_toppic_card_floor layout,
 * which holds a title, a content text and three copies of an included item-info card inside a
 * linear container. The static inflate methods inflate that layout through the data binding
 * runtime and return the concrete binding for it. Callers then pass a ShareCardItem to setItem,
 * and the subclass turns it into view state when bindings run.
 */
package com.huawei.allianceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ShareCardItem;

public abstract class CourseToppicCardFloorBinding extends ViewDataBinding {
    @NonNull
    public final CourseToppicCardFloorItemInfoBinding itemInfoFirst;
    @NonNull
    public final CourseToppicCardFloorItemInfoBinding itemInfoSecond;
    @NonNull
    public final CourseToppicCardFloorItemInfoBinding itemInfoThird;
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    /**
     * Last value given to setItem, read back by the subclass when bindings execute; it may be
     * null.
     */
    @Bindable
    public ShareCardItem mItem;

    /**
     * The three item-info parameters are child bindings for the included layouts, not views;
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    public CourseToppicCardFloorBinding(Object _bindingComponent, View _root, int _localFieldCount, CourseToppicCardFloorItemInfoBinding itemInfoFirst, CourseToppicCardFloorItemInfoBinding itemInfoSecond, CourseToppicCardFloorItemInfoBinding itemInfoThird, LinearLayout cardContainer, ConstraintLayout rootLayout, TextView titleText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInfoFirst = itemInfoFirst;
        this.itemInfoSecond = itemInfoSecond;
        this.itemInfoThird = itemInfoThird;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public abstract void setItem(@Nullable ShareCardItem item);

    @NonNull
    public static CourseToppicCardFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseToppicCardFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseToppicCardFloorBinding>inflateInternal(inflater, R.layout.course_toppic_card_floor, root, attachToRoot, component);
    }
}
