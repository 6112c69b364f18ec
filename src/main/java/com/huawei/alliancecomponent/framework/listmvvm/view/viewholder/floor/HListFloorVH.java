/*
 * Floor holder that hosts a nested RecyclerView of cards. The constructor wires that RecyclerView
 * once, giving it a layout manager, an item decoration and a new HListAdapter that uses the given
 * card factory. bind later feeds the adapter the card list of a BaseItemModel. Subclasses supply
 * prepareFloor, which runs before the cards are replaced, to set up the rest of the floor from the
 * same item.
 */
package com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BaseItemModel;
import com.huawei.allianceapp.BaseLinkHandler;
import com.huawei.allianceapp.EmptyBase;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.alliancecomponent.framework.listmvvm.view.adapter.HListAdapter;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;

/**
 * FloorViewHolder
 */
public abstract class HListFloorVH<CVH extends CardViewHolder<CVM>, CVM extends BaseLinkHandler>
        extends FloorViewHolder {
    /**
     * Created once per holder and reused on every bind, so when the floor is recycled only its
     * item list is swapped.
     */
    public final HListAdapter<CVM, CVH> adapter;

    public HListFloorVH(@NonNull View itemView, RecyclerView rv, ViewHolderFactory<CVH> factory,
                        RecyclerView.LayoutManager layoutManager,
                        RecyclerView.ItemDecoration itemDecoration) {
        super(itemView);

        // Null arguments fall back to a horizontal LinearLayoutManager and to a decoration that
        // adds no offsets.
        rv.setLayoutManager(layoutManager == null ? createLayoutManager(itemView.getContext()) :
                layoutManager);
        // addItemDecoration
        rv.addItemDecoration(itemDecoration == null ? createItemDecoration() : itemDecoration);

        adapter = new HListAdapter<>();
        adapter.setFactory(factory);
        rv.setAdapter(adapter);
    }

    @Override
    public void bind(EmptyBase item) {
        // notify RecyclerView new items
        if (!(item instanceof BaseItemModel)) {
            return;
        }
        prepareFloor(item);
        // Unchecked cast: the model's list must hold CVM instances, or the card holder's bind
        // fails later with a ClassCastException.
        BaseItemModel<CVM> itemModel = (BaseItemModel<CVM>) item;
        adapter.setItems(itemModel.getItems());
        // Full refresh, because the whole list reference was replaced.
        adapter.notifyDataSetChanged();
    }

    public abstract void prepareFloor(EmptyBase item);

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // The default implementation leaves outRect at zero, so cards get no extra
                // spacing.
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
    }

    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Horizontal and not reversed, so the first card sits at the start edge.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }
}
