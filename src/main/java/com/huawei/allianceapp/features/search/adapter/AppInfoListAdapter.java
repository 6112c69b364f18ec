/*
 * Backs the search result list. It holds the apps to show, replaced for a new search and appended
 * for later pages, and binds each one to a row with icon, name, fast-app marker, up to two service
 * status labels and a divider. For each row, bindAppStatus checks the app state first: states 3,
 * 4, 6 and 7 show a special status, grey the row and remove its click handler. Otherwise the
 * services are trimmed by adjustServiceStates and the two most recently updated are shown. Tapping
 * an enabled row opens the version info screen for that app.
 */
package com.huawei.allianceapp.features.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.utils.ImageUtils;
import com.huawei.allianceapp.utils.AgcUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.ServiceVersionInfo;
import com.huawei.allianceapp.features.activities.VersionInfoActivity;
import com.huawei.allianceapp.features.search.view.AppInfoStatusView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * AppList Adapter
 *
 */
public class AppInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list that getAppList returns. The activity reads its size as the next page offset.
     */
    public List<AppAbsInfo> appInfos = new ArrayList<>();

    /**
     * Held weakly. When the context is gone, color changes and navigation are skipped.
     */
    public WeakReference<Context> contextRef;

    /**
     * Caches each row's child views, found by id once when the row is created.
     */
    public static class AppInfoItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public ImageView fastAppIcon;

        public TextView titleView;

        public AppInfoStatusView statusView1;

        public AppInfoStatusView statusView2;

        public AppInfoStatusView statusView3;

        public ImageView arrowView;

        public View dividerView;

        public View itemView;

        public AppInfoItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = itemView.findViewById(R.id.app_info_list_icon);
            fastAppIcon = itemView.findViewById(R.id.iv_fast_application);
            titleView = itemView.findViewById(R.id.app_info_list_title);
            statusView1 = itemView.findViewById(R.id.app_info_list_status_1);
            statusView2 = itemView.findViewById(R.id.app_info_list_status_2);
            statusView3 = itemView.findViewById(R.id.app_info_list_status_3);
            arrowView = itemView.findViewById(R.id.app_info_arrow);
            dividerView = itemView.findViewById(R.id.app_info_list_divider);
        }
    }

    /**
     * construct AppInfo Adapter
     *
     * @param context context
     */
    public AppInfoListAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * update app list
     *
     * @param appInfos app list
     */
    public void setApps(List<AppAbsInfo> appInfos) {
        // Replaces the whole list with a copy of the given items and redraws every row.
        this.appInfos.clear();
        this.appInfos.addAll(appInfos);
        notifyDataSetChanged();
    }

    /**
     * append apps to current applist
     *
     * @param appInfos apps to be appended
     */
    public void appendApps(List<AppAbsInfo> appInfos) {
        // Redraws all rows, not only the new ones, so the old last row also gets its divider back.
        this.appInfos.addAll(appInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(appInfos)) {
            return 0;
        }
        return appInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppInfoItemViewHolder) {
            // Guards against a position past the list, e.g. a bind requested before the change
            // notification.
            if (CollectionUtils.isEmpty(appInfos) || position >= appInfos.size()) {
                return;
            }
            bindItem((AppInfoItemViewHolder) holder, position);
        } else {
            AppLog.logInfo("AppInfoListAdapter", "holder is not support.");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.app_info_list_item, parent, false);
        return new AppInfoItemViewHolder(view);
    }

    public final void bindItem(@NonNull AppInfoItemViewHolder consoleListItemViewHolder, int pos) {
        final AppAbsInfo appInfo = appInfos.get(pos);
        if (appInfo == null) {
            return;
        }
        /*
         * show/hide fast app icon
         */
        if (AgcUtil.isSpecialType(appInfo.getProdType())) {
            consoleListItemViewHolder.fastAppIcon.setVisibility(View.VISIBLE);
        } else {
            consoleListItemViewHolder.fastAppIcon.setVisibility(View.GONE);
        }
        String icon = appInfo.getAppIcon();
        // Loads the icon into the row, with a default icon given as the fallback image.
        ImageUtils.loadImage(consoleListItemViewHolder.iconView, icon, R.drawable.ic_default_app_icon);
        consoleListItemViewHolder.titleView.setText(appInfo.getAppName());
        List<ServiceVersionInfo> versionInfos = appInfo.getServiceVersionList();
        /*
         * set app info item listener
         */
        consoleListItemViewHolder.itemView.setOnClickListener((View view) -> {
            onItemClick(appInfo, view);
        });
        // delete last divider
        if (pos == appInfos.size() - 1) {
            consoleListItemViewHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            consoleListItemViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // With no services, all labels are hidden; the app state is still checked and may show
        // statusView3.
        if (versionInfos == null || versionInfos.size() == 0) {
            consoleListItemViewHolder.statusView1.setVisibility(View.GONE);
            consoleListItemViewHolder.statusView2.setVisibility(View.GONE);
            consoleListItemViewHolder.statusView3.setVisibility(View.GONE);
            bindAppStatus(consoleListItemViewHolder, appInfo);
            return;
        }
        // A copy is adjusted here and sorted by selectTopServices, so the list held by appInfo
        // keeps its entries and order across binds.
        versionInfos = new ArrayList<>(versionInfos);
        adjustServiceStates(versionInfos);
        // A disabled app stops here, with only its special status shown.
        if (bindAppStatus(consoleListItemViewHolder, appInfo)) {
            return;
        }
        // display State of two Services
        List<ServiceVersionInfo> infoList = selectTopServices(versionInfos);
        // One service goes in statusView1; two go in statusView1 and statusView2, and the flag
        // passed differs between them.
        if (infoList.size() == 1) {
            ServiceVersionInfo versionInfo = infoList.get(0);
            consoleListItemViewHolder.statusView1.setVisibility(View.VISIBLE);
            consoleListItemViewHolder.statusView1.updateInfo(versionInfo, false);
            consoleListItemViewHolder.statusView2.setVisibility(View.GONE);
            consoleListItemViewHolder.statusView3.setVisibility(View.GONE);
        } else if (infoList.size() == 2) {
            ServiceVersionInfo versionInfo;
            versionInfo = infoList.get(0);
            consoleListItemViewHolder.statusView1.setVisibility(View.VISIBLE);
            consoleListItemViewHolder.statusView1.updateInfo(versionInfo, true);
            versionInfo = infoList.get(1);
            consoleListItemViewHolder.statusView2.setVisibility(View.VISIBLE);
            consoleListItemViewHolder.statusView2.updateInfo(versionInfo, false);
            consoleListItemViewHolder.statusView3.setVisibility(View.GONE);
        } else {
            consoleListItemViewHolder.statusView1.setVisibility(View.GONE);
            consoleListItemViewHolder.statusView2.setVisibility(View.GONE);
            consoleListItemViewHolder.statusView3.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for app states 3, 4, 6 and 7, after showing the special status, greying the
     * title, dimming the arrow and removing the click handler. For other states it resets the
     * title color and arrow alpha and returns false. statusView3 is only ever shown here, so
     * callers hide it for enabled apps. Without a context it changes nothing and returns false.
     */
    public final boolean bindAppStatus(@NonNull AppInfoItemViewHolder consoleListItemViewHolder, AppAbsInfo appInfo) {
        // display delete State of Application
        Context context = contextRef.get();
        if (context != null) {
            if (appInfo.getAppState() == 3 || appInfo.getAppState() == 4 || appInfo.getAppState() == 6
                || appInfo.getAppState() == 7) {
                consoleListItemViewHolder.statusView3.setVisibility(View.VISIBLE);
                consoleListItemViewHolder.statusView3.setSpecialStatus(appInfo.getAppState());
                consoleListItemViewHolder.titleView.setTextColor(
                    context.getResources().getColor(R.color.appgallery_text_color_secondary));
                consoleListItemViewHolder.arrowView.setAlpha(0.38f);
                consoleListItemViewHolder.statusView1.setVisibility(View.GONE);
                consoleListItemViewHolder.statusView2.setVisibility(View.GONE);
                consoleListItemViewHolder.itemView.setOnClickListener(null);
                return true;
            } else {
                consoleListItemViewHolder.titleView.setTextColor(
                    context.getResources().getColor(R.color.appgallery_text_color_primary));
                consoleListItemViewHolder.arrowView.setAlpha(1.0f);
            }
        }
        return false;
    }

    private void onItemClick(AppAbsInfo appInfo, View view) {
        openVersionInfo(appInfo, view);
    }

    private void openVersionInfo(AppAbsInfo gconnectAppInfo, View view) {
        Context context = contextRef.get();
        if (context != null) {
            VersionInfoActivity.launch(context, gconnectAppInfo);
        }
    }

    /**
     * Takes a non-empty list, since the first next call runs before any size check; a single entry
     * is left unchanged. If the first entry has state 301 it is removed, and a following entry
     * with state 101 becomes 101301. E.g. states [301, 101, 205] become [101301, 205]. It runs on
     * the copy made in bindItem.
     */
    private void adjustServiceStates(List<ServiceVersionInfo> versionInfos) {
        Iterator<ServiceVersionInfo> iterator = versionInfos.iterator();
        ServiceVersionInfo item = iterator.next();
        if (versionInfos.size() == 1) {
            return;
        }
        if (item.getServiceState() == 301) {
            iterator.remove();
            if (iterator.hasNext()) {
                ServiceVersionInfo nextItem = iterator.next();
                if (nextItem.getServiceState() == 101) {
                    nextItem.setServiceState(101301);
                }
            }
        }
    }

    /**
     * Orders entries newest first, with nulls last. E.g. timestamps 200 and 100 give -1, so 200
     * sorts before 100; equal timestamps give 0.
     */
    private static int compareByUpdateTime(ServiceVersionInfo obj1, ServiceVersionInfo obj2) {
        // if obj1 is null, move to the end of list, vice versa
        if (obj1 == null) {
            return 1;
        } else if (obj2 == null) {
            return -1;
        }
        if (obj1.getUpdateTimestamp() == obj2.getUpdateTimestamp()) {
            return 0;
        }
        return obj1.getUpdateTimestamp() - obj2.getUpdateTimestamp() > 0 ? -1 : 1;
    }

    /**
     * Sorts the given list in place and returns a view of its first two entries, or the whole list
     * if it is shorter.
     */
    private List<ServiceVersionInfo> selectTopServices(List<ServiceVersionInfo> orgList) {
        if (CollectionUtils.isEmpty(orgList)) {
            return orgList;
        }
        Collections.sort(orgList, (o1, o2) -> {
            return compareByUpdateTime(o1, o2);
        });
        return orgList.size() >= 2 ? orgList.subList(0, 2) : orgList;
    }

    /**
     * @return app list
     */
    public List<AppAbsInfo> getAppList() {
        // Returns the live list, not a copy, so its size always matches what the adapter shows.
        return appInfos;
    }
}
