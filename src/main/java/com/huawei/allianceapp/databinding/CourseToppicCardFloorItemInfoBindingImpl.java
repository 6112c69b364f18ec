/*
 * Binds one CardItem to an included course card: a title, subtitle, label, cover image, click
 * target and six more texts, each built from a string resource formatted with a value read from
 * the item. Dirty state is a two-bit set in mDirtyFlags guarded by synchronized(this): setItemInfo
 * raises 0x1, invalidateAll raises 0x2, and executeBindings takes and clears both before
 * recomputing. There are no observed fields, so rebinding happens only through those two calls or
 * through the floor binding, which sets the item and then runs this binding's pending pass.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.CardItem;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.RadiusRelativeLayout;

public class CourseToppicCardFloorItemInfoBindingImpl extends CourseToppicCardFloorItemInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions take the slots after the bound ones, 11 and
        // 12, out of 13 in all.
        sViewsWithIds.put(R.id.course_toppic_head, 11);
        sViewsWithIds.put(R.id.bottom_info, 12);
    }

    public CourseToppicCardFloorItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CourseToppicCardFloorItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (RadiusRelativeLayout) bindings[11]
            , (ImageView) bindings[1]
            );
        // Clears the mapping tags on each bound view once the array has been unpacked into fields.
        this.cardLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.codelabsText.setTag(null);
        this.courseText.setTag(null);
        this.durationText.setTag(null);
        this.docText.setTag(null);
        this.examText.setTag(null);
        this.titleText.setTag(null);
        this.stageText.setTag(null);
        this.labelText.setTag(null);
        this.coverImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind; the only other bit used is the item bit 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemInfo is accepted; any other id returns false without storing anything.
        if (BindingIds.itemInfo == variableId) {
            setItemInfo((CardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable CardItem ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // Marks the item dirty and schedules a pass; the floor binding calls this for each of
            // its three cards.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.itemInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItem itemInfo = mItemInfo;
        DataBindingCommand<View> itemInfoClickListener = null;
        String itemInfoSubtitle = null;
        String itemInfoTitle = null;
        String itemInfoLabel = null;
        int itemInfoCoverRes = 0;
        String stringFormatCourseToppicCardDoc = null;
        String stringFormatCourseToppicCardCodelabs = null;
        String stringFormatCourseToppicCardExam = null;
        String stringFormatCourseToppicCardDuration = null;
        String stringFormatCourseToppicCardStage = null;
        String stringFormatCourseToppicCardCourse = null;

        // Mask 0x3 means a new item or a full invalidate; with neither bit set nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
                Object itemInfoDocs = null;
                String itemInfoCodelabs = null;
                String itemInfoExams = null;
                String itemInfoDuration = null;
                String itemInfoStage = null;
                String itemInfoCourses = null;

                // With a null item every value stays null and the cover id stays 0, yet the six
                // formatted strings are still built, each with a null argument.
                if (itemInfo != null) {
                    itemInfoDocs = itemInfo.getDesc();
                    itemInfoCodelabs = itemInfo.getType();
                    itemInfoExams = itemInfo.getCategory();
                    // The int read here is later handed to setImageResource, so it is used as a
                    // drawable resource id.
                    itemInfoCoverRes = itemInfo.getBadgeCount();
                    itemInfoSubtitle = itemInfo.getUrl();
                    itemInfoClickListener = itemInfo.clickListener;
                    itemInfoTitle = itemInfo.getName();
                    itemInfoDuration = itemInfo.getIconUrl();
                    itemInfoStage = itemInfo.getLabel();
                    itemInfoLabel = itemInfo.getSummary();
                    itemInfoCourses = itemInfo.getTag();
                }

                // Each text is formatted with the resources of its own view; the value read into
                // each local above is the one passed here, for example getDesc for the doc line
                // and getTag for the course line.
                stringFormatCourseToppicCardDoc = this.docText.getResources().getString(R.string.course_toppic_card_doc, itemInfoDocs);
                stringFormatCourseToppicCardCodelabs = this.codelabsText.getResources().getString(R.string.course_toppic_card_codelabs, itemInfoCodelabs);
                stringFormatCourseToppicCardExam = this.examText.getResources().getString(R.string.course_toppic_card_exam, itemInfoExams);
                stringFormatCourseToppicCardDuration = this.durationText.getResources().getString(R.string.course_toppic_card_duration, itemInfoDuration);
                stringFormatCourseToppicCardStage = this.stageText.getResources().getString(R.string.course_toppic_card_stage, itemInfoStage);
                stringFormatCourseToppicCardCourse = this.courseText.getResources().getString(R.string.course_toppic_card_course, itemInfoCourses);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole card layout is the click target for the item's command.
            CourseViewAdapter.bindClickCommand(this.cardLayout, itemInfoClickListener, true, true);
            TextViewBindingAdapter.setText(this.subtitleText, itemInfoSubtitle);
            TextViewBindingAdapter.setText(this.codelabsText, stringFormatCourseToppicCardCodelabs);
            TextViewBindingAdapter.setText(this.courseText, stringFormatCourseToppicCardCourse);
            TextViewBindingAdapter.setText(this.durationText, stringFormatCourseToppicCardDuration);
            TextViewBindingAdapter.setText(this.docText, stringFormatCourseToppicCardDoc);
            TextViewBindingAdapter.setText(this.examText, stringFormatCourseToppicCardExam);
            TextViewBindingAdapter.setText(this.titleText, itemInfoTitle);
            TextViewBindingAdapter.setText(this.stageText, stringFormatCourseToppicCardStage);
            TextViewBindingAdapter.setText(this.labelText, itemInfoLabel);
            // Applied on every pass, so a new item always replaces the previous cover.
            this.coverImage.setImageResource(itemInfoCoverRes);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
