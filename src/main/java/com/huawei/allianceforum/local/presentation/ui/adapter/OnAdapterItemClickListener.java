package com.huawei.allianceforum.local.presentation.ui.adapter;

/**
 * Adapter item click listener
 *
 * @param <T> item type
 */
public interface OnAdapterItemClickListener<T> {
    /**
     * The single abstract method allows a lambda or method reference as the listener.
     */
    void onItemClick(T item);
}
