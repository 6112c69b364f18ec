/*
 * Base holder for one card: subclasses wrap an item view and implement bind to fill it from a
 * BaseLinkHandler model, which HListAdapter calls for each position.
 */
package com.huawei.alliancecomponent.framework.listmvvm.view.viewholder.card;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BaseLinkHandler;

/**
 * RecyclerView.ViewHolder
 */
public abstract class CardViewHolder<T extends BaseLinkHandler> extends RecyclerView.ViewHolder {
    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
