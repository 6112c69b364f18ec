/*
 * Ties a View to a fixed navigation target. The title, action, category, data and extra strings,
 * plus an optional new-task flag, are stored at construction and passed unchanged to the inherited
 * startActivity when the view is clicked. It is both the holder for the view and a click listener,
 * and has no per-item data to bind.
 */
package com.huawei.allianceapp.adapter;

import android.view.View;

import com.huawei.allianceapp.adapter.home.viewholder.ItemViewHolder;

public class ItemViewOnClickListener extends ItemViewHolder implements View.OnClickListener {
    public String action;
    public String data;
    public String category;
    public String extra;
    public String title;
    public boolean newTask = false;

    public ItemViewOnClickListener(View view, String title, String action, String category, String data, String extra) {
        // newTask defaults to false in this shorter constructor.
        this(view, title, action, category, data, false, extra);
    }

    public ItemViewOnClickListener(View view, String title, String action, String category, String data, boolean newTask, String extra) {
        super(view);
        this.title = title;
        this.action = action;
        this.category = category;
        this.data = data;
        this.extra = extra;
        this.newTask = newTask;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, Object data) {
    }

    @Override
    public void onClick(View v) {
        // The context comes from the held item view.
        startActivity(this.itemView.getContext(), this.title, this.action, this.category, this.data, this.extra, this.newTask);
    }
}
