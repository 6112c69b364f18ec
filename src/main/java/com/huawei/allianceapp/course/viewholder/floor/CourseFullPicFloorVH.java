/*
 * Fills a floor of full-picture cards from a course full-picture floor model. bind first copies
 * cards from the model's list into the layout's four fixed card slots, then binds the floor model
 * itself and flushes it. bindItems does the slot work and is bounded by whichever is shorter, the
 * list or the slots.
 */
package com.huawei.allianceapp.course.viewholder.floor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.CourseFullpicCardFloorModel;
import com.huawei.allianceapp.EmptyBase;
import com.huawei.allianceapp.MapLinkCard;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.databinding.CourseFullpicCardBinding;
import com.huawei.allianceapp.databinding.CourseFullpicCardFloorBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;

import java.util.List;

public class CourseFullPicFloorVH extends FloorViewHolder {

    public final CourseFullpicCardFloorBinding binding;

    public CourseFullPicFloorVH(@NonNull CourseFullpicCardFloorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(EmptyBase data) {
        // Any other data type is ignored, leaving both the floor binding and the card slots
        // unchanged.
        if (!(data instanceof CourseFullpicCardFloorModel)) {
            return;
        }
        CourseFullpicCardFloorModel cardFloorModel = (CourseFullpicCardFloorModel) data;
        bindItems(cardFloorModel.getCardList());
        binding.setFloorData(cardFloorModel);
        binding.executePendingBindings();
    }

    public final void bindItems(List<MapLinkCard> data) {
        // The floor layout holds four fixed card slots, filled in list order
        CourseFullpicCardBinding[] viewArr = new CourseFullpicCardBinding[]{
                binding.cardOne, binding.cardTwo, binding.cardThree, binding.cardFour};
        // A null or empty list leaves all four slots untouched.
        if (!CollectionUtils.isNotEmpty(data)) {
            return;
        }
        // A list of six fills slots one to four and ignores the rest; a list of two fills only the
        // first two and leaves slots three and four holding their last data, since nothing clears
        // them.
        for (int idx = 0; idx < data.size() && idx < viewArr.length; idx++) {
            viewArr[idx].setCardData(data.get(idx));
            viewArr[idx].executePendingBindings();
        }
    }

    public static class CourseFullPicFloorFactory implements ViewHolderFactory<CourseFullPicFloorVH> {

        @Override
        public CourseFullPicFloorVH create(ViewGroup parent) {
            CourseFullpicCardFloorBinding binding = CourseFullpicCardFloorBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new CourseFullPicFloorVH(binding);
        }
    }
}
