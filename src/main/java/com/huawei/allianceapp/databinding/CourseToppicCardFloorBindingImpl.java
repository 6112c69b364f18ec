/*
 * Binds a ShareCardItem to the floor card: the title goes to titleText, the item's click command
 * goes to contentText, and the first three entries of the item's list go to the three included
 * item-info bindings. State lives in mDirtyFlags, a bit set guarded by synchronized(this): setItem
 * and invalidateAll raise bits and request a rebind, and executeBindings later takes and clears
 * the whole set in one step and updates only what the bits cover. The three child bindings are
 * registered as contained bindings, so invalidation, lifecycle owner and pending-binding checks
 * are forwarded to them, and their own passes run at the end of each of this binding's passes.
 */
package com.huawei.allianceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.allianceapp.BindingIds;
import com.huawei.allianceapp.CardItem;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.adapter.CourseViewAdapter;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ShareCardItem;

import java.util.List;

public class CourseToppicCardFloorBindingImpl extends CourseToppicCardFloorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 root, 1 title, 2 content, 3 container, and 4 to 6 for the three
        // included item-info layouts, which setIncludes attaches under slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includeList = {"course_toppic_card_floor_item_info", "course_toppic_card_floor_item_info", "course_toppic_card_floor_item_info"};
        int[] layoutReplaces = {4, 5, 6};
        int[] layoutIds = {R.layout.course_toppic_card_floor_item_info, R.layout.course_toppic_card_floor_item_info, R.layout.course_toppic_card_floor_item_info};
        sIncludes.setIncludes(3, includeList, layoutReplaces, layoutIds);
        // Null because every view here is found through binding tags rather than view ids.
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated tree once and fills the seven-slot array that the next
     * constructor unpacks by index.
     */
    public CourseToppicCardFloorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CourseToppicCardFloorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CourseToppicCardFloorItemInfoBinding) bindings[4]
            , (CourseToppicCardFloorItemInfoBinding) bindings[5]
            , (CourseToppicCardFloorItemInfoBinding) bindings[6]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Registering the children ties them to this binding so they follow its rebinds and
        // lifecycle owner.
        setContainedBinding(this.itemInfoFirst);
        setContainedBinding(this.itemInfoSecond);
        setContainedBinding(this.itemInfoThird);
        // Clears the binding tags the layout used for mapping, now that the views are held in
        // fields.
        this.cardContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);

        setRootTag(root);
        // Forces a first full bind so the views show the item state rather than layout defaults
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything; bit 0x8 is the item and bits 0x1, 0x2 and 0x4
                // are the three children.
                mDirtyFlags = 0x10L;
        }
        itemInfoFirst.invalidateAll();
        itemInfoSecond.invalidateAll();
        itemInfoThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, so a change made only inside an
        // included card still counts as pending.
        if (itemInfoFirst.hasPendingBindings()) {
            return true;
        }
        if (itemInfoSecond.hasPendingBindings()) {
            return true;
        }
        if (itemInfoThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (BindingIds.item == variableId) {
            setItem((ShareCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShareCardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 marks the item dirty; the value itself is read back from mItem when bindings
            // execute, so of two calls made before a pass the later one wins.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemInfoFirst.setLifecycleOwner(lifecycleOwner);
        itemInfoSecond.setLifecycleOwner(lifecycleOwner);
        itemInfoThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the three included bindings, matching the local field count
        // of 3 given to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onItemInfoFirstChanged((CourseToppicCardFloorItemInfoBinding) object, fieldId);
            case 1 :
                return onItemInfoSecondChanged((CourseToppicCardFloorItemInfoBinding) object, fieldId);
            case 2 :
                return onItemInfoThirdChanged((CourseToppicCardFloorItemInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemInfoFirstChanged(CourseToppicCardFloorItemInfoBinding ItemInfoFirst, int fieldId) {
        // Only a whole-object change of the child marks its bit; any other field id is ignored and
        // returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemInfoSecondChanged(CourseToppicCardFloorItemInfoBinding ItemInfoSecond, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemInfoThirdChanged(CourseToppicCardFloorItemInfoBinding ItemInfoThird, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareCardItem item = mItem;
        String itemTitle = null;
        DataBindingCommand<View> itemClickListener = null;
        CardItem firstInfo = null;
        CardItem secondInfo = null;
        CardItem thirdInfo = null;
        int firstVisibility = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;

        // 0x18 covers a new item (0x8) and a full invalidate (0x10); child-only bits skip this
        // block and go straight to the child passes at the end.
        if ((dirtyFlags & 0x18L) != 0) {
            List<CardItem> itemItems = null;
            if (item != null) {
                itemItems = item.getItems();
                itemTitle = item.getTitle();
                itemClickListener = item.clickListener;
            }
            // A null item or a null list leaves all three entries null, so all three cards end up
            // GONE and each receives a null item.
            if (itemItems != null) {
                secondInfo = getFromList(itemItems, 1);
                thirdInfo = getFromList(itemItems, 2);
                firstInfo = getFromList(itemItems, 0);
            }
            boolean secondMissing = secondInfo == null;
            boolean thirdMissing = thirdInfo == null;
            boolean firstMissing = firstInfo == null;
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= secondMissing ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= thirdMissing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= firstMissing ? 0x400L : 0x200L;
            }
            // an included card is hidden when its item is missing
            secondVisibility = secondMissing ? View.GONE : View.VISIBLE;
            thirdVisibility = thirdMissing ? View.GONE : View.VISIBLE;
            firstVisibility = firstMissing ? View.GONE : View.VISIBLE;
        }
        // For example, an item whose list has two entries shows the first two cards with those
        // entries and hides the third, which is given null; the title and click command are passed
        // on even when they are null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.itemInfoFirst.getRoot().setVisibility(firstVisibility);
            this.itemInfoFirst.setItemInfo(firstInfo);
            this.itemInfoSecond.getRoot().setVisibility(secondVisibility);
            this.itemInfoSecond.setItemInfo(secondInfo);
            this.itemInfoThird.getRoot().setVisibility(thirdVisibility);
            this.itemInfoThird.setItemInfo(thirdInfo);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // contentText, not the card root, receives the item's click command; the two true
            // flags are passed straight through to CourseViewAdapter.
            CourseViewAdapter.bindClickCommand(this.contentText, itemClickListener, true, true);
        }

        // Runs each child's pending bindings now, so the item info set above reaches the included
        // views in the same pass.
        executeBindingsOn(itemInfoFirst);
        executeBindingsOn(itemInfoSecond);
        executeBindingsOn(itemInfoThird);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
