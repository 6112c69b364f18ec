/*
 * Keeps direct references to the six child views of a product list row. They are looked up once at
 * construction, so an adapter can fill them without repeated findViewById calls.
 */
package com.huawei.allianceapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;

public class ProductListViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public ImageView iconView;

    public TextView labelView;

    public TextView serviceItemView;

    public TextView statusView;

    public TextView dateView;

    public ProductListViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each field is null if the inflated layout lacks that id.
        rootView = itemView.findViewById(R.id.root);
        iconView = itemView.findViewById(R.id.icon);
        labelView = itemView.findViewById(R.id.label);
        serviceItemView = itemView.findViewById(R.id.serviceItem);
        statusView = itemView.findViewById(R.id.status);
        dateView = itemView.findViewById(R.id.date);
    }
}
