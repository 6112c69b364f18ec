/*
 * Lists the user's favourite topics in pages, opens a topic's detail screen on tap, and reloads
 * when a FavouriteEvent arrives. onCreateView binds the views and wires the adapter, page loader
 * and a DefaultPageLoaderObserver. onActivityCreated then starts the first refresh and links the
 * back-to-top button to the recycler that initView found.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceforum.local.presentation.model.event.FavouriteEvent;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.adapter.TopicListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.FavoriteViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFavouriteFragment extends ForumBaseFragment {
    public PageLoader<Topic> pageLoader;
    public TopicListAdapter adapter;
    public ForumStateLayout stateLayout;
    public RecyclerView recyclerView;
    public ImageView backToTopButton;

    public static MyFavouriteFragment newInstance() {
        return new MyFavouriteFragment();
    }

    public final void onTopicClick(Topic forumTopic) {
        // Passes both the detail URL and the topic ID to the detail activity.
        TopicDetailActivity.startWithUrlAndTopic(getContext(), forumTopic.getDetailUrl(), forumTopic.getTopicId());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
        // recyclerView is set in initView during onCreateView, which runs before this.
        ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, ViewUtils.getCeilingAppBarLayout(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_fragment_my_favourite, container, false);
        bindViews(view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the method reference to this fragment, so the adapter no longer points back at it
        // once the view is gone.
        adapter.setClickListener(null);
    }

    private void bindViews(View view) {
        stateLayout = (ForumStateLayout) view.findViewById(ViewIds3.state_layout);
        backToTopButton = (ImageView) view.findViewById(ViewIds3.back_to_top);
    }

    private void initView() {
        stateLayout.setState(1);
        // The recycler lives inside the view of state 4, not directly under the root.
        View stateView = stateLayout.getStateView(4);
        recyclerView = stateView.findViewById(ViewIds3.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new TopicListAdapter();
        adapter.setClickListener(this::onTopicClick);
        FavoriteViewModel viewModel = obtainViewModel(FavoriteViewModel.class);
        pageLoader = viewModel.createPager();
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
        // Bound to the view lifecycle, so results stop after onDestroyView. The delegate follows
        // the fragment's lifecycle, and load errors show the network toast.
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<>(
                        new ForumStateLayout.LifecycleAwareDelegate(this.stateLayout, this), adapter,
                        () -> ViewUtils.showNetworkToastSafely(getActivity())));
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        // Retry switches to state 1 before refreshing, whereas event-driven reloads refresh
        // without touching the state.
        stateLayout.setState(1);
        loadData();
    }

    private void loadData() {
        ForumLogger2.debug("Load data.");
        pageLoader.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavouriteEvent(FavouriteEvent event) {
        loadData();
    }
}
