/*
 * Shows AppAnalyseAppItem entries as RecyclerView rows. onCreateViewHolder inflates each row and
 * gives it a click listener. That listener maps the holder's current adapter position back to an
 * item and hands it to the optional OnItemClickListener. onBindViewHolder fills in the icon, name,
 * device and app type, download count and download type. It also shows a badge for the rpk app
 * type and hides the divider on the last row. The item list and context are kept as passed in, and
 * the context's resources supply the rpk type text.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.AppAnalyseAppItem;
import com.huawei.allianceapp.utils.ImageUtils;

import java.util.List;

/**
 * 应用列表的适配器
 */
public class AnalysisAppListAdapter extends RecyclerView.Adapter<AnalysisAppListAdapter.ItemViewHolder> {
    /**
     * Kept by reference as passed in; a null list gives zero rows in getItemCount.
     */
    public List<AppAnalyseAppItem> items;
    public Context context;

    public AnalysisAppListAdapter(List<AppAnalyseAppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Optional; while it is null, clicks on rows do nothing.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AppAnalyseAppItem info);
    }

    /**
     * The position is read when the click happens, so the item reported is the one now bound to
     * that holder, not the one it was created for.
     */
    public final void onItemClick(ItemViewHolder viewHolder, View anchor) {
        int position = viewHolder.getAdapterPosition();
        AppAnalyseAppItem info = items.get(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(info);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AppAnalyseAppItem item = items.get(position);
        String icon = item.getAppIcon();
        ImageUtils.loadImage(holder.icon, icon, R.drawable.ic_default_app_icon);
        // The badge shows only when the app type text equals the rpk string exactly; getAppType is
        // the receiver of equals, so it must not be null.
        if (item.getAppType().equals(context.getResources()
                .getString(R.string.IDS_analysis_package_type_rpk))) {
            holder.fastApplicationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.fastApplicationIcon.setVisibility(View.GONE);
        }
        holder.nameText.setText(item.getAppName());
        holder.typeText.setText(item.getDeviceType() + " " + item.getAppType());
        String appDownloadTimes = String.valueOf(item.getAppDownloadTimes());
        // Counts longer than 10 characters are cut to the first 10 plus an ellipsis, e.g.
        // 12345678901 is shown as 1234567890...
        if (appDownloadTimes.length() > 10) {
            appDownloadTimes = appDownloadTimes.substring(0, 10) + "...";
        }
        holder.downloadTimesText.setText(appDownloadTimes);
        holder.downloadTypeText.setText(item.getAppDownloadType());
        // Only the last row hides its divider: with 5 items, position 4 hides it and positions 0
        // to 3 show it. Both branches set the visibility because holders are reused.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.analyse_app_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        itemView.setOnClickListener(v -> onItemClick(holder, v));
        return holder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView icon;
        public TextView nameText;
        public TextView typeText;
        public TextView downloadTimesText;
        public TextView downloadTypeText;
        public View divider;
        public ImageView fastApplicationIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            icon = itemView.findViewById(R.id.analyse_app_icon_image);
            nameText = itemView.findViewById(R.id.analyse_app_name_text_title);
            typeText = itemView.findViewById(R.id.analyse_app_name_text_type);
            downloadTimesText = itemView.findViewById(R.id.analyse_app_download_text_title);
            downloadTypeText = itemView.findViewById(R.id.analyse_app_download_text_type);
            divider = itemView.findViewById(R.id.analyse_app_divider);
            fastApplicationIcon = itemView.findViewById(R.id.iv_fast_application);
        }
    }
}
