/*
 * Shows NewsInfo entries in one row layout, with binding passed to DevInfoViewHolder; setNewsList
 * swaps the whole list and redraws every row.
 */
package com.huawei.allianceapp.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.home.viewholder.DevInfoViewHolder;
import com.huawei.allianceapp.beans.metadata.NewsInfo;

import java.util.List;

/**
 * 开发者信息
 */
public class DevInfoAdapter extends RecyclerView.Adapter<DevInfoViewHolder> {
    public List<NewsInfo> newsList;

    public DevInfoAdapter(List<NewsInfo> newsList) {
        this.newsList = newsList;
    }

    @Override
    public void onBindViewHolder(@NonNull DevInfoViewHolder holder, int position) {
        holder.onBindItemViewHolder(holder, newsList.get(position));
    }

    @NonNull
    @Override
    public DevInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dev_info_layout, parent, false);
        return new DevInfoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from setNewsList, shows no rows.
        return newsList == null ? 0 : newsList.size();
    }

    public void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
        // A full refresh is needed because the list reference is replaced and the old positions no
        // longer apply.
        notifyDataSetChanged();
    }
}
