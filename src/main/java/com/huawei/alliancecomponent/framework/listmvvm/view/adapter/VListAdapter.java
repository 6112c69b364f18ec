/*
 * RecyclerView adapter for a page of floors of mixed types. getItemViewType asks the
 * FloorTypeRegistry for an int type based on the item's runtime class, and onCreateViewHolder
 * turns that int back into a floor factory. onBindViewHolder then passes the item to
 * FloorViewHolder.bind.
 */
package com.huawei.alliancecomponent.framework.listmvvm.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.EmptyBase;
import com.huawei.allianceapp.FloorTypeRegistry;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter
 */
public class VListAdapter extends RecyclerView.Adapter<FloorViewHolder> {
    public List<EmptyBase> items = new ArrayList<>();

    public FloorTypeRegistry factory;

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.getFloorFactory(viewType).create(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from items.get(position).getClass(), so two items of the same class
        // always share one view holder type.
        return factory.getViewType(items.get(position).getClass());
    }

    /**
     * Swaps the list reference only; callers must notify the adapter themselves.
     */
    public void setItems(List<EmptyBase> items) {
        this.items = items;
    }

    public void setHolderFactory(FloorTypeRegistry factory) {
        this.factory = factory;
    }
}
