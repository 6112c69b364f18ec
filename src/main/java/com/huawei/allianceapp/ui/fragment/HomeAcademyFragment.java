/*
 * Builds a two-column grid of video categories, each shown as a full-width header followed by at
 * most two of its videos. Once the user is logged in, the views are bound and the items are first
 * filled from the stored category list. A network fetch runs when that list is empty or its
 * refresh time is over 60 minutes old, on pull-to-refresh, on a tap on the no-network page, and
 * when the fragment is shown again with stale data. The videoItems list is shared by
 * setCategories, the adapter and the span lookup, and refreshViewState picks which of three views
 * is visible after each change.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.home.VideoRecyclerViewAdapter;
import com.huawei.allianceapp.beans.metadata.VideoCategory;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.HomeApiClient;
import com.huawei.allianceapp.HomeDataCache;
import com.huawei.allianceapp.SpUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.VideoCategoryCallback;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.allianceapp.ui.refresh.PullToRefreshRecyclerView;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows an overview of the promoted video lists.
 */
public class HomeAcademyFragment extends AgreementUpdateConfirmFragment {
    private static final String TAG = "HomeAcademyFragment";
    /**
     * Data loaded flag.
     */
    public boolean loaded;

    /**
     * Root view.
     */
    public View rootView;

    /**
     * The three bound views stay null until initViews runs, so the show methods and the fetch
     * callbacks rely on a logged-in initData having run first.
     */
    @BindView(R.id.recommend_recycler_view)
    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @BindView(R.id.net_error_page)
    public View mNoNetView;
    @BindView(R.id.home_empty_view)
    public View mEmptyView;
    /**
     * Created in initAdapter over videoItems itself, so the adapter and the span lookup read the
     * same list.
     */
    public VideoRecyclerViewAdapter adapter;

    /**
     * Holds VideoCategory headers interleaved with their videos in display order; for example
     * categories A (5 videos), B (none) and C (1 video) become [A, a0, a1, C, c0].
     */
    public List<Object> videoItems = new ArrayList<>();

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AlianceAppLog.debug(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept in a field because binding can be deferred to a later onResume when the
        // user is not yet logged in at this point.
        rootView = inflater.inflate(R.layout.fragment_home_page_recommend, container, false);
        // Reset so each new view hierarchy gets bound and filled again.
        loaded = false;
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        // Retries the setup that initData skipped because the user was logged out when the view
        // was created; once loaded is true this does nothing.
        if (!loaded) {
            initData();
        }
        super.onResume();
    }

    /**
     * Initiates data.
     */
    public final void initData() {
        // When logged out, loaded stays false and no views are bound, so onResume tries again and
        // onHiddenChanged skips refreshing.
        if (!AccountManager.getInstance().isLoggedIn()) {
           return;
        }
        loaded = true;
        initViews();
        loadCachedOrFetch();
    }

    public final void initViews() {
        // Binds the annotated fields from rootView; every later step in this method uses them.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        initAdapter();
        bindListeners();
    }

    public final void initRecyclerView() {
        Context context = getContext();
        if (context != null) {
            // This decoration is skipped without a host context, while the next two use the
            // application context and are always added.
            mPullToRefreshRecyclerView.getRefreshableView().addItemDecoration(
                    new SpaceItemDecoration(context,
                            R.dimen.home_video_video_space, 2, 16));
        }
        mPullToRefreshRecyclerView.getRefreshableView().addItemDecoration(
                new SpaceItemDecoration(AllianceApplication.getInstance().getApplicationContext(),
                        R.dimen.video_center_preview_land_spacing, 1, 0));
        mPullToRefreshRecyclerView.getRefreshableView().addItemDecoration(
                new SpaceItemDecoration(AllianceApplication.getInstance().getApplicationContext(),
                        R.dimen.video_center_preview_pic_spacing, 2));
        mPullToRefreshRecyclerView.getRefreshableView().setLayoutManager(createGridLayoutManager());
    }

    @NonNull
    public final GridLayoutManager createGridLayoutManager() {
        // Two spans per row: category headers take both spans and videos take one, so two videos
        // sit side by side under their header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexes videoItems directly, so adapter positions must match list indexes. With
                // [A, a0, a1, C, c0], A and C each fill a row, a0 and a1 share one row, and c0
                // sits alone in half a row.
                Object item = videoItems.get(position);
                if (item instanceof VideoCategory) {
                    return 2;
                }
                else {
                    return 1;
                }
            }
        });
        return gridLayoutManager;
    }

    public final void initAdapter() {
        adapter = new VideoRecyclerViewAdapter(videoItems);
        mPullToRefreshRecyclerView.getRefreshableView().setAdapter(adapter);
    }

    public final void loadCachedOrFetch() {
        Context context = getContext();
        if (context != null) {
            // Fills videoItems from the stored categories first so content can show before any
            // fetch; without a context the list keeps its current items.
            setCategories(HomeDataCache.getCachedVideoCategories(context.getApplicationContext()));
        }
        // Fetches when nothing usable was stored or the last successful fetch is over 60 minutes
        // old; otherwise the stored items go to the adapter and the spinner is stopped.
        if (videoItems == null || videoItems.isEmpty()
                || isCacheExpired("homeVideoCategoryRefreshTime", getContext())) {
            fetchVideoCategories();
        }
        else {
            updateAdapterData(videoItems);
        }
    }

    /**
     * A missing or unparseable refresh time counts as expired. Otherwise it expires once the
     * stored time plus 60 minutes is before now: a time stored at 10:00:00 is still fresh at 10:59
     * and expired at 11:01.
     */
    public final boolean isCacheExpired(String key, Context context) {
        Date refreshDate = TimeUtil.parseDate(
                (String)SpUtils.getRefreshTime(context, key, ""),
                "yyyy-MM-dd HH:mm:ss");
        if (refreshDate == null) {
            return true;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(refreshDate);
            calendar.add(Calendar.MINUTE, 60);
            if (calendar.getTime().before(new Date())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after every successful load, and always ends a pull-to-refresh that is in progress.
     */
    public final void updateAdapterData(List<Object> data) {
        if (adapter != null) {
            adapter.setItems(data);
        }
        mPullToRefreshRecyclerView.onRefreshComplete();
    }

    public final void bindListeners() {
        // Pull-to-refresh always refetches, ignoring the 60-minute window.
        mPullToRefreshRecyclerView.setOnRefreshListener(pullToRefreshBase -> fetchVideoCategories());
        mNoNetView.setOnClickListener(view -> {
            // The no-network page retries only when a connection is available; otherwise it shows
            // a toast and stays visible.
            boolean isConnected = NetworkUtils.isNetworkAvailable(getContext());
            if (isConnected) {
                fetchVideoCategories();
            } else {
                ToastUtils2.getInstance().showToast(getContext(), R.string.no_network);
            }
        });
    }

    public final void fetchVideoCategories() {
        HomeApiClient.getVideoCategories(new VideoCategoryCallback() {
            @Override
            public void onSuccess(List<VideoCategory> videoList) {
                // A null or empty response leaves the items, the cache and the refresh time as
                // they were, and only updates which view is shown and stops the spinner.
                if (videoList != null && !videoList.isEmpty()) {
                    setCategories(videoList);
                    Context context = getContext();
                    if (context != null) {
                        // Without a context the new items are still shown but neither stored nor
                        // time-stamped, so the next check still sees the old refresh time.
                        SpUtils.putAppData(context.getApplicationContext(), "homeVideoCategory", JsonUtils.toJson(videoList));
                        // The time is stamped only after a non-empty response, which restarts the
                        // 60-minute window used by isCacheExpired and shouldRefreshData.
                        SpUtils.putRefreshTime(context.getApplicationContext(), "homeVideoCategoryRefreshTime",
                                TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    updateAdapterData(videoItems);
                } else {
                    AlianceAppLog.info(TAG, "Got empty video list.");
                    refreshViewState();
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failure keeps the current items; recomputing the view state switches to the
                // no-network page if the connection is gone.
                refreshViewState();
                AlianceAppLog.info(TAG, "onVideoLoadFailed, errorCode " + errorCode);
                mPullToRefreshRecyclerView.onRefreshComplete();
            }
        });
    }

    public final void setCategories(List<VideoCategory> videoList) {
        // The list is cleared first, so a null or empty input leaves it empty and shows the empty
        // or no-network view.
        videoItems.clear();
        if (videoList == null || videoList.isEmpty()) {
            refreshViewState();
            return;
        }
        for (VideoCategory category : videoList) {
            // Categories without videos are dropped entirely, header included.
            if (category.getVideoList() == null || category.getVideoList().isEmpty()) {
                continue;
            }
            videoItems.add(category);
            // Either branch adds at most two videos: the first two of a longer list, or all of a
            // list of one or two.
            if (category.getVideoList().size() > 2) {
                videoItems.add(category.getVideoList().get(0));
                videoItems.add(category.getVideoList().get(1));
            } else {
                videoItems.addAll(category.getVideoList());
            }
        }
        refreshViewState();
    }

    public final void refreshViewState() {
        // Order matters: no network wins even when items are present, then an empty list, then
        // content.
        if (!NetworkUtils.isNetworkAvailable(getContext())){
            showNoNetwork();
        } else if (videoItems.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only after a successful initData and when the stored refresh time is absent or
        // over 60 minutes old.
        if (!hidden && loaded && shouldRefreshData()) {
            fetchVideoCategories();
        }
    }

    /**
     * Reads homeVideoCategoryRefreshTime with a 60-minute window. Returns false when there is no
     * context.
     */
    public final boolean shouldRefreshData() {
        boolean isNeedRefresh = false;
        Context context = getContext();
        if (context != null) {
            Date refreshDate = TimeUtil.parseDate(
                    (String)SpUtils.getRefreshTime(context.getApplicationContext(), "homeVideoCategoryRefreshTime", ""),
                    "yyyy-MM-dd HH:mm:ss");
            if (refreshDate == null) {
                isNeedRefresh = true;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(refreshDate);
                calendar.add(Calendar.MINUTE, 60);
                if (calendar.getTime().before(new Date())) {
                    isNeedRefresh = true;
                }
            }
            AlianceAppLog.debug(TAG, "shouldRefreshData isNeedRefresh=" + isNeedRefresh);
        }
        return isNeedRefresh;
    }

    /**
     * Each of the three show methods makes exactly one of the list, the empty view and the
     * no-network page visible.
     */
    public final void showNoNetwork() {
        mPullToRefreshRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mNoNetView.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        mNoNetView.setVisibility(View.GONE);
        mPullToRefreshRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public final void showContent() {
        mNoNetView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
    }
}
