/*
 * Shows a section's topic list with pull to refresh, paging, a sort radio group and a filter
 * popup. onCreate reads the section id from the arguments and onCreateView binds the views.
 * onActivityCreated then sets up the view models, wires the list and loads cached data. Sort,
 * filter, retry, login, privacy sign and list refresh events all end in loadData, which sends the
 * current section, sort and filter to TopicListViewModel. The paged results come back through an
 * observer that feeds the adapter and the state layout and ends the refresh spinner.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceforum.common.presentation.ui.popup.FilterPopupWindow;
import com.huawei.allianceapp.ForumSortType;
import com.huawei.allianceapp.ForumTopicFilter;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceforum.common.presentation.model.event.LoginEvent;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.adapter.TopicListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicListViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * is used for show list of topics
 */
public class TopicFragment extends ForumBaseFragment {
    /**
     * Set on the checked sort button by updateSortSelection; every other sort button gets
     * regularTypeface.
     */
    public static final Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public static final Typeface regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);

    /**
     * Stays null when the fragment has no arguments. A null id hides the sort controls and never
     * matches a ForumListRefreshEvent section.
     */
    public String sectionId = null;

    /**
     * Forum sort type, default newest publish
     */
    public ForumSortType sortType = ForumSortType.NEWEST_PUBLISH;

    /**
     * Forum filter type, default no filter
     */
    public ForumTopicFilter filterType = ForumTopicFilter.ALL;

    /**
     * Cleared in onDestroy; clear disposes what it holds but leaves the container usable.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public ForumPullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Null until setupContent runs, which is why reloadOnLoginChange wraps it in an Optional.
     */
    public RecyclerView recyclerView;

    public TopicListAdapter adapter;

    public ForumStateLayout stateLayout;

    public TopicListViewModel listViewModel;

    public PrivacySignViewModel privacySignViewModel;

    public View sortRoot;

    public RadioGroup sortRadioGroup;

    public TextView filterText;

    public ImageView filterIcon;

    /**
     * Create instance
     *
     * @param sectionId section id
     * @return instance
     */
    public static TopicFragment newInstance(String sectionId) {
        // The "sectionId" key must match the key onCreate reads back.
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViewModels must run before setupContent, because setupContent takes the adapter's
        // pager and page data from listViewModel. loadData(false) comes last, once the observer is
        // in place to receive the result.
        initViewModels();
        setupContent();
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sectionId = bundle.getString("sectionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(ResourceLayoutIds.forum_local_fragment_topics, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the listeners so that the destroyed view and the adapter stop referring to this
        // fragment's method references. The null checks cover a view whose setup never ran.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.setOnRefreshListener(null);
            pullToRefreshRecyclerView.setRefreshListeners(null, null);
        }

        if (adapter != null) {
            adapter.setClickListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * init ui views
     *
     * @param contentView content view
     */
    private void initViews(View contentView) {
        pullToRefreshRecyclerView = contentView.findViewById(ViewIds3.pull_to_refresh_recycler_view);
        stateLayout = contentView.findViewById(ViewIds3.state_layout);
        sortRoot = contentView.findViewById(ViewIds3.forum_sort_root);
        sortRadioGroup = contentView.findViewById(ViewIds3.forum_sort_root_group);
        filterText = contentView.findViewById(ViewIds3.forum_filter_text);
        filterIcon = contentView.findViewById(ViewIds3.forum_filter_icon);
        //setup filter options
        ((LinearLayout) contentView.findViewById(ViewIds3.forum_filter_root))
                .setOnClickListener(TopicFragment.this::onFilterClick);
    }

    /**
     * login change event
     *
     * @param event login change event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(LoginEvent event) {
        reloadOnLoginChange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForumListRefreshEvent(ForumListRefreshEvent event) {
        // Reloads only when the event names this fragment's section.
        if (event.getSectionId().equals(sectionId)) {
            loadData(true);
        }
    }

    /**
     * load list data to refresh ui
     *
     * @param isRefresh is a user refresh to load data from remote
     */
    public void loadData(boolean isRefresh) {
        // The enums become request keys here, so any change to sortType or filterType must happen
        // before this call. isRefresh is passed straight through to the view model.
        listViewModel.load(sectionId, sortType.getRequestType(), filterType.getRequestType(), isRefresh);
    }

    /**
     * reload init data if login state change
     */
    private void reloadOnLoginChange() {
        // Puts the layout in state 1 and jumps to the top before the reload, so results from the
        // other login state are not left on screen.
        stateLayout.setState(1);
        Optional.ofNullable(recyclerView).ifPresent(TopicFragment::scrollToTop);
        loadData(true);
    }

    public static void scrollToTop(RecyclerView view) {
        view.scrollToPosition(0);
    }

    private void reloadWithLoading() {
        // Same as reloadOnLoginChange but keeps the scroll position.
        stateLayout.setState(1);
        loadData(true);
    }

    /**
     * check network state, then refresh ui
     */
    private void updateNetworkState() {
        // State 3 is shown when the network is connected and state 5 when it is not. The state 3
        // view has the retry handler from setupContent.
        if (NetworkUtils2.isNetworkConnected(getContext())) {
            stateLayout.setState(3);
        } else {
            stateLayout.setState(5);
        }
    }

    public void initViewModels() {
        // Scoped to this fragment. Adding it as a lifecycle observer lets the view model react to
        // this fragment's lifecycle events.
        listViewModel = new ViewModelProvider(this, viewModelFactory).get(TopicListViewModel.class);
        getLifecycle().addObserver(listViewModel);
        privacySignViewModel = obtainViewModel(PrivacySignViewModel.class);
        //reload data when privacy sign state change
        privacySignViewModel.resultLiveData.observe(getViewLifecycleOwner(), this::onPrivacySignChanged);
    }

    private void startRefresh() {
        // Shows the spinner before loading. The page observer uses isRefreshing as its notify
        // condition and calls onRefreshComplete on each result.
        pullToRefreshRecyclerView.setRefreshing(true);
        loadData(false);
    }

    public void setupContent() {
        // Hides the sort row when there is no section and starts listening for sort changes.
        setupSortControls();
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        //set pull to refresh control
        pullToRefreshRecyclerView.setRefreshListeners(
                this::onPullRefresh, this::onRefreshError);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopicListAdapter();
        adapter.setClickListener(this::onTopicClick);
        // The adapter shares the view model's pager, so loading more pages and the observed page
        // data go through one PageLoader.
        adapter.setPageLoader(listViewModel.getPager());
        // Observed with the view lifecycle, like the privacy sign data, so this observer ends
        // with the view.
        listViewModel.getPageData().observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<Topic>(
                        new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                        adapter, this::onPageLoadError) {
                    @Override
                    public boolean shouldNotifyCallback() {
                        // Tells the base observer whether a pull refresh is in progress when a
                        // result arrives.
                        return pullToRefreshRecyclerView.isRefreshing();
                    }

                    @Override
                    public void onSessionExpired() {
                        super.onSessionExpired();
                        // When the session expires, the forum user is queried again. That result
                        // comes back through resultLiveData to onPrivacySignChanged.
                        getPrivacySignViewModel(TopicFragment.this).queryForumUser();
                    }

                    @Override
                    public void onChanged(PageLoader.PageResult<Topic> pageResult) {
                        super.onChanged(pageResult);
                        // Every page result stops the spinner, whether it came from a pull, a sort
                        // or filter change, or a plain load.
                        pullToRefreshRecyclerView.onRefreshComplete();
                    }
                });
        // The retry button sits on the state 3 view, the one updateNetworkState shows while
        // connected.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        recyclerView.setAdapter(adapter);
        // Uses the parent fragment to decide when a pull may start.
        ViewUtils.bindReadyForPullStart(getParentFragment(), pullToRefreshRecyclerView);
    }

    /**
     * Lets the anonymous observer reach the field through the outer instance.
     */
    public static PrivacySignViewModel getPrivacySignViewModel(TopicFragment fragment) {
        return fragment.privacySignViewModel;
    }

    public final void onPrivacySignChanged(Boolean isSigned) {
        // The Boolean is unboxed here. True resets the state and reloads, and false only refreshes
        // the state view by network status.
        if (isSigned) {
            // reset status
            reloadWithLoading();
        } else {
            updateNetworkState();
        }
    }

    public final void onPullRefresh(PullRefresh pullRefresh) {
        // A user pull always reloads from remote.
        loadData(true);
    }

    public final void onRefreshError() {
        ViewUtils.showNetworkToastSafely(getActivity());
    }

    public final void onTopicClick(Topic topic) {
        // The sign action runs without a login dialog. Its result callback opens the topic detail,
        // and the signed flag is passed on but not checked.
        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(false)
                .setResultCallback(isSigned -> openTopicDetailOnActivity(topic, isSigned))
                .start();
    }

    public final void onPageLoadError() {
        ViewUtils.showNetworkToastSafely(getActivity());
    }

    public final void onRetryClick(View view) {
        // reset status
        stateLayout.setState(1);
        // Resets to state 1 before reloading, as reloadWithLoading does.
        loadData(true);
    }

    /**
     * open topic detail ui
     *
     * @param topic    topic entity
     * @param isSigned privacy sign state
     */
    public static void openTopicDetailOnActivity(Topic topic, Boolean isSigned) {
        // Opens the detail on whatever activity is on top of the stack. If the stack is empty,
        // nothing happens.
        ActivityStack.getTopActivity().ifPresent(activity -> openTopicDetail(topic, activity));
    }

    public static void openTopicDetail(Topic topic, Activity activity) {
        TopicDetailActivity.startWithTopic(activity, topic, false);
    }

    /**
     * hide the sort controls without a section and listen for sort changes
     */
    public final void setupSortControls() {
        // Without a section the sort row is hidden, but the listener is still attached.
        if (sectionId == null) {
            sortRoot.setVisibility(View.GONE);
        }
        sortRadioGroup.setOnCheckedChangeListener(this::onSortChanged);
    }

    /**
     * open filter popup
     *
     * @param view filter root view
     */
    public final void onFilterClick(View view) {
        // Despite the name, this opens the filter popup.
        showSortMenu();
    }

    private void reportEvent(String eventId) {
        // Each event carries the section id as its only tag.
        eventReporter.reportTagEventMap(eventId, new HashMap<String, String>() {
            {
                put("sectionId", sectionId);
            }
        });
    }

    public final void showSortMenu() {
        // Every filter value is offered with the current filterType preselected. Titles come from
        // getFilterTitle, a choice goes to onFilterChanged, and the popup is anchored to the sort
        // row.
        LinkedList<ForumTopicFilter> options = new LinkedList<>(Arrays.asList(ForumTopicFilter.values()));
        FilterPopupWindow popup = new FilterPopupWindow(sortRoot.getContext());
        popup.addSection(
                null,
                filterType,
                options,
                this::getFilterTitle,
                this::onFilterChanged);
        popup.show(sortRoot);
    }

    public final String getFilterTitle(ForumTopicFilter filter) {
        return getString(filter.getTitleResId());
    }

    public final void onFilterChanged(ForumTopicFilter filterName) {
        Context context = getActivity();
        // A detached fragment returns here before anything changes, so filterType keeps its old
        // value.
        if (context == null) {
            return;
        }

        // Clears the pager and scrolls up before switching, so pages from the old filter are not
        // kept under the new one.
        listViewModel.getPager().clearPages();
        recyclerView.smoothScrollToPosition(0);
        // Assigned before startRefresh, because loadData reads filterType.
        filterType = filterName;
        @ColorInt int colorBlack = context.getColor(R.color.forum_common_primary_black);
        @ColorInt int colorBlue = context.getColor(R.color.forum_common_primary_blue);
        // if user do not choose filter, set the default filter text
        if (filterType == ForumTopicFilter.ALL) {
            // ALL restores the default label in black, and any other filter shows its own title in
            // blue.
            filterText.setText(context.getString(StringResources.forum_local_topic_filter_text));
            filterText.setTextColor(colorBlack);
            filterIcon.setColorFilter(colorBlack);
            //user choose none filter
            reportEvent("event.forum.local.section_no_filter");
        } else {
            //set text to filter type title
            filterText.setText(filterName.getTitleResId());
            filterText.setTextColor(colorBlue);
            filterIcon.setColorFilter(colorBlue);
            // The report is picked by comparing title resource ids, so a filter whose title
            // matches none of the three sends no event.
            if (filterType.getTitleResId() == StringResources.forum_local_topic_filter_by_digest) {
                //user choose filter by digest
                reportEvent("event.forum.local.section_filter_by_digest");
            } else if (filterType.getTitleResId() == StringResources.forum_local_topic_filter_by_hot) {
                //user choose filter by hot
                reportEvent("event.forum.local.section_filter_by_hot");
            } else if (filterType.getTitleResId() == StringResources.forum_local_topic_filter_by_recommend) {
                //user choose filter by recommended
                reportEvent("event.forum.local.section_filter_by_recommend");
            }
        }
        // start to refresh
        startRefresh();
    }

    /**
     * sort ui change to display the changed data
     *
     * @param group     radioGroup ui
     * @param checkedId check id
     */
    public final void onSortChanged(RadioGroup group, @IdRes int checkedId) {
        // Finds the sort type whose view id is the checked button. If none matches, sortType keeps
        // its old value and the reload still runs.
        Arrays.stream(ForumSortType.values())
                .filter(this::isSortChecked)
                .findAny()
                .ifPresent(this::setSortType);
        // Bolds the chosen button and resets the others before the reload starts.
        updateSortSelection();
        listViewModel.getPager().clearPages();
        recyclerView.smoothScrollToPosition(0);
        startRefresh();

        // The event is picked from the checked button id, not from sortType.
        if (sortRadioGroup.getCheckedRadioButtonId() == ViewIds3.forum_sort_by_publish) {
            //user choose sort by latest publish time
            reportEvent("event.forum.local.section_sort_by_publish_time");
        } else if (sortRadioGroup.getCheckedRadioButtonId() == ViewIds3.forum_sort_by_reply_time) {
            //user choose sort by latest reply time
            reportEvent("event.forum.local.section_sort_by_reply_time");
        } else if (sortRadioGroup.getCheckedRadioButtonId() == ViewIds3.forum_sort_by_reply_number) {
            //user choose sort by reply count
            reportEvent("event.forum.local.section_sort_by_reply_count");
        }
    }

    public final boolean isSortChecked(ForumSortType sortType) {
        // Compares the type's radio button id with the checked id. The group reports -1 when
        // nothing is checked, so no real id matches then.
        int checkId = sortType.getViewId();
        return checkId == sortRadioGroup.getCheckedRadioButtonId();
    }

    public final void setSortType(ForumSortType type) {
        this.sortType = type;
    }

    public final void updateSortSelection() {
        ((RadioButton) sortRadioGroup.findViewById(this.sortType.getViewId())).setTypeface(mediumTypeface);
        Arrays.stream(ForumSortType.values())
                .filter(this::isNotCurrentSort)
                .forEach(this::applyUnselectedTypeface);
    }

    public final boolean isNotCurrentSort(ForumSortType type) {
        // Sort types are compared by view id, not by identity.
        return type.getViewId() != this.sortType.getViewId();
    }

    public final void applyUnselectedTypeface(ForumSortType sortType) {
        ((RadioButton) sortRadioGroup.findViewById(sortType.getViewId())).setTypeface(
                TopicFragment.regularTypeface);
    }
}
