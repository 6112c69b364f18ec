package com.huawei.allianceapp.console;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This is the adapter interface which is implemented by RecyclerView Adapter in order to separate the adapters from
 * the touch Helper.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Notifies the adapter that an item should be moved from position [fromPosition] to [toPosition]
     *
     * @param dragViewHolder view holder of source item
     * @param fromPosition source position of item
     * @param toPosition drop position into which source item has to be dragged
     */
    void onItemMove(RecyclerView.ViewHolder dragViewHolder, int fromPosition, int toPosition);

    /**
     * This method will be called when an item is getting dragged.
     *
     * @param dragViewHolder items getting dragged in this argument.
     */
    void onItemSelected(RecyclerView.ViewHolder dragViewHolder);

    /**
     * This method will be called when an item should drop the item is dragged to.
     *
     * @param viewHolder item getting dropped in this argument.
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
