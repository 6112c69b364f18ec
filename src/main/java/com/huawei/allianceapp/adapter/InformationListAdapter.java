/*
 * Shows a feed of InformationSnapshot rows, led by one banner row whenever the banner list is
 * non-empty. The row count is the snapshot count plus one for the banner. Position 0 is then the
 * banner, and each later position maps to the snapshot one index lower. setData swaps both lists
 * by reference, and addSnapshots appends non-null snapshots to the list set there. A view type
 * with no known layout gets an empty placeholder row.
 */
package com.huawei.allianceapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.home.viewholder.BannerViewHolder;
import com.huawei.allianceapp.adapter.home.viewholder.InformaitonListHolder;
import com.huawei.allianceapp.beans.metadata.Banner;
import com.huawei.allianceapp.beans.metadata.InformationSnapshot;

import java.util.List;
import java.util.stream.Collectors;

public class InformationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 2;
    private static final int TYPE_BANNER = 1;
    /**
     * Passed to BannerViewHolder on every banner bind; setBannerEnabled does not refresh, so a
     * change shows at the next bind.
     */
    public boolean bannerEnabled = false;
    public List<InformationSnapshot> snapshots;
    public List<Banner> banners;

    /**
     * 添加信息流快照
     *
     * @param newList 新快照列表数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addSnapshots(List<InformationSnapshot> newList) {
        // Nothing is appended until setData has supplied a list. The snapshots go into that same
        // list object, which the caller of setData also holds.
        if (snapshots == null || CollectionUtils.isEmpty(newList)) {
            return;
        }
        List<InformationSnapshot> filtered = newList.stream()
            .filter(item -> isNotNull(item)).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(filtered)) {
            return;
        }
        this.snapshots.addAll(filtered);
        notifyDataSetChanged();
    }

    public static boolean isNotNull(InformationSnapshot snapshot) {
        return snapshot != null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public int getItemCount() {
        if (this.snapshots == null && this.banners == null) {
            return 0;
        }

        // For example, 5 snapshots with 2 banners give 6 rows, and a null snapshot list with 2
        // banners gives 1.
        int count = this.snapshots != null ? this.snapshots.size() : 0;
        return this.banners != null && this.banners.size() > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With no snapshot list, the default type 0 is returned even at a banner position, so that
        // row gets an EmptyViewHolder.
        if (snapshots == null) {
            return super.getItemViewType(position);
        }

        if (position == 0 && banners != null && banners.size() > 0) {
            return TYPE_BANNER;
        }
        return TYPE_LIST;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<InformationSnapshot> snapshotList, List<Banner> bannerList) {
        this.snapshots = snapshotList;
        this.banners = bannerList;
        notifyDataSetChanged();
    }

    public void setBannerEnabled(boolean isEnabled) {
        bannerEnabled = isEnabled;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A banner row always gets the whole banner list. With banners present, position 3 binds
        // snapshots.get(2), since position 0 is the banner row.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).updateBanners(bannerEnabled, banners);
        } else if (holder instanceof InformaitonListHolder && snapshots != null) {
            ((InformaitonListHolder) holder).bind(snapshots.get((banners != null
                && banners.size() > 0 ? position - 1 : position)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_BANNER == viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_layout, parent, false);
            return new BannerViewHolder(parent.getContext(), itemView);
        } else if (TYPE_LIST == viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_information_list, parent, false);
            return new InformaitonListHolder(itemView);
        }
        // Reached for type 0, which getItemViewType returns when the snapshot list is null.
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
