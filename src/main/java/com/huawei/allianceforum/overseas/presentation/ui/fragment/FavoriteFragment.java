/*
 * Shows a paged list of one user's favorite topics and keeps it in step with like actions and
 * topic update events. onViewCreated builds the view model and page loader, binds the adapter and
 * an observer to the loader's results, then starts the first load, and the base class registers
 * the fragment on EventBus after that. A like tap changes the item at once, sends the request, and
 * undoes the change if it fails; a success posts a TopicUpdateEvent that this fragment also
 * receives. Topic updates are fetched off the main thread and applied to the list through handler.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.huawei.allianceforum.overseas.presentation.model.event.FavoriteCountUpdateEvent;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.FavoriteListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.TopicListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.FavoriteViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.LikeTopicViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment for user post info
 */
public abstract class FavoriteFragment extends ForumBaseFragment implements TopicListAdapter.TopicActionListener {
    /**
     * Fragment-scoped instance set in initPageLoader; onTopicUpdateEvent uses it to load the
     * updated favorite.
     */
    public FavoriteViewModel viewModel;

    /**
     * State 3 is the state whose view setupRecyclerView wires to reload, and it makes needsReload
     * true; reloadAndNotify sets state 1 before refreshing.
     */
    public ForumStateLayout stateLayout;

    /**
     * Built by the subclass in createPageLoader and null until onViewCreated, which is why
     * refreshPages checks it.
     */
    public PageLoader<Topic> pageLoader;

    /**
     * Created by setupRecyclerView; each instance, its handler and getAdapter see their own.
     */
    public FavoriteListAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Read from the "userId" argument in onCreate; it stays null when the fragment has no
     * arguments and is passed as is to createPageLoader.
     */
    public String userId;

    /**
     * Message 1 asks for a full refresh of this fragment's adapter. onTopicUpdated posts it here
     * instead of calling the adapter itself.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getAdapter().notifyDataSetChanged();
            }
        }
    };

    public ImageView backToTopView;

    /**
     * Holds the like request subscriptions so onDestroy can dispose them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forum_fragment_favorite_view, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        stateLayout = view.findViewById(R.id.state_layout);
        backToTopView = view.findViewById(R.id.back_to_top);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The loader must exist before setupRecyclerView hands it to the adapter and observes its
        // results, and the first refresh comes after the observer is attached so the first page
        // reaches the list. super runs last, so EventBus registration happens only once the list
        // is ready.
        initPageLoader();
        setupRecyclerView();
        ListScrollHelper.bindBackToTop(recyclerView, backToTopView, FragmentUtils.getParentListener(this));
        refreshPages();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps a like request still in flight from calling onLikeResult after the
        // fragment is gone.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        // The base onResume may already have asked for a reload; this then redraws every row from
        // the adapter's current data.
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean needsReload() {
        // True while the list shows state 3; the base onResume then calls onRefreshRequested.
        return stateLayout.getState() == 3;
    }

    /**
     * Active between registration in the base onViewCreated and unregistration in onDestroyView.
     * Successful likes from onLikeResult also arrive here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTopicUpdateEvent(final TopicUpdateEvent event) {
        // Delivered on a background thread. The favorite is looked up by the item's topicId and then
        // merged into the list by onTopicUpdated on the main thread.
        viewModel.loadFavorites(event.getTopic().getTopicId(),
                result -> handler.post(() -> onTopicUpdated(event, result)));
    }

    @Override
    public void onLikeClick(Topic item) {
        // The count and flag change before the request. updateLikeCount flips isLiked, so
        // requestLike receives the new, wanted like state.
        updateLikeCount(item);
        requestLike(item, item.isLiked());
    }

    @Override
    public void onAuthorClick(User authorInfo) {
        // A logged-in user who taps their own name gets no navigation.
        if (loginManager.isLoggedIn()) {
            if (TextUtils.equals(authorInfo.getId(), loginManager.getAccountId())) {
                return;
            }
            UserCenterActivity.start(getContext(), authorInfo);
        } else {
            // Without a login, the login flow runs first and onLoginResult opens the author's page
            // only if it succeeded.
            loginManager.login(getActivity(), isLogged -> onLoginResult(authorInfo, isLogged));
        }
    }

    /**
     * Subclasses choose which topics to page for userId; initPageLoader calls this once per view
     * creation.
     */
    @NonNull
    public abstract PageLoader<Topic> createPageLoader(@NonNull FavoriteViewModel viewModel, @NonNull String userId);

    private void initPageLoader() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FavoriteViewModel.class);
        pageLoader = createPageLoader(viewModel, userId);
    }

    private void setupRecyclerView() {
        // Tapping the view of state 3 reloads the list and tells the user center to refresh.
        stateLayout.getStateView(3).setOnClickListener(v -> onBackToTopClicked(v));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        FragmentUtils.addDivider(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FavoriteListAdapter(this);
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
        // Observed against the view lifecycle, so each recreated view gets its own observer; the
        // observer drives stateLayout and the adapter and is given hideLoading as its callback.
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<>(new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                        adapter, () -> hideLoading()));
    }

    private void showLoading() {
        // The loading state is shown before the refresh is requested.
        stateLayout.setState(1);
        refreshPages();
    }

    public final void hideLoading() {
        FragmentUtils.showNetworkToast(context);
    }

    private void onBackToTopClicked(View view) {
        reloadAndNotify();
    }

    @Override
    public void onRefreshRequested() {
        // The base onResume calls this when needsReload is true or the logged-in account has
        // changed.
        reloadAndNotify();
    }

    public final void onLoginResult(User user, Boolean isLogged) {
        if (isLogged) {
            UserCenterActivity.start(getContext(), user);
        }
    }

    public final void onTopicUpdated(TopicUpdateEvent updateEvent, FavoriteViewModel.FavoriteResult result) {
        // The loaded favorite takes the topicId of the event item, so the entry replaced in the list
        // keeps the event's topicId.
        Topic favorite = result.getFavorite();
        favorite.setTopicId(updateEvent.getTopic().getTopicId());
        int eventType = updateEvent.getEventType();
        List<Topic> list = adapter.getData();
        Message msg = handler.obtainMessage();
        // Types 3 and 6 replace the matching entry in place and redraw through message 1; types 4
        // and 5 reload the pages and post a new favorite count. Any other type changes nothing.
        if (eventType == 3 || eventType == 6) {
            dataUpdater.updateTopic(list, favorite);
            msg.what = 1;
            handler.sendMessage(msg);
        } else if (eventType == 4) {
            refreshPages();
            // The count comes from the adapter's current size: with 10 loaded items, type 4 posts
            // 9, while type 5 below posts 11.
            FavoriteCountUpdateEvent event = new FavoriteCountUpdateEvent(adapter.getData().size() - 1);
            EventBus.getDefault().post(event);
        } else if (eventType == 5) {
            refreshPages();
            FavoriteCountUpdateEvent event = new FavoriteCountUpdateEvent(adapter.getData().size() + 1);
            EventBus.getDefault().post(event);
        }
    }

    private void reloadAndNotify() {
        showLoading();
        // Besides reloading this list, asks the user center home to refresh through its shared
        // broadcaster.
        UserCenterHomeFragment.RefreshBroadcaster.getInstance().notifyRefresh();
    }

    public final void updateLikeCount(Topic item) {
        int count;
        // Worked example: an unliked item with 5 likes becomes liked with 6; a liked item with 0
        // likes becomes unliked, and the count, which would be -1, is held at 0.
        boolean like = !item.isLiked();
        count = item.getLikeCount();
        if (like) {
            count++;
        } else {
            count--;
        }
        if (count < 0) {
            count = 0;
        }
        item.setLikeCount(count);
        item.setLiked(like);
        adapter.notifyDataSetChanged();
    }

    public final void requestLike(Topic topic, boolean like) {
        LikeTopicViewModel model = new ViewModelProvider(this, viewModelFactory).get(LikeTopicViewModel.class);
        // The subscription is kept in disposables, and its result goes to onLikeResult together
        // with the like state that was asked for.
        disposables.add(model.likeOrUnlikeTopic(eventReporter, topic.getTopicId(), topic.getDetailUrl(), topic.getPostId(), like).subscribe(
                taskState -> onLikeResult(topic, like, taskState)));
    }

    /**
     * On failure the optimistic change is undone. The over-limit message applies only to likes,
     * and it shows the limit when it is known.
     */
    public final void onLikeResult(Topic topic, boolean like, TopicInteraction taskState) throws Throwable {
        // The posted TopicUpdateEvent also reaches this fragment's onTopicUpdateEvent, which
        // reloads the favorite.
        if (taskState.isSuccess()) {
            EventBus.getDefault().post(new TopicUpdateEvent(topic));
            ToastUtils.showToastById(context,
                    like ? R.string.forum_like_successfully : R.string.forum_cancel_like_successfully);
        } else {
            toggleLikeLocally(topic);
            if (like && taskState.isLikeLimited()) {
                // A limit of -1 means it is unknown, so the general over-limit message is used.
                if (taskState.getLikeLimit() != -1) {
                    ToastUtils.showToastOnUiThread(context,
                            context.getString(R.string.forum_like_over_limit, taskState.getLikeLimit()));
                } else {
                    ToastUtils.showToastById(context, R.string.forum_like_over_limit_general);
                }
            } else {
                showLikeError(like ? R.string.forum_like_fail : R.string.forum_cancel_like_fail);
            }
        }
    }

    public final void toggleLikeLocally(Topic query) {
        // Reverses updateLikeCount: a liked item loses one like, an unliked item gains one, and
        // then every row redraws.
        boolean prevFeatured = query.isLiked();
        query.setLiked(!prevFeatured);
        query.setLikeCount(query.getLikeCount() + (prevFeatured ? -1 : 1));
        adapter.notifyDataSetChanged();
    }

    private void showLikeError(@StringRes int res) {
        // With no connection, the no-network message replaces the specific failure text.
        int wrappedRes = NetworkUtils.isNetworkConnected(context) ? res : R.string.forum_no_network;
        ToastUtils.showToastById(context, wrappedRes);
    }

    /**
     * Reloads the current page data.
     */
    public void refreshPages() {
        // Does nothing until initPageLoader has set pageLoader.
        if (pageLoader != null) {
            pageLoader.refresh();
        }
    }

    /**
     * handler uses this to redraw the list.
     */
    public FavoriteListAdapter getAdapter() {
        return adapter;
    }
}
