/*
 * Binds a LinkCard to the banner card views. mapBindings fills 11 slots, viewIdMap assigns slots 9
 * and 10 by id, and the constructor casts each slot to its view. dirtyFlags uses bit 1 for a new
 * card and bit 2 for invalidateAll. setCardData and invalidateAll set their bit and request a
 * rebind. executeBindings takes and clears the flags under the lock, then copies the card's fields
 * into the views. Nothing observes the card's own fields, so changes inside a LinkCard show only
 * after setCardData or invalidateAll.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.LinkCard;
import com.huawei.allianceapp.R;

/**
 * CourseBannerCardBindingImpl
 */
public class CourseBannerCardBindingImpl extends CourseBannerCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.banner_card_layout, 9);
        viewIdMap.put(R.id.banner_card, 10);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tagText;

    // CHECKSTYLE:OFF
    public CourseBannerCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 11 covers slots 0 to 10, with slot 0 holding the root layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, includedLayouts, viewIdMap));
    }
    // CHECKSTYLE:ON

    public CourseBannerCardBindingImpl(DataBindingComponent component, View root, Object[] binds) {
        super(component, root, 0, (FrameLayout) binds[10], (TextView) binds[6], (ConstraintLayout) binds[9],
                (ImageView) binds[2], (LinearLayout) binds[0]);
        // Clears the tags of views taken from slots 0 to 8; the id-mapped views in slots 9 and 10
        // are left as they are.
        this.nameText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView = (CardView) binds[1];
        this.cardView.setTag(null);
        this.tagLayout = (LinearLayout) binds[3];
        this.tagLayout.setTag(null);
        this.iconImage = (ImageView) binds[4];
        this.iconImage.setTag(null);
        this.subtitleText = (TextView) binds[5];
        this.subtitleText.setTag(null);
        this.priceText = (TextView) binds[7];
        this.priceText.setTag(null);
        this.tagText = (TextView) binds[8];
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone. executeBindings masks with 3, so this still rebinds every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BindingIds.cardData is handled; any other id returns false.
        if (BindingIds.cardData == variableId) {
            setCardData((LinkCard) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCardData(@Nullable LinkCard bannerData) {
        this.cardData = bannerData;
        synchronized (this) {
            // Bit 1 records a new card. It is ORed in so that a pending invalidateAll bit
            // survives.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.cardData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setCardData during the view
            // updates sets a fresh bit for the next pass.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinkCard bannerData = this.cardData;
        String leftText = null;
        // After the constructor, -1 & 3 = 3; after invalidateAll, 2; after setCardData alone, 1.
        // Any nonzero result rebinds every view.
        long dirtyFlagCopy = dirtyFlag & 3;
        String mainTitle = null;
        int resLeftIcon = 0;
        String rightLink = null;
        DataBindingCommand<View> clickHandler = null;
        String leftLink = null;
        String rightText = null;
        if (dirtyFlagCopy != 0) {
            // The placeholder drawable is set even when bannerData is null; then every text, link
            // and the click handler stay null.
            resLeftIcon = R.drawable.course_local_ic_topic_preview_default;
            if (null != bannerData) {
                leftText = bannerData.getLeftText();
                mainTitle = bannerData.getMainTitle();
                rightText = bannerData.getRightText();
                rightLink = bannerData.getRightLink();
                leftLink = bannerData.getLeftLink();
                clickHandler = bannerData.clickHandler;
            }
        }
        if ((dirtyFlagCopy) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mainTitle);
            // The cover image is loaded from getLeftText, with the placeholder as fallback.
            CourseViewAdapter.loadImageUrl(this.coverImage, leftText, resLeftIcon);
            CourseViewAdapter.bindClickCommand(this.cardView, clickHandler, true, true);
            // The tag row, icon and subtitle all take their state from rightText.
            CourseViewAdapter.bindBannerCardStatus(this.tagLayout, rightText);
            CourseViewAdapter.bindBannerCardStatus(this.iconImage, rightText);
            CourseViewAdapter.bindBannerCardStatus(this.subtitleText, rightText);
            // priceText shows getLeftLink and tagText shows getRightLink.
            TextViewBindingAdapter.setText(this.priceText, leftLink);
            TextViewBindingAdapter.setText(this.tagText, rightLink);
        }
    }
}
