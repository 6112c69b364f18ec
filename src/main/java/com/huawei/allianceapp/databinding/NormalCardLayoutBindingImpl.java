/*
 * Fills a course card from a LinkActionHandler item: cover image, course name, view count and a
 * click command on the card. setItem stores the item, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags under the
 * lock, then reads the item and writes its values into the views when either bit is set. With a
 * null item, every value passed to the views and adapters is null.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.course.command.DataBindingCommand;

public class NormalCardLayoutBindingImpl extends NormalCardLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the unbound views are listed; goods_container and card_price take slots 4 and 5,
        // after the root card in slot 0 and the image, title and subtitle in slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_container, 4);
        sViewsWithIds.put(R.id.card_price, 5);
    }

    public NormalCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NormalCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes price first, so slot 5 leads, then slot 4, then slots 0 to 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the four views that were located by tag while mapping.
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind whether or not an item was ever set.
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BindingIds.normalCardItem == variableId) {
            setItem((com.huawei.allianceapp.LinkActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.huawei.allianceapp.LinkActionHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full rebind already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.normalCardItem);
        // notifyPropertyChanged tells listeners that the item property changed, and requestRebind
        // schedules executeBindings.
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
            // Copying and clearing under the lock means a setItem arriving mid-rebind sets a fresh
            // bit and gets another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewTimes = null;
        java.lang.String itemCoverPic = null;
        DataBindingCommand<android.view.View> itemClickListener = null;
        java.lang.String itemCourseName = null;
        // Reading mItem once keeps all four values from the same item even if setItem runs during
        // the rebind.
        com.huawei.allianceapp.LinkActionHandler item = mItem;

        // 0x3L covers both bits; after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the item
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.coverPic
                    itemCoverPic = item.getCoverPic();
                    // read item.clickListener
                    itemClickListener = item.clickListener;
                    // read item.courseName
                    itemCourseName = item.getCourseName();
                    // read item.viewTimes
                    itemViewTimes = item.getViewTimes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null command here.
            CourseViewAdapter.bindClickCommand(this.cardView, itemClickListener, true, true);
            int placeholderRes = R.drawable.course_local_ic_topic_preview_default;
            // The cover URL may be null, and it is passed as is together with the drawable
            // resource.
            CourseViewAdapter.loadImageUrl(this.image, itemCoverPic, placeholderRes);
            // The title shows the course name and the subtitle shows the view count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemViewTimes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
