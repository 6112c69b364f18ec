/*
 * Shows a list of apps, each row with an icon, a name, a fast-app badge, and either up to two
 * service version status lines or one special status. addItems and replaceItems fill the list and
 * refresh every row. bindItem runs a copy of the item's version list through updateServiceStates.
 * bindAppState then takes over the row for app states 3, 4, 6 and 7; otherwise topTwoVersions
 * picks the two most recently updated versions. Clicks go through onItemClick to handleItemClick,
 * which throttles them and opens VersionInfoActivity through the weakly held context.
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

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.ServiceVersionInfo;
import com.huawei.allianceapp.features.activities.VersionInfoActivity;
import com.huawei.allianceapp.ui.widget.AppInfoStatusView;
import com.huawei.allianceapp.utils.AgcUtil;
import com.huawei.allianceapp.utils.CommonUtil;
import com.huawei.allianceapp.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 应用内容列表的适配器
 */
public class AppInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until addItems or replaceItems runs ensureList; getItemCount and onBindViewHolder treat
     * null or empty as no rows.
     */
    public List<AppAbsInfo> appInfos;
    /**
     * Held weakly so the adapter does not keep the context alive; once it is cleared, bindAppState
     * changes nothing and clicks open nothing.
     */
    public WeakReference<Context> contextRef;
    /**
     * Time in milliseconds of the last click that was let through; starting at 0 lets the first
     * click pass.
     */
    public long lastClickTime = 0L;

    public AppInfoListAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(appInfos)) {
            return 0;
        }
        return appInfos.size();
    }

    /**
     * items must not be null, because addAll is called on it; they are appended and every row is
     * redrawn.
     */
    public void addItems(List<AppAbsInfo> items) {
        ensureList();
        appInfos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns true when the app state is 3, 4, 6 or 7. The row then shows only status3, greys the
     * title and arrow and drops its click listener, and bindItem stops binding. Other states
     * restore the primary title colour and full arrow alpha and return false. Without a context
     * nothing is changed and false is returned.
     */
    public final boolean bindAppState(@NonNull AppInfoItemViewHolder holder, AppAbsInfo item) {
        Context context = contextRef.get();
        if (context != null) {
            if (item.getAppState() == 3
                || item.getAppState() == 4
                || item.getAppState() == 6
                || item.getAppState() == 7) {
                holder.status3.setVisibility(View.VISIBLE);
                holder.status3.setSpecialStatus(item.getAppState());
                holder.titleText.setTextColor(context.getResources()
                    .getColor(R.color.appgallery_text_color_secondary));
                holder.arrow.setAlpha(0.38f);
                holder.status1.setVisibility(View.GONE);
                holder.status2.setVisibility(View.GONE);
                holder.rootView.setOnClickListener(null);
                return true;
            } else {
                holder.titleText.setTextColor(context.getResources()
                    .getColor(R.color.appgallery_text_color_primary));
                holder.arrow.setAlpha(1f);
            }
        }
        return false;
    }

    /**
     * This changes the given list in place, so bindItem passes it a copy of the item's list.
     * The list must not be empty, because it.next() is called first. A single entry is left
     * unchanged. If the first entry has state 301, it is removed, and a following 101 becomes
     * 101301. For example, states [301, 101, 205] become [101301, 205].
     */
    public final void updateServiceStates(List<ServiceVersionInfo> serviceVersionList) {
        Iterator<ServiceVersionInfo> it = serviceVersionList.iterator();
        ServiceVersionInfo first = it.next();
        if (serviceVersionList.size() == 1) {
            return;
        }

        if (first.getServiceState() == 301) {
            it.remove();
            if (it.hasNext()) {
                ServiceVersionInfo next = it.next();
                if (next.getServiceState() == 101) {
                    next.setServiceState(101301);
                }
            }
        }
    }

    public final void bindItem(@NonNull AppInfoItemViewHolder holder, int position) {
        AppAbsInfo item = appInfos.get(position);
        if (item == null) {
            return;
        }
        ImageUtils.loadImage(holder.icon, item.getAppIcon(), R.drawable.ic_default_app_icon);
        if (AgcUtil.isSpecialType(item.getProdType())) {
            holder.fastApplicationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.fastApplicationIcon.setVisibility(View.GONE);
        }
        holder.titleText.setText(item.getAppName());
        List<ServiceVersionInfo> serviceVersionList = item.getServiceVersionList();
        // The listener is set before bindAppState runs, so a reused holder that lost its listener
        // for a special state gets it back when bound to a normal app.
        holder.rootView.setOnClickListener((v) -> onItemClick(item, v));

        if (position == appInfos.size() - 1) {
            // INVISIBLE, unlike GONE, keeps the divider's space on the last row.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Without versions, only the app state decides what shows; for a normal state all three
        // status views are hidden.
        if (serviceVersionList == null || serviceVersionList.size() == 0) {
            if (bindAppState(holder, item)) {
                return;
            }
            holder.status1.setVisibility(View.GONE);
            holder.status2.setVisibility(View.GONE);
            holder.status3.setVisibility(View.GONE);
            return;
        }
        // The copy keeps the removal in updateServiceStates and the sort in topTwoVersions out of
        // the item's own list. The copy is shallow, so a state changed to 101301 is changed on the
        // item's ServiceVersionInfo object itself.
        serviceVersionList = new ArrayList<>(serviceVersionList);
        updateServiceStates(serviceVersionList);
        // Runs after the version update, so a special app state overrides any version lines.
        if (bindAppState(holder, item)) {
            return;
        }
        List<ServiceVersionInfo> topTwo = topTwoVersions(serviceVersionList);
        // Only status1 of a two-line row receives true; a single line and the second line receive
        // false.
        if (topTwo.size() == 1) {
            ServiceVersionInfo info0 = topTwo.get(0);
            holder.status1.setVisibility(View.VISIBLE);
            holder.status1.updateInfo(info0, false);
            holder.status2.setVisibility(View.GONE);
            holder.status3.setVisibility(View.GONE);
        } else if (topTwo.size() == 2) {
            ServiceVersionInfo info0 = topTwo.get(0);
            holder.status1.setVisibility(View.VISIBLE);
            holder.status1.updateInfo(info0, true);
            ServiceVersionInfo info1 = topTwo.get(1);
            holder.status2.setVisibility(View.VISIBLE);
            holder.status2.updateInfo(info1, false);
            holder.status3.setVisibility(View.GONE);
        } else {
            holder.status1.setVisibility(View.GONE);
            holder.status2.setVisibility(View.GONE);
            holder.status3.setVisibility(View.GONE);
        }
    }

    public final void ensureList() {
        if (appInfos == null) {
            appInfos = new ArrayList<>();
        }
    }

    /**
     * A click passes only if CommonUtil.isInvalidClick does not reject it and at least 1500 ms
     * have passed since the last accepted click. After a click accepted at 10000 ms, one at 11000
     * is dropped and one at 11500 passes. lastClickTime is updated even when the context is gone,
     * and the click is reported before the screen opens.
     */
    public final void handleItemClick(AppAbsInfo item, View anchor) {
        if (CommonUtil.isInvalidClick(anchor)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now < lastClickTime + 1500) {
            return;
        }
        lastClickTime = now;
        Context context = contextRef.get();
        if (context != null) {
            ReportHelper.getInstance().onEvent("agc.appList.click", AppPageType.AGC);
            VersionInfoActivity.launch(context, item);
        }
    }

    public final void onItemClick(AppAbsInfo item, View anchor) {
        handleItemClick(item, anchor);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against an empty list and against positions beyond the current list before
        // bindItem reads appInfos.
        if (CollectionUtils.isEmpty(appInfos)) {
            return;
        }
        if (position >= appInfos.size()) {
            return;
        }

        if (holder instanceof AppInfoItemViewHolder) {
            // 应用
            bindItem((AppInfoItemViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_app_info_list, parent, false);

        return new AppInfoItemViewHolder(itemView);
    }

    /**
     * The same list object is cleared and refilled; items must not be null, since addItems appends
     * them.
     */
    public void replaceItems(List<AppAbsInfo> items) {
        ensureList();
        appInfos.clear();
        addItems(items);
    }

    /**
     * Sorts the given list in place, newest update first, and returns a subList view of its first
     * two entries when it has two or more. A null or empty list is returned as it is.
     */
    public final List<ServiceVersionInfo> topTwoVersions(List<ServiceVersionInfo> versionInfos) {
        if (CollectionUtils.isEmpty(versionInfos)) {
            return versionInfos;
        }
        Collections.sort(versionInfos, (t0, t1) -> compareByUpdateTime(t0, t1));
        if (versionInfos.size() >= 2) {
            return versionInfos.subList(0, 2);
        }
        return versionInfos;
    }

    /**
     * Null entries sort last, and a larger update timestamp sorts first: timestamps 200 and 100
     * give -1, so the 200 entry leads.
     */
    public static int compareByUpdateTime(ServiceVersionInfo t0, ServiceVersionInfo t1) {
        if (t0 == null) {
            return 1;
        }
        if (t1 == null) {
            return -1;
        }
        if (t0.getUpdateTimestamp() == t1.getUpdateTimestamp()) {
            return 0;
        }
        return t0.getUpdateTimestamp() - t1.getUpdateTimestamp() > 0 ? -1 : 1;
    }

    public static class AppInfoItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView icon;
        public TextView titleText;
        public AppInfoStatusView status1;
        public AppInfoStatusView status2;
        public AppInfoStatusView status3;
        public ImageView arrow;
        public ImageView fastApplicationIcon;
        public View divider;

        public AppInfoItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            icon = itemView.findViewById(R.id.app_info_list_icon);
            titleText = itemView.findViewById(R.id.app_info_list_title);
            status1 = itemView.findViewById(R.id.app_info_list_status_1);
            status2 = itemView.findViewById(R.id.app_info_list_status_2);
            status3 = itemView.findViewById(R.id.app_info_list_status_3);
            arrow = itemView.findViewById(R.id.app_info_arrow);
            fastApplicationIcon = itemView.findViewById(R.id.iv_fast_application);
            divider = itemView.findViewById(R.id.app_info_list_divider);
        }
    }
}
