/*
 * Lists the comments of a user who is passed as JSON in the arguments. A tap goes through the view
 * model, which answers with a URL event that opens the topic detail screen. All setup waits until
 * onViewCreated parses the user; if parsing yields nothing, init never runs. init wires the
 * recycler and back-to-top button, subscribes to the view model's content event and paging data,
 * and then loads, in an order where each step uses what the previous one built. Topic-deleted,
 * list-refresh and reply events reload the list for the same user.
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

import com.google.gson.Gson;
import com.huawei.allianceforum.local.domain.model.PersonalComment;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceforum.local.presentation.model.event.DeleteTopicEvent;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceforum.local.presentation.model.event.ReplyEvent;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.adapter.PersonalCommentAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.PersonalCommentViewModel;

import java.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCommentFragment extends ForumBaseFragment {
    public ForumStateLayout stateLayout;
    public RecyclerView recyclerView;
    public ImageView backToTopButton;
    public PersonalCommentViewModel viewModel;
    public PersonalCommentAdapter adapter;
    public User user;

    public static PersonalCommentFragment newInstance(User user) {
        PersonalCommentFragment fragment = new PersonalCommentFragment();
        Bundle bundle = new Bundle();
        // The user travels as a Gson JSON string under "user", which onViewCreated reads back
        // through parseArgument.
        bundle.putString("user", new Gson().toJson(user));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_fragment_personal_comment, container, false);
        bindViews(view);

        return view;
    }

    private void bindViews(View view) {
        stateLayout = (ForumStateLayout) view.findViewById(ViewIds3.state_layout);
        recyclerView = view.findViewById(ViewIds3.recycler);
        backToTopButton = (ImageView) view.findViewById(ViewIds3.back_to_top);
    }

    private void initRecyclerView() {
        adapter = new PersonalCommentAdapter(this::onItemClick);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tapping the view of state 3 retries the load.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
    }

    private void observeViewModel() {
        viewModel = obtainViewModel(PersonalCommentViewModel.class);
        // Observed with the fragment rather than its view lifecycle, so onDestroyView removes
        // these observers explicitly.
        viewModel.contentEvent.observe(this, this::onTopicEvent);
    }

    private void onRetryClick(View view) {
        stateLayout.setState(1);
        // Retry only refreshes the pager; the user ID set by reloadList stays in effect.
        viewModel.getPager().refresh();
    }

    private void reloadList() {
        // The user ID is set before every refresh, so each reload queries this fragment's user.
        viewModel.setUserId(user.getId());
        viewModel.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs only when the "user" argument parses to a User; otherwise viewModel and
        // adapter stay unset.
        parseArgument("user", User.class).ifPresent(this::setUser);
    }

    private void init() {
        initRecyclerView();
        ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, ViewUtils.getCeilingAppBarLayout(this));
        observeViewModel();
        // Needs both adapter and viewModel, so it must follow initRecyclerView and
        // observeViewModel.
        observeLoadState();
        reloadList();
    }

    public final void observeLoadState() {
        viewModel.getPagingData().observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<>(
                        new ForumStateLayout.LifecycleAwareDelegate(this.stateLayout, this), adapter,
                        this::finishHostActivity));
        adapter.setPageLoader(viewModel.getPager());
    }

    public final void finishHostActivity() {
        // Only shows the network toast; it is the error callback given to the page observer.
        ViewUtils.showNetworkToastSafely(getActivity());
    }

    public final void onItemClick(PersonalComment comment) {
        viewModel.onCommentClick(comment);
    }

    public final void openTopic(String url) {
        TopicDetailActivity.startByUrl(getContext(), url);
    }

    public final void onTopicEvent(LiveEvent.Event<String> event) {
        // The LiveEvent wrapper passes the URL to openTopic through consumeIfNotHandled.
        event.consumeIfNotHandled(this::openTopic);
    }

    public final void setUser(User user) {
        this.user = user;
        init();
    }

    @Override
    public void onDestroyView() {
        // viewModel is null when init never ran, for example when the user argument was missing.
        if (this.viewModel != null) {
            this.viewModel.contentEvent.removeObservers(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTopicEvent(DeleteTopicEvent event) {
        reloadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForumListRefreshEvent(ForumListRefreshEvent event) {
        reloadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyEvent(ReplyEvent event) {
        reloadList();
    }

}
