/*
 * Base holder for one floor of a page: subclasses implement bind to show an EmptyBase item, which
 * VListAdapter calls with the item at each position.
 */
package com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.floor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.EmptyBase;

/**
 * RecyclerView.ViewHolder
 */
public abstract class FloorViewHolder extends RecyclerView.ViewHolder {
    public FloorViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(EmptyBase item);
}
