/*
 * Shows a paged list of information snapshots and banners, filled from the network and, for page
 * index 1, from a local cache. onCreateView() binds the views, builds the list, creates the loader
 * and the cache repository, and starts the first load. loadInformation(false) reloads the first
 * page, and loadInformation(true), reached through refresh(), appends the next items. First-page
 * results are written to the cache on a pool thread. The cache is also read on a pool thread and
 * shown only while no fresh first page has arrived, which the volatile hasFreshFirstPage flag
 * tracks across both paths.
 */
package com.huawei.allianceapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.processor.ContentProcessor;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.Refreshable;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.ThreadUtils;
import com.huawei.allianceapp.adapter.InformationListAdapter;
import com.huawei.allianceapp.beans.http.InformationRsp;
import com.huawei.allianceapp.beans.metadata.Banner;
import com.huawei.allianceapp.beans.metadata.InformationSnapshot;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.allianceapp.processor.InformationProcessor;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * BaseInformationFragment
 *
 */
public abstract class BaseInformationFragment extends AgreementUpdateConfirmFragment implements Refreshable {
    private static final String TAG = "InformationFragment";

    public PullToRefreshXRecyclerView refreshLayout;

    public InformationListAdapter adapter;

    public InformationProcessor infoLoader;

    public XRecyclerView recyclerView;

    public StateLayout stateLayout;

    /**
     * Offset sent with the next request: 0 for a first-page load, or the adapter's item count when
     * appending.
     */
    public int pageOffset;

    public ContentProcessor contentRepository;

    /**
     * Set once network data for the first page is in the adapter and cleared when a first-page
     * load starts; the cache path reads it from another thread, hence volatile.
     */
    private volatile boolean hasFreshFirstPage;

    private void initRecyclerView() {
        // Returns early when there is no activity, which leaves recyclerView and adapter unset for
        // the later steps.
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            AppLog.logDebug(TAG, "InformationFragment init getActivity() is null");
            return;
        }
        recyclerView = refreshLayout.getRefreshableView();
        recyclerView.addItemDecoration(new SpaceItemDecoration(mActivity, R.dimen.home_video_video_space, 2, 16));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        stateLayout.getStateView(5).setOnClickListener(this::onEmptyRetryClick);
        stateLayout.getStateView(3).setOnClickListener(this::onErrorRetryClick);

        adapter = new InformationListAdapter();
        boolean isOverSea = RegionManager.getInstance().isOverseas();

        refreshLayout.setup(mActivity, false, isOverSea);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLoadingListener(this);

        recyclerView.setAdapter(adapter);
    }

    /**
     * initExtraViews
     *
     * @param recyclerView Input parameter
     */
    public void initExtraViews(XRecyclerView recyclerView) {
    }

    public final void initData() {
        infoLoader = new InformationProcessor();
        contentRepository = new ContentProcessor(AllianceApplication.getInstance().getApplicationContext());
    }

    /**
     * Both retry views switch to state 1 before reloading the first page; onFailure() only shows
     * the error state while the layout is still in state 1.
     */
    private void onEmptyRetryClick(View view) {
        setStateView(1);
        loadInformation(false);
    }

    private void onErrorRetryClick(View view) {
        setStateView(1);
        loadInformation(false);
    }

    /**
     * getPageIndex
     *
     * @return int
     */
    public abstract int getPageIndex();

    public final void onRefresh(PullRefresh refreshView) {
        loadInformation(false);
    }

    /**
     * isRefresh true appends after the items already shown; false restarts at offset 0 and clears
     * hasFreshFirstPage, so the cache may fill the screen until the network answers.
     */
    private void loadInformation(final boolean isRefresh) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            setStateView(5);
        }
        // When offline, the pull indicator is stopped and state 5 is shown before returning.
        if (!NetworkUtils.isConnected(activity)) {
            refreshLayout.completeRefresh();
            setStateView(5);
            return;
        }

        if (!isRefresh) {
            pageOffset = 0;
            hasFreshFirstPage = false;
        } else {
            pageOffset = adapter.getItemCount();
        }
        // The cache read starts before the request so something can appear quickly;
        // hasFreshFirstPage makes a late cache result give way to network data.
        loadCacheIfFirstPage(isRefresh);
        infoLoader.loadInformation(getPageIndex(), pageOffset++, new Callback<InformationRsp>() {
            @Override
            public void onFailure(int errorCode) {
                super.onFailure(errorCode);
                refreshLayout.completeRefresh();
                // The error state is shown only while the layout is still in state 1, as set by
                // the retry views, so a failure while content is shown leaves the list in place.
                if (stateLayout.getState() == 1) {
                    setStateView(3);
                }
            }

            @Override
            public void onSuccess(InformationRsp rsp) {
                super.onSuccess(rsp);
                refreshLayout.completeRefresh();
                setStateView(4);
                // Appended pages update the load-more flag; a first page replaces the data with
                // snapshots and banners, sets hasFreshFirstPage and queues a cache save.
                if (isRefresh) {
                    adapter.addSnapshots(rsp.getInformations());
                    updateLoadMore(rsp.getTotalCount());
                } else {
                    hasFreshFirstPage = true;
                    adapter.setData(rsp.getInformations(), rsp.getBanners());
                    saveCacheAsync(rsp);
                }
            }
        });
    }

    private void updateLoadMore(int totalCount) {
        // More can be loaded while the server total exceeds the items held: a total of 25 with 20
        // items gives true, and a total of 20 gives false.
        boolean hasMore = totalCount > adapter.getItemCount();
        recyclerView.setMore(hasMore);
    }

    public static boolean isBannerRecord(ContentRecord record) {
        return "Banner".equals(record.cid);
    }

    public static Banner toBanner(ContentRecord record) {
        return JsonUtils.fromJson(record.data, Banner.class);
    }

    public static boolean isValidBanner(Banner banner) {
        return banner != null;
    }

    public static boolean isSnapshotRecord(ContentRecord record) {
        return "InformationSnapshot".equals(record.cid);
    }

    public static InformationSnapshot toSnapshot(ContentRecord record) {
        return JsonUtils.fromJson(record.data, InformationSnapshot.class);
    }

    public static boolean isValidSnapshot(InformationSnapshot snapshot) {
        return snapshot != null;
    }

    /**
     * Runs on a pool thread. It reads the records saved under page id "1", splits them by cid into
     * banners and snapshots, drops null parse results, and hands both lists to ThreadUtils for
     * refreshCacheUi().
     */
    public final void loadCachedData() {
        Collection<ContentRecord> records = contentRepository.queryContents("1");
        if (CollectionUtils.isEmpty(records)) {
            return;
        }

        final List<Banner> banners = records.stream()
                .filter(BaseInformationFragment::isBannerRecord)
                .map(BaseInformationFragment::toBanner)
                .filter(BaseInformationFragment::isValidBanner)
                .collect(Collectors.toList());

        final List<InformationSnapshot> snapshots = records.stream()
                .filter(BaseInformationFragment::isSnapshotRecord)
                .map(BaseInformationFragment::toSnapshot)
                .filter(BaseInformationFragment::isValidSnapshot)
                .collect(Collectors.toList());

        ThreadUtils.execute(() -> refreshCacheUi(snapshots, banners));
    }

    public final void refreshCacheUi(List<InformationSnapshot> snapshots, List<Banner> banners) {
        // Skips the cache once fresh first-page data has been shown, so cached records never
        // replace it.
        if (hasFreshFirstPage) {
            return;
        }
        setStateView(4);
        adapter.setData(snapshots, banners);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        android.view.View rootView = inflater.inflate(R.layout.fragment_home_page_information, container, false);
        refreshLayout = rootView.findViewById(R.id.frame_information_list);
        stateLayout = rootView.findViewById(R.id.state_layout);

        // Order matters: the views and adapter, then the loader and repository, must exist before
        // loadInformation() and its callbacks use them.
        initRecyclerView();
        initData();
        initExtraViews(recyclerView);
        loadInformation(false);
        return rootView;
    }

    /**
     * Replaces the cache for page id "1" with one record per banner and one per snapshot; each
     * holds the item's JSON and a cid that loadCachedData() later filters on.
     */
    public final void saveInformationCache(InformationRsp rsp) {
        List<ContentRecord> records = new ArrayList<>();
        if (!CollectionUtils.isEmpty(rsp.getBanners())) {
            for (int loop = 0; loop < rsp.getBanners().size(); loop++) {
                ContentRecord record = new ContentRecord();
                record.pageId = "1";
                record.data = JsonUtils.toJson(rsp.getBanners().get(loop));
                record.cid = "Banner";
                records.add(record);
            }
        }
        if (!CollectionUtils.isEmpty(rsp.getInformations())) {
            for (int loop = 0; loop < rsp.getInformations().size(); loop++) {
                ContentRecord record = new ContentRecord();
                record.pageId = "1";
                record.data = JsonUtils.toJson(rsp.getInformations().get(loop));
                record.cid = "InformationSnapshot";
                records.add(record);
            }
        }
        contentRepository.saveContents("1", records);
    }

    @Override
    public void refresh() {
        loadInformation(true);
    }

    public final void loadCacheIfFirstPage(final boolean isRefresh) {
        // Only page index 1 uses the cache, and only on a first-page load.
        if (getPageIndex() == 1 && !isRefresh) {
            ThreadPools2.execute(this::loadCachedData);
        }
    }

    public final void saveCacheAsync(InformationRsp rsp) {
        ThreadPools2.execute(() -> saveInformationCache(rsp));
    }

    public void setStateView(int type) {
        // State 4 shows the list alone; any other state shows the state layout over the list,
        // which stays visible.
        if (type == 4) {
            recyclerView.setVisibility(android.view.View.VISIBLE);
            stateLayout.setVisibility(android.view.View.GONE);
        } else {
            recyclerView.setVisibility(android.view.View.VISIBLE);
            stateLayout.setVisibility(android.view.View.VISIBLE);
            stateLayout.setState(type);
        }
    }
}
