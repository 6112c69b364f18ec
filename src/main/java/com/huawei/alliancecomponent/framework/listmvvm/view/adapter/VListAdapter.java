package com.huawei.alliancecomponent.framework.listmvvm.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliancecomponent.framework.listmvvm.map.FloorVMVHMap;
import com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor.FloorViewHolder;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.FloorVM;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter
 */
public class VListAdapter extends RecyclerView.Adapter<FloorViewHolder> {
    /**
     * As in HListAdapter, setItems replaces the list without notifying the RecyclerView.
     */
    public List<FloorVM> items = new ArrayList<>();

    public FloorVMVHMap factory;

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value factory.getViewType gave for the item's class, so the same factory
        // must map it back to that class's holder factory.
        return factory.getCreator(viewType).create(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getViewType(items.get(position).getClass());
    }

    public void setItems(List<FloorVM> items) {
        this.items = items;
    }

    public void setFactory(FloorVMVHMap factory) {
        this.factory = factory;
    }
}
