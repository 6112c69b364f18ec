/*
 * Base fragment for a pull-to-refresh, paged topic list that requests topics from
 * TopicListViewModel by sectionId, sortOrder and tagId; subclasses supply only the section host.
 * onCreateView finds the views. onViewCreated creates the view models, builds the adapter with its
 * pager and observer, and starts loading. Likes are applied to the topic at once and sent to
 * LikeTopicViewModel; a failure reverts them, and a success posts a TopicUpdateEvent that
 * onTopicUpdateEvent merges into the list. Search and like subscriptions share one
 * CompositeDisposable, disposed in onDestroy, and tracking events run only when sectionId is set.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.Callback3;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.ui.popup.FilterPopupWindow;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.NoteDialog;
import com.huawei.allianceapp.PopupMenu;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceforum.overseas.presentation.ui.constants.ForumTopicClassification;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.overseas.presentation.model.event.TopicUpdateEvent;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.overseas.presentation.ui.activity.SearchActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.SendTopicActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.TopicListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignWebActivity;
import com.huawei.allianceforum.overseas.presentation.viewmodel.LikeTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicListViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Optional;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Topic list fragment.
 */
public abstract class TopicFragment extends ForumBaseFragment implements TopicListAdapter.TopicActionListener {
    /**
     * send topic tracking event.
     */
    protected static final String EVENT_SEND_POST = "forum.tab.click.send topic";

    /**
     * search topic tracking event.
     */
    protected static final String EVENT_SEARCH = "forum.tab.click.search";

    /**
     * filter tracking event.
     */
    protected static final String EVENT_FILTER = "forum.tab.click.filter";

    /**
     * filter window tracking event.
     */
    protected static final String EVENT_FILTER_WINDOW = "forum.tab.click.filter window";

    /**
     * section id.
     */
    public String sectionId = null;

    /**
     * category id.
     */
    public String categoryId = null;

    /**
     * tag id.
     */
    public String tagId = null;

    /**
     * Sort order, latest by default.
     */
    public ForumTopicClassification sortOrder = ForumTopicClassification.LATEST;

    /**
     * Topic view model.
     */
    public TopicListViewModel topicViewModel;

    /**
     * Topic adapter.
     */
    public TopicListAdapter adapter;

    /**
     * Recycler view.
     */
    public RecyclerView recyclerView;

    /**
     * Created together with topicViewModel in initViewModels and used only for the privacy query
     * behind the more menu.
     */
    public PrivacySignViewModel privacyViewModel;

    public ForumPullToRefreshRecyclerView pullToRefresh;

    public ForumStateLayout stateLayout;

    public View addButton;

    public View searchBar;

    public View searchRoot;

    public String privacyText;

    public String userAgreementText;

    public ImageView backToTop;

    public ImageButton filterButton;

    public ImageButton moreButton;

    /**
     * Collects the search and like subscriptions so onDestroy can dispose them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The only item in the more menu uses this listener.
     */
    public View.OnClickListener onMoreClickListener = this::onMoreClick;

    /**
     * Subscribe topic update event.
     *
     * @param event update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicUpdateEvent(TopicUpdateEvent event) {
        // dataUpdater merges the updated topic into the adapter's current data, and a full redraw
        // follows.
        dataUpdater.updateTopic(adapter.getData(), event.getTopic());
        adapter.notifyDataSetChanged();
    }

    /**
     * Subscribe forum list refresh event.
     *
     * @param event refresh event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForumListRefreshEvent(ForumListRefreshEvent event) {
        // Reloads when the event names this fragment's section, or when this fragment has no
        // section at all.
        if (event.getSectionId().equals(sectionId) || (sectionId == null)) {
            loadTopics(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Through withSectionId, tab tracking is skipped entirely when sectionId is null.
        withSectionId(this::trackSectionTabExit);
    }

    @Override
    public void onResume() {
        super.onResume();
        withSectionId(this::trackSectionTabView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending search URL fetch or like request, so no callback reaches the
        // destroyed fragment.
        disposables.dispose();
    }

    /**
     * Show user is not accessible dialog.
     *
     * @param context Context.
     */
    public static void showUserNotAccessibleDialog(Context context) {
        // Builds a dialog with a title, a like message and a close label, all read from the given
        // context.
        new NoteDialog(context, context.getString(StringResourceIds3.forum_user_not_accessible_title),
                context.getString(StringResourceIds3.forum_user_not_accessible_like_message),
                context.getString(StringResourceIds3.forum_user_not_accessible_close)).show();
    }

    @Override
    public boolean needsReload() {
        // A reload is needed only while the state layout shows state 3, the view that setupViews
        // wires to retry.
        return stateLayout.getState() == 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes3.forum_fragment_section_content, container, false);
        searchRoot = view.findViewById(ViewIds4.forum_search_root);
        pullToRefresh = view.findViewById(ViewIds4.pull_to_refresh_recycler_view);
        backToTop = view.findViewById(ViewIds4.back_to_top);
        stateLayout = view.findViewById(ViewIds4.state_layout);
        searchBar = view.findViewById(ViewIds4.forum_search_bar);
        addButton = view.findViewById(ViewIds4.forum_add);
        userAgreementText = view.getResources().getString(StringResourceIds3.forum_main_more_user_agreement);
        privacyText = view.getResources().getString(StringResourceIds3.forum_main_more_privacy_statement);
        filterButton = view.findViewById(ViewIds4.forum_filter);
        moreButton = view.findViewById(ViewIds4.action_bar_more);
        // Only the filter and more buttons are bound here; search and add get throttled listeners
        // in setupViews.
        filterButton.setOnClickListener(this::onSortClick);
        moreButton.setOnClickListener(this::showMoreMenu);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // View models come first because setupViews reads topicViewModel's pager; bindBackToTop
        // needs the recycler view that setupViews assigns.
        initViewModels();
        setupViews();
        ListScrollHelper.bindBackToTop(recyclerView, backToTop, getSectionHost());
        // The first load passes false, while refresh, retry, sort and event reloads pass true.
        loadTopics(false);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Get section host.
     *
     * @return section host, or null.
     */
    public abstract Callback3 getSectionHost();

    /**
     * Load topics.
     *
     * @param variableParam Variable param.
     */
    public void loadTopics(boolean variableParam) {
        // The sort order reaches the view model as its request type, together with the section and
        // tag filters, which may be null.
        topicViewModel.loadTopics(sectionId, sortOrder.getRequestType(), tagId, variableParam);
    }

    /**
     * Set up views.
     */
    public void setupViews() {
        bindAddButton();
        recyclerView = pullToRefresh.getRefreshableView();
        // Pulling reloads through onRefresh; the second listener shows the no-network toast.
        pullToRefresh.setRefreshListeners(this::onRefresh, this::showNoNetwork);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopicListAdapter(this);
        adapter.setPageLoader(topicViewModel.getPager());
        topicViewModel.getPagingLiveData()
            .observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<Topic>(
                    new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), adapter, this::onRetryLoad) {
                    @Override
                    public boolean shouldNotifyCallback() {
                        // Reports true only while the pull-to-refresh indicator is showing.
                        return pullToRefresh.isRefreshing();
                    }

                    @Override
                    public void onChanged(PageLoader.PageResult<Topic> pageResult) {
                        super.onChanged(pageResult);
                        // Every page result ends the refresh indicator, whatever its outcome.
                        pullToRefresh.completeRefresh();
                    }
                });
        stateLayout.getStateView(3).setOnClickListener(this::onStateRetryClick);
        recyclerView.setAdapter(adapter);
        FragmentUtils.bindPullStart(getParentFragment(), pullToRefresh);
        // The search click is throttled, so quick repeat taps do not start several URL fetches.
        ViewClicks.setThrottledClickListener(searchBar, this::onSearchClick);
    }

    public final void onRetryLoad() {
        FragmentUtils.showNetworkToast(context);
    }

    public final void onRefresh(PullRefresh handler) {
        loadTopics(true);
    }

    public final void showNoNetwork() {
        ToastUtils.showToastById(getContext(), StringResourceIds3.forum_no_network);
    }

    public final void bindAddButton() {
        ViewClicks.setThrottledClickListener(addButton, this::onAddClick);
    }

    public final void onAddClick(View view) {
        // Login is required before SendTopicActivity opens; the send event below is tracked as
        // soon as the action starts, without waiting for acceptance.
        ForumClickAction.fromFragment(this).skipForMembers().requireLoginAndForce().enableNotifyAfterLogin().requireLogin()
            .setOnAccepted(this::openSendTopic).start();
        withSectionId(this::trackSendEvent);
    }

    public final void trackSendEvent(String section) {
        trackEvent(EVENT_SEND_POST, section);
    }

    public final void onSearchClick(View view) {
        // Search first fetches the topic search URL and passes it to SearchActivity. On failure it
        // shows a toast based on connectivity.
        Disposable disposable = topicViewModel.fetchTopicSearchUrl()
            .subscribe(this::openSearch, throwable -> showSearchError(view, throwable));

        // Held in disposables so onDestroy cancels a fetch that is still pending.
        disposables.add(disposable);
        withSectionId(this::trackSearchEvent);
    }

    public final void openSearch(String searchUrl) throws Throwable {
        SearchActivity.startSearch(getActivity(), searchUrl);
    }

    public final void showSearchError(View view, Throwable error) throws Throwable {
        // Connectivity is checked on the clicked view's context, and the toast is shown on the
        // activity: server busy when online, no network otherwise.
        int stringId = NetworkUtils2.isNetworkConnected(view.getContext())
                ? StringResourceIds3.forum_server_busy_try_later
                : StringResourceIds3.forum_no_network;
        ToastUtils.showToastById(getActivity(), stringId);
    }

    public final void trackSearchEvent(String sectionId) {
        trackEvent(EVENT_SEARCH, sectionId);
    }

    public final void onSortClick(View view) {
        // Every ForumTopicClassification value is offered, in declaration order.
        LinkedList<ForumTopicClassification> sortOrders = new LinkedList(Arrays.asList(ForumTopicClassification.values()));
        FilterPopupWindow filterPopup = new FilterPopupWindow(searchRoot.getContext());
        // The current sortOrder is shown as selected, each entry is labeled by getSortTitle, and a
        // choice goes to onSortSelected.
        filterPopup.addSectionWithTitleRes(StringResourceIds3.forum_filter_by, sortOrder, sortOrders, this::getSortTitle,
                this::onSortSelected);
        filterPopup.show(searchRoot);
        withSectionId(this::trackFilterWindowEvent);
    }

    public final void trackFilterWindowEvent(String sectionId) {
        trackEvent(EVENT_FILTER_WINDOW, sectionId);
    }

    public final void showMoreMenu(View view) {
        new PopupMenu.PopupMenuBuilder(view).addItem(userAgreementText, onMoreClickListener)
            .build()
            .show();
    }

    public final void onMoreClick(View clickedView) {
        // Continues only when a fragment manager exists; the manager is passed along but
        // checkLoginThenPrivacy does not use it.
        Optional.ofNullable(getFragmentManager()).ifPresent(this::checkLoginThenPrivacy);
    }

    public final void checkLoginThenPrivacy(FragmentManager manager) {
        ForumClickAction.fromFragment(this).enableNotifyAfterLogin().requireLogin().setOnAccepted(this::requestPrivacyStatement).start();
    }

    private void initViewModels() {
        // Both come from the same provider owner, so repeated calls return the same instances for
        // this fragment.
        topicViewModel = new ViewModelProvider(this, viewModelFactory).get(TopicListViewModel.class);
        privacyViewModel = new ViewModelProvider(this, viewModelFactory).get(PrivacySignViewModel.class);
    }

    private void requestPrivacyStatement() {
        privacyViewModel.queryPrivacy(this::openPrivacyStatement, this::showPrivacyError);
    }

    public final void onStateRetryClick(View view) {
        // The layout is switched to state 1 before a forced reload.
        stateLayout.setState(1);
        loadTopics(true);
    }

    private void showRefreshing() {
        // Shows the spinner first; the observer's completeRefresh hides it when a page arrives.
        pullToRefresh.setRefreshing(true);
        loadTopics(true);
    }

    public final void onSortSelected(ForumTopicClassification sortOrder) {
        // The scroll to the top and the hidden back-to-top button reset the list view; sortOrder
        // is set before showRefreshing so the reload uses the new order.
        recyclerView.smoothScrollToPosition(0);
        this.sortOrder = sortOrder;
        backToTop.setVisibility(View.GONE);
        showRefreshing();
        withSectionId(this::trackFilterEvent);
    }

    private void openPrivacyStatement(PrivacySignContentUrl document) {
        Context context = getContext();
        if (context != null) {
            // Opens the document's user agreement URL with the cancel option; nothing happens
            // without a context.
            PrivacySignWebActivity.openUrlWithCancelOption(context, document.getUserAgreementUrl(), true);
        }
    }

    private void showPrivacyError(Throwable error) {
        Context context = getContext();
        if (context != null) {
            if (NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(context, StringResourceIds3.forum_server_busy_try_later);
            } else {
                ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            }
        }
    }

    public final String getSortTitle(ForumTopicClassification sortOrder) {
        // The title comes from the string resource named by the enum value.
        return getString(sortOrder.getTitleResId());
    }

    public final void trackFilterEvent(String sectionId) {
        if (isAdded()) {
            // The filter event is reported only while the fragment is attached, and its map is a
            // SectionIdParams.
            eventReporter.reportTagEventMap(EVENT_FILTER, new SectionIdParams(sectionId));
        }
    }

    @Override
    public void onLikeClick(Topic topic) {
        // A user who is not logged in gets the login flow and a redraw, and the like is not sent.
        if (!loginManager.isLoggedIn()) {
            loginManager.loginWithDefaultCallback(getActivity());
            adapter.notifyDataSetChanged();
        } else {
            // The topic is updated before the request, so isLiked already holds the new state; for
            // example, unliked with 5 becomes liked with 6 and the request sends true.
            updateLikeCount(topic);
            requestLike(topic, topic.isLiked());
        }
    }

    @Override
    public void onRefreshRequested() {
        showRefreshing();
    }

    @Override
    public void onAuthorClick(User userInfo) {
        ForumClickAction.fromFragment(this).skipForMembers().requireLoginAndForce().enableNotifyAfterLogin().requireLogin()
            .setOnAccepted(() -> openUserCenter(userInfo)).start();
    }

    public final void openUserCenter(User userInfo) {
        UserCenterActivity.start(getContext(), userInfo);
    }

    private void requestLike(Topic topic, boolean newLike) {
        LikeTopicViewModel likeTopicViewModel = new ViewModelProvider(this,
                viewModelFactory).get(LikeTopicViewModel.class);
        // The LikeTopicViewModel is fetched from the same owner on each like, so it is the same
        // instance; only the result consumer is subscribed.
        disposables.add(likeTopicViewModel.likeOrUnlikeTopic(eventReporter, topic.getTopicId(), topic.getDetailUrl(),
                topic.getPostId(), newLike).subscribe(status -> handleLikeResult(topic, newLike, status)));
    }

    public final void handleLikeResult(Topic topic, boolean newLike, TopicInteraction status) throws Throwable {
        if (status.isSuccess()) {
            // Posting the update lets onTopicUpdateEvent merge the confirmed topic into the list.
            EventBus.getDefault().post(new TopicUpdateEvent(topic));
            int stringId = newLike ? StringResourceIds3.forum_like_successfully
                    : StringResourceIds3.forum_cancel_like_successfully;
            ToastUtils.showToastById(context, stringId);
        } else {
            // Any failure first undoes the optimistic change made by updateLikeCount.
            toggleLikeState(topic);
            // Over-limit messages apply only to like attempts; the first one includes
            // status.getLikeLimit() in its text.
            if (newLike && status.isLikeLimited()) {
                // A limit of -1 selects the general over-limit message instead of one that states
                // the number.
                if (status.getLikeLimit() != -1) {
                    ToastUtils.showToastOnUiThread(context,
                            context.getString(StringResourceIds3.forum_like_over_limit, status.getLikeLimit()));
                } else {
                    ToastUtils.showToastById(context, StringResourceIds3.forum_like_over_limit_general);
                }
            } else {
                if (status.isAuthorizationInvalid()) {
                    // Invalid authorization shows the not-accessible dialog instead of a toast.
                    showUserNotAccessible(context);
                } else {
                    int stringId = newLike ? StringResourceIds3.forum_like_fail
                            : StringResourceIds3.forum_cancel_like_fail;
                    showErrorToast(stringId);
                }
            }
        }
    }

    private void toggleLikeState(Topic topic) {
        boolean liked = topic.isLiked();
        topic.setLiked(!liked);
        // Steps the count back opposite to the flag. For example, a like moves the count 5 to 6; a
        // failure here sees liked true and returns it to 5.
        topic.setLikeCount(topic.getLikeCount() + (liked ? -1 : 1));
        adapter.notifyDataSetChanged();
    }

    public final void showUserNotAccessible(Context context) {
        // The dialog is skipped when the context is null.
        Optional.ofNullable(context).ifPresent(TopicFragment::showUserNotAccessibleDialog);
    }

    private void showErrorToast(@StringRes int messageId) {
        boolean networkConnected = NetworkUtils2.isNetworkConnected(context);
        // Offline, the no-network message replaces the given one.
        int stringId = networkConnected ? messageId : StringResourceIds3.forum_no_network;
        ToastUtils.showToastById(context, stringId);
    }

    private void updateLikeCount(Topic topic) {
        boolean newLike = !topic.isLiked();
        int level = topic.getLikeCount();
        if (newLike) {
            // Unliking at a count of 0 gives -1, which the line below clamps back to 0.
            level++;
        } else {
            level--;
        }
        topic.setLikeCount(level < 0 ? 0 : level);
        topic.setLiked(newLike);
        adapter.notifyDataSetChanged();
    }

    public final void openSendTopic() {
        // Returns quietly when detached; otherwise opens the editor for sectionId, which may be
        // null.
        if (getContext() == null) {
            return;
        }
        SendTopicActivity.startSendTopic(requireContext(), sectionId);
    }

    public final void withSectionId(Consumer<String> consumer) {
        // Calls the consumer only when both the section id and the consumer are non-null.
        if (sectionId != null && consumer != null) {
            consumer.accept(sectionId);
        }
    }

    public final void trackEvent(final String eventId, final String sectionId) {
        eventReporter.reportTagEventMap(eventId, new HashMap<String, String>() {
            {
                // The map carries the section id under "sectionId", while TagListFragment reports
                // "sectionName".
                put("sectionId", sectionId);
            }
        });
    }
}
