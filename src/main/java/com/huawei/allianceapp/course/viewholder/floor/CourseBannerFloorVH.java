/*
 * Shows a banner floor: the holder owns a banner adapter whose cells come from the given card
 * factory, and attaches that adapter to the layout's banner view. On bind, a link item view model
 * supplies both the floor's header fields and the card list, and then the adapter is told to
 * redraw every card. The factory keeps a card factory set through setCardFactory, which must
 * happen before create, because each new holder copies the current value into its adapter.
 */
package com.huawei.allianceapp.course.viewholder.floor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.EmptyBase;
import com.huawei.allianceapp.LinkCard;
import com.huawei.allianceapp.LinkItemViewModel;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.allianceapp.course.adapter.BannerHListAdapter;
import com.huawei.allianceapp.course.viewholder.card.CourseBannerCardVH;
import com.huawei.allianceapp.databinding.CourseBannerFloorBinding;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;

public class CourseBannerFloorVH extends FloorViewHolder {

    public final CourseBannerFloorBinding binding;
    public final BannerHListAdapter<LinkCard, CourseBannerCardVH> adapter;
    public CourseBannerFloorVH(@NonNull CourseBannerFloorBinding binding, ViewHolderFactory<CourseBannerCardVH> cardFactory) {
        super(binding.getRoot());
        this.binding = binding;
        // The adapter is created and attached once per holder; later binds only replace its items.
        adapter = new BannerHListAdapter<>();
        adapter.setHolderFactory(cardFactory);
        binding.bannerView.setRecyclerViewAdapter((RecyclerView.Adapter) adapter);
    }

    @Override
    public void bind(EmptyBase data) {
        // Other data types return early, so the banner keeps whatever it showed before.
        if (!(data instanceof LinkItemViewModel)) {
            return;
        }
        LinkItemViewModel itemViewModel = (LinkItemViewModel) data;
        binding.setFloorData(itemViewModel);
        binding.executePendingBindings();
        // The item list replaces the adapter's contents wholesale, and notifyDataSetChanged
        // redraws all banner cards because no finer change set is computed.
        adapter.setItems(itemViewModel.getItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * floor
     */
    public static class CourseBannerFloorFactory implements ViewHolderFactory<CourseBannerFloorVH> {
        public ViewHolderFactory<CourseBannerCardVH> cardFactory;

        @Override
        public CourseBannerFloorVH create(ViewGroup parent) {
            CourseBannerFloorBinding binding = CourseBannerFloorBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new CourseBannerFloorVH(binding, cardFactory);
        }

        public CourseBannerFloorFactory setCardFactory(ViewHolderFactory<CourseBannerCardVH> cardFactory) {
            this.cardFactory = cardFactory;
            return this;
        }
    }
}
