/*
 * Provides a horizontal-list floor: its layout supplies the RecyclerView, and the base floor
 * holder fills it with cards built by a supplied card factory. The floor's own header data is
 * bound in prepareFloor, which acts only on a course horizontal-list floor model. The factory must
 * receive its card factory through setCardFactory before create runs, because create passes the
 * current field straight to each new holder.
 */
package com.huawei.allianceapp.course.viewholder.floor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.huawei.allianceapp.BaseLinkHandler;
import com.huawei.allianceapp.CourseHlFloorModel;
import com.huawei.allianceapp.EmptyBase;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.databinding.CourseCommonHlFloorLayoutBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.HListFloorVH;

public class CommonHListFloorVH<CVH extends CardViewHolder<CVM>, CVM extends BaseLinkHandler> extends HListFloorVH<CVH, CVM> {
    public CourseCommonHlFloorLayoutBinding binding;
    public CommonHListFloorVH(CourseCommonHlFloorLayoutBinding binding, ViewHolderFactory<CVH> cardFactory) {
        // The layout's recycler view and the card factory go to the base class; the last two
        // arguments are passed as null.
        super(binding.getRoot(), binding.recyclerView, cardFactory, null, null);
        this.binding=binding;
    }

    @Override
    public void prepareFloor(EmptyBase d) {
        // Any other data type returns here and leaves the binding as it was, without error.
        if (!(d instanceof CourseHlFloorModel)) {
            return;
        }
        CourseHlFloorModel courseHlFloorModel = (CourseHlFloorModel) d;
        binding.setHlFloorData(courseHlFloorModel);
        binding.executePendingBindings();
    }

    public static class CommonHListFloorFactory<CVH extends CardViewHolder<CVM>, CVM extends BaseLinkHandler> implements ViewHolderFactory<HListFloorVH<CVH, CVM>> {
        public ViewHolderFactory<CVH> cardFactory;

        @Override
        public HListFloorVH<CVH, CVM> create(ViewGroup parent) {
            CourseCommonHlFloorLayoutBinding binding = CourseCommonHlFloorLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new CommonHListFloorVH<>(binding,cardFactory);
        }

        /**
         * Returns the same factory so setup can be chained in one expression.
         */
        public CommonHListFloorFactory<CVH, CVM> setCardFactory(ViewHolderFactory<CVH> cardFactory) {
            this.cardFactory = cardFactory;
            return this;
        }
    }
}
