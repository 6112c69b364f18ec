/*
 * Shows the signed-in user's notifications as a paged list inside a ForumStateLayout. onCreateView
 * sets anything up only when the "user" argument parses from JSON into a User. In that case it
 * creates the view model, takes a notification PageLoader from it, wires the list and the
 * back-to-top button, and starts the first load. Each page result goes through an observer that
 * drops pages with no recognised notification category, then the default observer updates the
 * state layout and the adapter. Retry clicks and parent refresh requests both go through
 * refreshPage, which reloads and also signals the user-center refresh broadcaster.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.overseas.domain.model.Notification;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.NotificationTypes;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.PersonalCenterNotificationListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.NotificationsViewModel;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 通知列表页
 *
 */
public class NotificationsFragment extends ForumBaseFragment {
    /**
     * Root state container whose state views are looked up by number; state 3 is the one that gets
     * the retry listener and that needsReload checks.
     */
    public ForumStateLayout stateLayout;

    /**
     * Stays null unless the user argument parsed, because only initViewModel assigns it.
     */
    public PageLoader<Notification> pageLoader;

    public NotificationsViewModel viewModel;

    public RecyclerView recyclerView;

    public ImageView backToTopButton;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes3.forum_fragment_uc_notifications, container, false);
        stateLayout = rootView.findViewById(ViewIds4.state_layout);
        recyclerView = rootView.findViewById(ViewIds4.recycler);
        backToTopButton = rootView.findViewById(ViewIds4.back_to_top);

        // Gson returns null for a null string, and a JsonSyntaxException is logged and swallowed,
        // so either case leaves userInfo null and the bare inflated layout is returned with
        // nothing loaded.
        Bundle arguments = getArguments();
        User userInfo = null;
        if (getArguments() != null) {
            try {
                userInfo = new Gson().fromJson(arguments.getString("user"), User.class);
            } catch (JsonSyntaxException e) {
                ForumLogger2.debug("JsonSyntaxException when parse data");
            }
            if (userInfo != null) {
                initViewModel();
                initContentView();
                ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, FragmentUtils.getParentListener(this));
            }
        }
        return rootView;
    }

    /**
     * Tab exit and tab view are tracked in pairs under the same "my_page notifications" label.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.trackSectionTabExit("my_page notifications");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackSectionTabView("my_page notifications");
    }

    /**
     * The host reloads this tab only while the state layout is in state 3, the state whose view
     * carries the retry listener.
     */
    @Override
    public boolean needsReload() {
        return stateLayout.getState() == 3;
    }

    @Override
    public void onRefreshRequested() {
        refreshPage();
    }

    /**
     * Must run before initContentView, which reads pageLoader; ViewModelProvider scopes the view
     * model to this fragment.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel.class);
        pageLoader = viewModel.createNotificationPaging();
        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", pageLoader);
    }

    private void initContentView() {
        stateLayout.setState(1);
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        // The list is looked up inside state view 4 rather than taken from the recyclerView field
        // found on the root view.
        RecyclerView recyclerView = stateLayout.getStateView(4).findViewById(ViewIds4.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentUtils.addDivider(recyclerView);
        AbsPageAdapter adapter = new PersonalCenterNotificationListAdapter();
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(),
            new DefaultPageLoaderObserver<Notification>(
                    new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), adapter, this::onPageLoadError) {
                @Override
                public void onChanged(PageLoader.PageResult<Notification> result) {
                    // A page is kept whole when at least one of its notifications matches, so it
                    // also keeps its unmatched items: pages [[a known, b unknown], [c unknown]]
                    // become [[a, b]]. The error and refresh-error flags pass through unchanged.
                    List<List<Notification>> filterList =
                            result.getPages().stream().filter(this::hasMatchingItem).collect(Collectors.toList());
                    super.onChanged(new PageLoader.PageResult<>(filterList, result.getError(), result.isRefreshError()));
                }

                private boolean hasMatchingItem(List<Notification> pages) {
                    return pages.stream().filter(this::isFilterMatch).collect(Collectors.toList()).size() > 0;
                }

                // A notification matches when its category is a key in the NotificationTypes map.
                private boolean isFilterMatch(Notification notification) {
                    return NotificationTypes.getNotificationTypes().containsKey(notification.getCategory());
                }
            });
        // The same loader is given to the adapter before the adapter is attached and the first
        // load starts.
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
        pageLoader.refresh();
    }

    private void onRetryClick(View view) {
        refreshPage();
    }

    private void onPageLoadError() {
        FragmentUtils.showNetworkToast(context);
    }

    /**
     * Sets state 1 before reloading, then notifies the shared
     * UserCenterHomeFragment.RefreshBroadcaster.
     */
    private void refreshPage() {
        stateLayout.setState(1);
        pageLoader.refresh();
        UserCenterHomeFragment.RefreshBroadcaster.getInstance().notifyRefresh();
    }
}
