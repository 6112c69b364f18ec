/*
 * Binds a share card item to a floor layout. The factory inflates the layout unattached to the
 * parent. bind accepts only share card items, passes each to bindData, and then flushes the
 * binding so the view reflects the item at once.
 */
package com.huawei.allianceapp.course.viewholder.floor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.EmptyBase;
import com.huawei.allianceapp.ShareCardItem;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.databinding.CourseToppicCardFloorBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;

public class CourseToppicFloorVH extends FloorViewHolder {

    public CourseToppicCardFloorBinding binding;

    public CourseToppicFloorVH(@NonNull CourseToppicCardFloorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(EmptyBase data) {
        // Other data types return before bindData, so the previously bound item stays on screen.
        if (!(data instanceof ShareCardItem)) {
            return;
        }
        bindData((ShareCardItem) data);
        binding.executePendingBindings();
    }

    public static class CourseToppicFloorFactory implements ViewHolderFactory<CourseToppicFloorVH> {

        @Override
        public CourseToppicFloorVH create(ViewGroup parent) {
            CourseToppicCardFloorBinding binding = CourseToppicCardFloorBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new CourseToppicFloorVH(binding);
        }
    }

    /**
     * Only sets the item; the flush happens in bind, so a direct call updates the view on the
     * binding's next scheduled pass.
     */
    public final void bindData(ShareCardItem data) {
        binding.setItem(data);
    }


}
