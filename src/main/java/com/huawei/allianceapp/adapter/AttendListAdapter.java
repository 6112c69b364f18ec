/*
 * Shows AttendActivityInfo entries in rows inflated from item_attend_activity and leaves all row
 * content to AttendListViewHolder. A null list gives zero rows.
 */
package com.huawei.allianceapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.viewholder.AttendListViewHolder;
import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;

import java.util.List;

public class AttendListAdapter extends RecyclerView.Adapter<AttendListViewHolder> {
    /**
     * Held by reference as passed to the constructor.
     */
    public List<AttendActivityInfo> attendActivities;

    public AttendListAdapter(List<AttendActivityInfo> attendActivities) {
        this.attendActivities = attendActivities;
    }


    @Override
    public void onBindViewHolder(@NonNull AttendListViewHolder holder, int position) {
        // The holder gets its position before onBindItemViewHolder runs, so the position is in
        // place during binding.
        holder.setListPosition(position);
        holder.onBindItemViewHolder(holder, attendActivities.get(position));
    }

    @NonNull
    @Override
    public AttendListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached to it; RecyclerView
        // attaches it.
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_attend_activity, parent, false);
        return new AttendListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return attendActivities != null ? attendActivities.size() : 0;
    }


}
