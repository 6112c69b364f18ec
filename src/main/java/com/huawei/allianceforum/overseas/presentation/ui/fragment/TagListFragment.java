/*
 * Shows a pull-to-refresh, paged list of tags for one forum section, with a search bar, a sort
 * filter and a more menu. newInstance stores the section name in the arguments and onCreate reads
 * it back. onCreateView finds the views and binds clicks. onViewCreated creates the TagViewModel,
 * gives TagListAdapter its paging helper, observes the paging state and starts the first load.
 * Every load goes through loadTags, which hands the current sortType to the view model, and each
 * page result reaching the observer ends the refresh indicator.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.Callback3;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.presentation.ui.popup.FilterPopupWindow;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PopupMenu;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.overseas.presentation.ui.activity.SearchTagActivity;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.TagListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignWebActivity;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TagViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Tag list fragment.
 */
public class TagListFragment extends ForumBaseFragment {
    /**
     * Created in onViewCreated, so it is null until then; setupRecyclerView depends on it already
     * existing.
     */
    public TagViewModel viewModel;

    public TagListAdapter adapter;

    /**
     * Not inflated directly: setupRecyclerView takes it from pullToRefresh's refreshable view.
     */
    public RecyclerView recyclerView;

    public ForumPullToRefreshRecyclerView pullToRefresh;

    public ForumStateLayout stateLayout;

    public View searchRoot;

    public ImageView backToTop;

    public String sectionName;

    /**
     * The sort currently applied; starts at 1, which getSortLabel shows as the popular label, and
     * is replaced only through onSortChanged.
     */
    public int sortType = 1;

    public String privacyText;

    public String userAgreementText;

    public LinearLayout searchBar;

    public ImageButton moreButton;

    public ImageButton filterButton;

    /**
     * Bound to this fragment when the instance is built, then handed to the more menu in
     * onMoreClick.
     */
    public View.OnClickListener userAgreementListener = this::onUserAgreementClick;

    public View.OnClickListener privacyListener = this::onPrivacyClick;

    /**
     * Create new instance for section.
     *
     * @param sectionName Section name.
     * @return Tag list fragment.
     */
    public static TagListFragment newInstance(String sectionName) {
        // The section name travels in the arguments bundle under "sectionName", the key onCreate
        // reads back.
        Bundle bundle = new Bundle();
        TagListFragment fragment = new TagListFragment();
        bundle.putString("sectionName", sectionName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        // With no arguments the name falls back to an empty string; with arguments but no
        // "sectionName" key, Bundle.getString gives null instead.
        if (args != null) {
            sectionName = args.getString("sectionName");
        } else {
            sectionName = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes3.forum_fragment_tag, container, false);
        pullToRefresh = view.findViewById(ViewIds4.pull_to_refresh_recycler_view);
        stateLayout = view.findViewById(ViewIds4.state_layout);
        searchRoot = view.findViewById(ViewIds4.forum_search_root);
        backToTop = view.findViewById(ViewIds4.back_to_top);
        // Both menu labels are resolved once here and reused each time the more menu is built.
        userAgreementText = view.getResources().getString(StringResourceIds3.forum_main_more_user_agreement);
        privacyText = view.getResources().getString(StringResourceIds3.forum_main_more_privacy_statement);
        searchBar = view.findViewById(ViewIds4.forum_search_bar);
        moreButton = view.findViewById(ViewIds4.action_bar_more);
        filterButton = view.findViewById(ViewIds4.forum_filter);
        // Must run after the findViewById calls above, since it sets listeners on searchBar,
        // moreButton and filterButton.
        bindClickListeners();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exit and view tracking are paired on pause and resume, each tagged with the section
        // name.
        trackSectionTabExit(sectionName);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackSectionTabView(sectionName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: setupRecyclerView needs the view model for the adapter's pager,
        // bindBackToTop needs the recycler view that setup assigns, and the first load runs only
        // once the observer is attached.
        initViewModel();
        setupRecyclerView();
        ListScrollHelper.bindBackToTop(recyclerView, backToTop, getSectionHost());
        refreshWithLoading();
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindClickListeners() {
        searchBar.setOnClickListener(this::onSearchClick);
        moreButton.setOnClickListener(this::onMoreClick);
        filterButton.setOnClickListener(this::onFilterClick);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TagViewModel.class);
    }

    private void setupRecyclerView() {
        // The recycler view belongs to the pull-to-refresh wrapper, so it cannot be looked up by
        // id in onCreateView.
        recyclerView = pullToRefresh.getRefreshableView();
        pullToRefresh.setRefreshListeners(this::onRefresh, this::onLoadError);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TagListAdapter();
        adapter.setPageLoader(viewModel.getPagingHelper());
        // The observer is bound to the view lifecycle, so a recreated view attaches a fresh
        // observer rather than keeping a stale one.
        viewModel.getPagingState()
            .observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<Tag>(
                    new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), adapter, this::onRetryLoad) {
                    @Override
                    public void onChanged(PageLoader.PageResult<Tag> pageResult) {
                        super.onChanged(pageResult);
                        // Runs after the base handling of every page result, so the spinner that
                        // refreshWithLoading started is always hidden, whether the page succeeded
                        // or failed.
                        pullToRefresh.completeRefresh();
                    }
                });
        // State view 3 gets the retry click, which resets the layout and reloads.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        recyclerView.setAdapter(adapter);
        FragmentUtils.bindPullStart(getParentFragment(), pullToRefresh);
    }

    public final void onRefresh(PullRefresh handler) {
        // A pull gesture reloads with the current sortType; the spinner is already visible, so it
        // is not set again here.
        loadTags();
    }

    public final void onLoadError() {
        // The toast is skipped when the fragment is detached and has no context.
        if (getContext() != null) {
            ToastUtils.showToastById(getContext(), StringResourceIds3.forum_no_network);
        }
    }

    public final void onRetryLoad() {
        FragmentUtils.showNetworkToast(context);
    }

    public final void onRetryClick(View view) {
        // The layout is switched to state 1 before the reload starts.
        stateLayout.setState(1);
        refreshWithLoading();
    }

    private void loadTags() {
        // Reloading is done only by passing sortType to the view model; this fragment makes no
        // other load call.
        viewModel.setSortType(sortType);
    }

    private void refreshWithLoading() {
        // Shows the refresh spinner before loading; the observer's completeRefresh hides it again.
        pullToRefresh.setRefreshing(true);
        loadTags();
    }

    void onSearchClick(View view) {
        // Reported before the search activity starts, with only the section name attached.
        trackEvent("forum.tab.click.search");
        SafeIntent intent = new SafeIntent(new Intent(requireContext(), SearchTagActivity.class));
        IntentUtils.safeStartActivity(getActivity(), intent);
    }

    void onMoreClick(View view) {
        // The user agreement is the first item and the privacy statement the last, each with the
        // listener bound at construction.
        new PopupMenu.PopupMenuBuilder(view).addItem(userAgreementText, userAgreementListener)
            .addLastItem(privacyText, privacyListener)
            .build()
            .show();
    }

    void onFilterClick(View view) {
        // Offers exactly the two sort values 1 and 2; the current sortType is shown as selected,
        // labels come from getSortLabel, and a pick goes to onSortChanged.
        LinkedList<Integer> sortTypes = new LinkedList(Arrays.asList(1, 2));
        FilterPopupWindow filterPopup = new FilterPopupWindow(searchRoot.getContext());
        filterPopup.addSectionWithTitleRes(StringResourceIds3.forum_filter_by, sortType, sortTypes, this::getSortLabel,
            this::onSortChanged);
        filterPopup.show(searchRoot);
        trackEvent("forum.tab.click.filter window");
    }

    private void onUserAgreementClick(View clickedView) {
        // Login is required first; only an accepted click goes on to query the agreement URL.
        ForumClickAction.fromFragment(this).enableNotifyAfterLogin().requireLogin().setOnAccepted(this::requestUserAgreement).start();
    }

    private void onPrivacyClick(View clickedView) {
        ForumClickAction.fromFragment(this).enableNotifyAfterLogin().requireLogin().setOnAccepted(this::requestPrivacyStatement).start();
    }

    private void requestUserAgreement() {
        // The privacy view model is created on demand, and the result routes to either the opener
        // or the error toast.
        createViewModel(PrivacySignViewModel.class).queryPrivacy(this::openUserAgreement, this::showUserAgreementError);
    }

    private void openUserAgreement(PrivacySignContentUrl document) {
        // The agreement opens with the cancel option turned on, unlike the privacy statement,
        // which uses plain openUrl.
        PrivacySignWebActivity.openUrlWithCancelOption(getContext(), document.getUserAgreementUrl(), true);
    }

    private void showUserAgreementError(Throwable error) {
        Context context = getContext();
        if (context != null) {
            // With a context, a connected device gets the server-busy toast and an offline one the
            // no-network toast; with no context, nothing is shown.
            if (NetworkUtils2.isNetworkConnected(context)) {
                ToastUtils.showToastById(context, StringResourceIds3.forum_server_busy_try_later);
            } else {
                ToastUtils.showToastById(context, StringResourceIds3.forum_no_network);
            }
        }
    }

    private void requestPrivacyStatement() {
        createViewModel(PrivacySignViewModel.class).queryPrivacy(this::openPrivacyStatement, this::showPrivacyError);
    }

    private void openPrivacyStatement(PrivacySignContentUrl document) {
        PrivacySignWebActivity.openUrl(getContext(), document.getPrivacyUrl());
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

    public final String getSortLabel(int sortType) {
        // Only 1 maps to the popular label; every other value, 2 included, gets the name label.
        if (sortType == 1) {
            return getString(StringResourceIds3.forum_sort_popular);
        }
        return getString(StringResourceIds3.forum_sort_name);
    }

    public void onSortChanged(int newSortType) {
        // Scrolls to the top and stores the new type before refreshWithLoading, so the reload uses
        // it; for example, picking 2 reloads by 2 and reports topicType as the name label.
        recyclerView.smoothScrollToPosition(0);
        sortType = newSortType;
        refreshWithLoading();
        eventReporter.reportTagEventMap("forum.tab.click.filter", new HashMap<String, String>() {
            {
                put("sectionName", TagListFragment.this.sectionName);
                put("topicType", TagListFragment.this.getSortLabel(newSortType));
            }
        });
    }

    private void trackEvent(final String eventId) {
        eventReporter.reportTagEventMap(eventId, new HashMap<String, String>() {
            {
                // This map carries only the section name, unlike the filter event, which adds
                // topicType.
                put("sectionName", TagListFragment.this.sectionName);
            }
        });
    }

    /**
     * get section host.
     *
     * @return Callback3.
     */
    public Callback3 getSectionHost() {
        // Returns the parent fragment only when it implements Callback3, otherwise null;
        // onViewCreated passes it to bindBackToTop.
        return getParentFragment() instanceof Callback3 ? (Callback3) getParentFragment() : null;
    }
}
