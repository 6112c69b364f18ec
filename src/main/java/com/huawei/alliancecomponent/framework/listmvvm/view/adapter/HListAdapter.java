/*
 * Generic RecyclerView adapter for a row of cards. It keeps a list of card models and a factory,
 * lets the factory build every view holder whatever the view type, and binds each position's model
 * through CardViewHolder.bind. Both fields must be set before the RecyclerView lays out, because
 * onCreateViewHolder and onBindViewHolder use them directly.
 */
package com.huawei.alliancecomponent.framework.listmvvm.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BaseLinkHandler;
import com.huawei.allianceapp.ViewHolderFactory;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card.CardViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter
 */
public class HListAdapter<CVM extends BaseLinkHandler, CVH extends CardViewHolder<CVM>>
        extends RecyclerView.Adapter<CVH> {
    public List<CVM> items = new ArrayList<>();
    public ViewHolderFactory<CVH> factory;

    @Override
    public void onBindViewHolder(@NonNull CVH holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public CVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.create(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged,
     * as HListFloorVH.bind does.
     */
    public void setItems(List<CVM> items) {
        this.items = items;
    }

    public void setFactory(ViewHolderFactory<CVH> factory) {
        this.factory = factory;
    }
}
