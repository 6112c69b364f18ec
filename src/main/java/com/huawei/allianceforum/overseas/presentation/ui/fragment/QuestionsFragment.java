/*
 * Base for the question-list tabs. onCreateView parses the "user" argument, asks the subclass's
 * createPageLoader for a Topic loader, binds it to an OtherCenterQuestionListAdapter inside a
 * ForumStateLayout, and starts loading. Likes are applied optimistically: applyLikeState flips the
 * item and its count at once, and requestLikeTopic sends the new state through LikeTopicViewModel.
 * onLikeResult then either posts a TopicUpdateEvent or reverts the flip and explains the failure
 * in a toast. EventBus handlers reload the list on ForumListRefreshEvent and merge changed topics
 * on TopicUpdateEvent, and pending like requests are held in a CompositeDisposable that onDestroy
 * clears.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.OtherCenterQuestionListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.TopicListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.LikeTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.QuestionsViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提问列表页
 *
 */
public abstract class QuestionsFragment extends ForumBaseFragment
        implements TopicListAdapter.TopicActionListener {
    /**
     * State 2 carries the no-questions text, state 3 the retry listener, and state 4 holds the
     * list.
     */
    public ForumStateLayout stateLayout;

    public QuestionsViewModel viewModel;

    public PageLoader<Topic> pageLoader;

    public RecyclerView recyclerView;

    public ImageView backToTopButton;

    /**
     * Assigned only in initContentView; like handling and the topic update handler read it.
     */
    public OtherCenterQuestionListAdapter adapter;

    /**
     * Holds each in-flight like request so that onDestroy can dispose them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes3.forum_fragment_uc_answers, container, false);
        stateLayout = rootView.findViewById(ViewIds4.state_layout);
        backToTopButton = rootView.findViewById(ViewIds4.back_to_top);
        recyclerView = rootView.findViewById(ViewIds4.recycler);

        // Set before the arguments check, so the empty-state text is in place even when nothing
        // loads.
        stateLayout.setStateTextRes(2, StringResourceIds3.forum_no_questions);
        Bundle arguments = getArguments();
        // Without arguments, or when "user" is null or malformed JSON, the bare layout is returned
        // and viewModel, pageLoader and adapter stay null.
        if (arguments == null) {
            return rootView;
        }

        User userInfo = null;
        try {
            Gson converter = new Gson();
            userInfo = converter.fromJson(arguments.getString("user"), User.class);
        } catch (JsonSyntaxException e) {
            ForumLogger2.debug("JsonSyntaxException");
        }
        if (userInfo != null) {
            initViewModel(userInfo);
            initContentView();
            ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, FragmentUtils.getParentListener(this));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending like requests, so their results no longer reach
        // onLikeResult after the fragment is destroyed.
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForumListRefreshEvent(ForumListRefreshEvent event) {
        pageLoader.refresh();
    }

    /**
     * Merges the changed topic into the adapter's data through dataUpdater, then redraws.
     * onLikeResult posts this event after a successful like.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicUpdateEvent(TopicUpdateEvent event) {
        dataUpdater.updateTopic(adapter.getData(), event.getTopic());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean needsReload() {
        return stateLayout.getState() == 3;
    }

    @Override
    public void onRefreshRequested() {
        refreshAll();
    }

    /**
     * Logged-out users are sent to login and the list is redrawn from unchanged data. For
     * logged-in users the flip is applied first, so item.isLiked() already holds the new target
     * state that the request sends.
     */
    @Override
    public void onLikeClick(Topic item) {
        if (!loginManager.isLoggedIn()) {
            loginManager.loginWithDefaultCallback(getActivity());
            adapter.notifyDataSetChanged();
        } else {
            // Immediately update ui
            applyLikeState(item);
            requestLikeTopic(item, item.isLiked());
        }
    }


    @Override
    public void onAuthorClick(User author) {
        // do nothing
    }

    /**
     * Subclasses choose whose questions to load; initViewModel calls this once with the parsed
     * User.
     */
    @NonNull
    public abstract PageLoader<Topic> createPageLoader(@NonNull QuestionsViewModel viewModel,
        @NonNull User userInfo);

    private void initViewModel(@NonNull User userInfo) {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(QuestionsViewModel.class);
        pageLoader = createPageLoader(viewModel, userInfo);

        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", pageLoader);
    }

    private void initContentView() {
        stateLayout.setState(1);
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);

        RecyclerView recyclerView =
                stateLayout.getStateView(4).findViewById(ViewIds4.recycler);
        FragmentUtils.addDivider(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new OtherCenterQuestionListAdapter(this);
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(),
            new DefaultPageLoaderObserver<>(new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), adapter,
                    this::onPageLoadError));
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
        pageLoader.refresh();
    }

    private void onRetryClick(View view) {
        refreshAll();
    }

    private void onPageLoadError() {
        FragmentUtils.showNetworkToast(context);
    }

    /**
     * ViewModelProvider returns the same fragment-scoped LikeTopicViewModel on each call. The
     * subscription passes only a result consumer.
     */
    private void requestLikeTopic(Topic item, boolean liked) {
        LikeTopicViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(LikeTopicViewModel.class);
        disposables.add(viewModel.likeOrUnlikeTopic(eventReporter, item.getTopicId(), item.getDetailUrl(), item.getPostId(), liked)
            .subscribe(state -> onLikeResult(item, liked, state)));
    }

    /**
     * Declares Throwable so it can serve as the body of the RxJava 3 Consumer. On success it posts
     * a TopicUpdateEvent and shows the like or cancel-like success toast, chosen by the liked
     * flag.
     */
    public final void onLikeResult(Topic item, boolean liked, TopicInteraction state) throws Throwable {
        if (state.isSuccess()) {
            EventBus.getDefault().post(new TopicUpdateEvent(item));
            ToastUtils.showToastById(context,
                liked ? StringResourceIds3.forum_like_successfully : StringResourceIds3.forum_cancel_like_successfully);
        } else {
            // If like failed, will revert the changed state
            revertLikeState(item);
            // Limit messages apply only to a failed like, not to a failed unlike. A limit other
            // than -1 is formatted into forum_like_over_limit, and -1 selects the general message.
            // Every other failure goes through showLikeToast.
            if (liked && state.isLikeLimited()) {
                if (state.getLikeLimit() != -1) {
                    ToastUtils.showToastOnUiThread(context,
                        context.getString(StringResourceIds3.forum_like_over_limit, state.getLikeLimit()));
                } else {
                    ToastUtils.showToastById(context, StringResourceIds3.forum_like_over_limit_general);
                }
            } else {
                showLikeToast(liked ? StringResourceIds3.forum_like_fail : StringResourceIds3.forum_cancel_like_fail);
            }
        }
    }

    /**
     * Undoes applyLikeState without a floor: a liked item with 6 likes becomes unliked with 5, and
     * an unliked item with 5 becomes liked with 6.
     */
    private void revertLikeState(Topic item) {
        final boolean isLiked = item.isLiked();
        item.setLiked(!isLiked);
        item.setLikeCount(item.getLikeCount() + (isLiked ? -1 : 1));
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the liked flag and moves the count one step in that direction, floored at zero:
     * unliked with 5 becomes liked with 6, and liked with 0 becomes unliked with 0.
     */
    private void applyLikeState(Topic item) {
        boolean liked = !item.isLiked();
        int likes = item.getLikeCount();
        likes = liked ? likes + 1 : likes - 1;
        if (likes < 0) {
            likes = 0;
        }
        item.setLikeCount(likes);
        item.setLiked(liked);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared by retry clicks and parent refresh requests: sets state 1, reloads, then notifies the
     * UserCenterHomeFragment.RefreshBroadcaster.
     */
    private void refreshAll() {
        stateLayout.setState(1);
        pageLoader.refresh();
        UserCenterHomeFragment.RefreshBroadcaster.getInstance().notifyRefresh();
    }

    /**
     * When there is no network connection, the no-network message replaces the given failure
     * message.
     */
    private void showLikeToast(@StringRes int resId) {
        boolean isNetworkConnected = NetworkUtils2.isNetworkConnected(context);
        if (!isNetworkConnected) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
        } else {
            ToastUtils.showToastById(context, resId);
        }
    }
}
