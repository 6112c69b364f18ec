/*
 * Binds link-handling card models to a RecyclerView that wraps around. With two or more items it
 * reports Integer.MAX_VALUE positions and binds each position to items.get(position % size).
 * Holders come from a factory that must be set through setHolderFactory before the list creates
 * views. Items come through setItems or the public field.
 */
package com.huawei.allianceapp.course.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BaseLinkHandler;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerHListAdapter<CVM extends BaseLinkHandler, CVH extends CardViewHolder<CVM>> extends RecyclerView.Adapter<CVH> {

    public ViewHolderFactory<CVH> holderFactory;

    public List<CVM> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull CVH holder, int position) {
        int size = items.size();
        // Worked example: with 3 items, position 7 binds items.get(1). An empty list falls back to
        // index 0, but getItemCount reports 0 then, so nothing is bound.
        holder.bind(items.get(size > 0 ? position % size : 0));
    }

    @NonNull
    @Override
    public CVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holderFactory.create(parent);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, and zero or one item is shown as is, without wrapping.
        if (items == null) {
            return 0;
        } else if (items.size() < 2){
            return items.size();
        }
        // Two or more items loop endlessly
        return Integer.MAX_VALUE;
    }

    public void setItems(List<CVM> items) {
        this.items = items;
    }

    public void setHolderFactory(ViewHolderFactory<CVH> holderFactory) {
        this.holderFactory = holderFactory;
    }
}
