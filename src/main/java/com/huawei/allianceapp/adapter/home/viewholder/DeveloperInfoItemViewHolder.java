/*
 * Shows a vertical list of at most seven developer news items inside one home-screen row. The
 * constructor builds the adapter from the cached list, capped by limitNews, and attaches it with a
 * layout manager and item spacing. When shouldRefresh allows it, fetchDevInfo requests the first
 * page of news on the network executor. On success it gives the capped list to the adapter and
 * caches the whole response; on an empty result it removes the stored refresh time.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.HomeApiClient;
import com.huawei.allianceapp.HomeDataCache;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.adapter.home.DevInfoAdapter;
import com.huawei.allianceapp.beans.http.GetPortalNewsListRsp;
import com.huawei.allianceapp.beans.metadata.NewsInfo;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.huawei.allianceapp.ThreadPools;

/**
 * Item of DevInfo
 *
 */
public class DeveloperInfoItemViewHolder extends ItemViewHolder {
    @BindView(R.id.dev_info_recycler)
    public RecyclerView mDevInfoRecycler;
    public DevInfoAdapter adapter;
    /**
     * Capped cached list the adapter starts with; fetch results go straight to the adapter and do
     * not replace this field.
     */
    public List<NewsInfo> news;

    public DeveloperInfoItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        initDevInfoList();
        mDevInfoRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));

        mDevInfoRecycler.addItemDecoration(
                new SpaceItemDecoration(itemView.getContext(), R.dimen.home_video_video_space,
                        2));

        mDevInfoRecycler.setAdapter(adapter);
    }

    /**
     * Copies only the first seven entries: a list of 10 gives items 0 to 6, and a list of 3 is
     * copied whole.
     */
    public final List<NewsInfo> limitNews(List<NewsInfo> list) {
        List<NewsInfo> newList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i < 7) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    public final void initDevInfoList() {
        AlianceAppLog.debug("DeveloperInfoItemViewHolder", "initDevInfoList: ");
        // The cached list is capped before the adapter is built, so the first display shows at
        // most seven rows.
        news = HomeDataCache.getDevInfoList(itemView.getContext());
        news = limitNews(news);
        adapter = new DevInfoAdapter(news);
        // The fetch starts only after the adapter exists, because onPostExecute hands its result
        // to that adapter.
        if (shouldRefresh("developerInfomationRefreshTime", itemView.getContext())) {
            AlianceAppLog.debug("DeveloperInfoItemViewHolder", "refreshDevInfoList ");
            fetchDevInfo();
        }
        adapter.setNewsList(news);
    }

    public void fetchDevInfo() {
        // The refresh time is stored before the request starts and stored again after a non-empty
        // result.
        String dateStr = TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        SpUtils.putRefreshTime(itemView.getContext(), "developerInfomationRefreshTime", dateStr);

        new AsyncTask<Void, Void, GetPortalNewsListRsp>() {

            @Override
            public GetPortalNewsListRsp doInBackground(Void... voids) {
                AlianceAppLog.debug("DeveloperInfoItemViewHolder", "doInBackground: ");
                // Requests page 1 of the news list.
                return HomeApiClient.getPortalNewsList(1);
            }

            @Override
            public void onPostExecute(GetPortalNewsListRsp rsp) {
                AlianceAppLog.debug("DeveloperInfoItemViewHolder", "onPostExecute: ");
                // Every level of the response is checked, so a null response, a null value, a null
                // list or an empty list all take the else branch.
                if (rsp != null && rsp.getValue() != null && rsp.getValue().getList() != null
                        && rsp.getValue().getList().size() != 0) {
                    AlianceAppLog.debug("DeveloperInfoItemViewHolder", "onPostExecute: rsp.getValue.size > 0");
                    adapter.setNewsList(limitNews(rsp.getValue().getList()));
                    SpUtils.putAppData(itemView.getContext(),
                            "developerInfomation", JsonUtils.toJson(rsp));
                    SpUtils.putRefreshTime(itemView.getContext(),
                            "developerInfomationRefreshTime", TimeUtil.formatDate(new Date(),
                                    "yyyy-MM-dd HH:mm:ss"));
                } else {
                    // Removes the refresh time stored under the same key, including the one
                    // written before the request.
                    SpUtils.removePreference(itemView.getContext(),
                            "refresh_time_data", "developerInfomationRefreshTime");
                    AlianceAppLog.error("DeveloperInfoItemViewHolder", "onPostExecute: resp values is empty.");
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK));
    }


    public void onBindItemViewHolder(ItemViewHolder holder, Object object) {
    }

    @Override
    public void refreshDate() {
        // Fetches again only when shouldRefresh allows it for the developer-information key.
        if (shouldRefresh("developerInfomationRefreshTime", itemView.getContext())) {
            AlianceAppLog.debug("DeveloperInfoItemViewHolder", "refreshDate : refreshDevInfoList ");
            fetchDevInfo();
        }
    }
}
