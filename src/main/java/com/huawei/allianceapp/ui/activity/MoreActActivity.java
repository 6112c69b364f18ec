/*
 * Lists the items of one home-page category that arrives in the "DATAS" extra. For the
 * developer-info category, it starts from the cached news list and total record count. It then
 * pages through more news: refresh advances currentPage and runs an AsyncTask on the network
 * executor, and that task appends the returned page and recomputes totalPages. The page counters,
 * news list and adapter are fields shared by refresh and the task. Every other category shows a
 * fixed activity adapter with loading turned off.
 */
package com.huawei.allianceapp.ui.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.R;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.HomeApiClient;
import com.huawei.allianceapp.HomeDataCache;
import com.huawei.allianceapp.Refreshable;
import com.huawei.allianceapp.adapter.home.ActivityRecyclerViewItemAdapter;
import com.huawei.allianceapp.adapter.home.DevInfoAdapter;
import com.huawei.allianceapp.beans.http.GetPortalNewsListRsp;
import com.huawei.allianceapp.beans.metadata.Category;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import com.huawei.allianceapp.beans.metadata.NewsInfo;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;

import java.util.List;
import com.huawei.allianceapp.ThreadPools;

/**
 * 展示更多的首页数据
 *
 */

public class MoreActActivity extends BaseSecondActivity implements Refreshable {
    @BindView(R.id.more_act_recycler)
    public XRecyclerView mMoreActView;
    /**
     * Read from the "DATAS" extra in onCreate. When it is null or has no details, the page shows
     * only its title and an empty list.
     */
    public HomeCategoryActivity category;
    public DevInfoAdapter devInfoAdapter;
    public ActivityRecyclerViewItemAdapter activityAdapter;
    /**
     * Holds the same list object given to devInfoAdapter; fetched pages are appended to it and
     * handed back through setNewsList.
     */
    public List<NewsInfo> newsList;
    /**
     * Page 1 is the cached data already shown, so the first load fetches page 2.
     */
    public int currentPage = 1;
    public int totalPages = 1;

    @Override
    @NonNull
    public String getPageId() {
        return "empty";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_activity);
        ButterKnife.bind(this);
        //toolbar标题
        String title = getStringExtra2("TITLE");
        //二级界面的信息数组
        category = (HomeCategoryActivity) getSerializableExtra("DATAS");
        //设置toolbar标题
        setupActionBar(title);
        if (category == null || category.getHomeActivityDetails() == null) {
            return;
        }
        //添加数据adapter
        mMoreActView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //添加子item之间的分割线
        mMoreActView.addItemDecoration(new SpaceItemDecoration(this, R.dimen.home_video_video_space, 2));

        //根据界面的数据类型，进行适配器的选择
        if (category.getCategoryType() == Category.DEVELOPER_INFO.index()) {
            newsList = HomeDataCache.getNewsList(this);

            //添加适配器
            devInfoAdapter = new DevInfoAdapter(newsList);
            mMoreActView.setAdapter(devInfoAdapter);

            // With 20 items per page, 45 cached records give 3 pages, so loading more is enabled;
            // 20 or fewer records give at most 1 page and leave it off.
            totalPages = calcPageCount(HomeDataCache.getTotalRecords(this));
            //totalPages::展示数据需要多少个totalPages页才能将他们显示完毕

            mMoreActView.setMore(totalPages > 1);//更多数据载入

            // This activity itself is registered as the listener, and refresh is the method it
            // provides for loading.
            mMoreActView.setLoadingListener(this);
        } else {
            activityAdapter = new ActivityRecyclerViewItemAdapter(this, category);

            mMoreActView.setMore(false);

            //保证重新添加适配器
            if (mMoreActView.getAdapter() != null) {
                mMoreActView.setAdapter(null);
            }
            mMoreActView.setAdapter(activityAdapter);
        }
    }

    /**
     * Ceiling division by a page size of 20. For example, 40 records give 2 pages, 41 give 3, and
     * 0 give 0.
     */
    public final int calcPageCount(int recordCount) {
        int len = 20;//每页显示的数据数
        int remainder = recordCount % len;//不能整除时需要多加一页
        int pageCnt = recordCount / len;
        if (remainder != 0) {
            pageCnt = pageCnt + 1;
        }
        return pageCnt;
    }

    @Override
    public void refresh() {
        AlianceAppLog.info("MoreActActivity", "onLoadMore: ");
        // On the last page, loading is turned off and nothing is fetched.
        if (currentPage >= totalPages) {
            mMoreActView.setMore(false);
            return;
        }
        // The counter advances before the task starts, and doInBackground reads it when it runs,
        // so the new value is requested.
        currentPage += 1;
        AlianceAppLog.debug("MoreActActivity", "onLoadMore: mpage " + currentPage);
        // An AsyncTask can be executed only once, so a running or finished task is replaced with a
        // fresh one. A task that has not been started yet is reused.
        if (loadTask.getStatus() != AsyncTask.Status.PENDING) {
            loadTask = createLoadTask();
        }
        loadTask.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK));
    }

    @SuppressLint("StaticFieldLeak")
    public AsyncTask<Void, Void, GetPortalNewsListRsp> loadTask = createLoadTask();

    @SuppressLint("StaticFieldLeak")
    private AsyncTask<Void, Void, GetPortalNewsListRsp> createLoadTask() {
        return new AsyncTask<Void, Void, GetPortalNewsListRsp>() {

                @Override
                public GetPortalNewsListRsp doInBackground(Void... voids) {
                    AlianceAppLog.debug("MoreActActivity", "doInBackground: ");
                    AlianceAppLog.debug("MoreActActivity", "doInBackground: mPage = " + currentPage);
                    // Runs on the network executor thread; the result is delivered to
                    // onPostExecute on the main thread.
                    return HomeApiClient.getPortalNewsList(currentPage);
                }

                @Override
                public void onPostExecute(GetPortalNewsListRsp PortalNewsRsp) {
                    AlianceAppLog.debug("MoreActActivity", "onPostExecute: ");
                    // A null or empty response returns early and leaves the list and totalPages as
                    // they were.
                    if (PortalNewsRsp == null || PortalNewsRsp.getValue() == null
                            || PortalNewsRsp.getValue().getList().size() == 0) {
                        return;
                    }
                    AlianceAppLog.debug("MoreActActivity", "onPostExecute: size :" + PortalNewsRsp.getValue().getList().size());
                    AlianceAppLog.debug("MoreActActivity", "onCreate: countpage :" + calcPageCount(PortalNewsRsp.getValue().getTotalRecords()));

                    // The page count is recomputed from the server's record total, so it follows
                    // any change in that total.
                    totalPages = calcPageCount(PortalNewsRsp.getValue().getTotalRecords());
                    // Only the developer-info branch creates this adapter, so results are dropped
                    // on other pages.
                    if (devInfoAdapter == null) {
                        return;
                    }

                    newsList.addAll(PortalNewsRsp.getValue().getList());
                    // For example, after page 2 of 3 loading stays on, and after page 3 of 3 it
                    // turns off.
                    mMoreActView.setMore(currentPage < totalPages);
                    devInfoAdapter.setNewsList(newsList);
                }
            };
    }
}
