/*
 * Holds the views of one card layout as final fields and leaves setItemInfo abstract, so a
 * subclass does the wiring of CardItem values into those views. The thirteen view references are
 * fixed at construction and never reassigned. A caller changes what the card shows only through
 * setItemInfo, never by replacing views.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.CardItem;
import com.huawei.allianceapp.ui.widget.RadiusRelativeLayout;

/**
 * Binding for one item-info card of the course topic floor: cover, title, subtitle, label and the
 * six counters of a CardItem. The floor binding includes it three times.
 */
public abstract class CourseToppicCardFloorItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomInfo;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView codelabsText;
    @NonNull
    public final TextView courseText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView docText;
    @NonNull
    public final TextView examText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView stageText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RadiusRelativeLayout courseToppicHead;
    @NonNull
    public final ImageView coverImage;

    /**
     * The last value passed to setItemInfo, which may be null.
     */
    @Bindable
    public CardItem mItemInfo;

    /**
     * Receives every view already found in the inflated layout and stores each in its field, in
     * the same order as the parameters.
     */
    public CourseToppicCardFloorItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomInfo, ConstraintLayout cardLayout, TextView subtitleText, TextView codelabsText,
        TextView courseText, TextView durationText, TextView docText, TextView examText, TextView titleText,
        TextView stageText, TextView labelText, RadiusRelativeLayout courseToppicHead, ImageView coverImage) {
        // Must run first: the base ViewDataBinding keeps the root view and uses _localFieldCount
        // to size its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomInfo = bottomInfo;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        this.codelabsText = codelabsText;
        this.courseText = courseText;
        this.durationText = durationText;
        this.docText = docText;
        this.examText = examText;
        this.titleText = titleText;
        this.stageText = stageText;
        this.labelText = labelText;
        this.courseToppicHead = courseToppicHead;
        this.coverImage = coverImage;
    }

    /**
     * Takes a CardItem or null; how the item reaches the views above is defined by the subclass.
     */
    public abstract void setItemInfo(@Nullable CardItem itemInfo);
}
