/*
 * Hosts the forum's main section tabs: a view pager whose pages come from the section list, a tab
 * layout bound to it, and an app bar. Sections are observed from a view model and loaded only when
 * none are held, and a network callback registered in onCreate retries that load when a connection
 * becomes available. The fragment also gates pull to refresh on the app bar position, expands the
 * app bar when a child calls execute, and runs the login and privacy checks when shown.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.allianceapp.Callback3;
import com.huawei.allianceapp.ForumAllianceUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.common.presentation.ui.customview.NoHorizontalScrollViewPager;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.TabSelectedListener;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.MainSectionPagerAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.SectionListViewModel;

import java.util.List;
import java.util.Optional;

/**
 * The main of the tabs of the main navigation of the forum interface.
 */
public class ForumMainFragment extends ForumBaseFragment
        implements Callback3, ForumPullToRefreshRecyclerView.ReadyForPullStart {
    public NoHorizontalScrollViewPager viewPager;

    public ForumTabLayout tabLayout;

    public SectionListViewModel sectionListViewModel;

    public MainSectionPagerAdapter pagerAdapter;

    public AppBarLayout appBar;

    public String userAgreementTitle;

    public String privacyStatementTitle;

    public String moreMyPageTitle;

    /**
     * Guards unregisterNetworkCallback, because unregistering a callback that was never registered
     * throws.
     */
    private boolean networkCallbackRegistered;

    /**
     * onAvailable runs on a ConnectivityManager thread, so the section request is moved to the UI
     * thread; nothing happens when the fragment has no activity.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Optional.ofNullable(getActivity())
                    .ifPresent(activity -> activity.runOnUiThread(() -> requestSections()));
        }
    };

    /**
     * Lets ForumMainTabListener read the pager adapter to find a tab's section title.
     */
    public static MainSectionPagerAdapter getPagerAdapter(ForumMainFragment fragment) {
        return fragment.pagerAdapter;
    }

    /**
     * Created with the fragment and added to tabLayout in setupViewPager.
     */
    public final TabSelectedListener tabSelectionListener = new ForumMainTabListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered only when the network state permission is granted; context is
        // already set because onAttach runs before onCreate.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            ForumLogger2.debug("Has ACCESS_NETWORK_STATE permission");
            Optional.ofNullable(context.getSystemService(ConnectivityManager.class))
                    .ifPresent(manager -> registerNetworkCallback(manager));
        } else {
            ForumLogger2.debug("No ACCESS_NETWORK_STATE permission");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forum_fragment_forum_main, container, false);
        tabLayout = view.findViewById(R.id.forum_main_tab);
        viewPager = view.findViewById(R.id.forum_main_view_pager);
        appBar = view.findViewById(R.id.appbar);
        Resources resources = view.getResources();
        moreMyPageTitle = resources.getString(R.string.forum_main_more_my_page);
        userAgreementTitle = resources.getString(R.string.forum_main_more_user_agreement);
        privacyStatementTitle = resources.getString(R.string.forum_main_more_privacy_statement);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The pager adapter must exist before observeSections, because showSections hands sections
        // to it.
        setupViewPager();
        observeSections();
        // The login and privacy checks run here only when the personal center is not visible;
        // onHiddenChanged repeats them each time the fragment is shown again.
        if (!ForumAllianceUtils.isPersonalCenterVisible(this)) {
            checkLoginAndRefresh();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        Optional.ofNullable(context.getSystemService(ConnectivityManager.class))
                .ifPresent(manager -> unregisterNetworkCallback(manager));
    }

    @Override
    public boolean onReadyForPullStart(boolean isFirstItemVisible) {
        // Pull to refresh may start only when the list's first item is visible and the app bar is
        // fully expanded, with its top at 0.
        return isFirstItemVisible && appBar.getTop() == 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLoginAndRefresh();
        }
    }

    private void observeSections() {
        sectionListViewModel = new ViewModelProvider(this, viewModelFactory).get(SectionListViewModel.class);
        // Observed with the view lifecycle; each new section list resets the pager to its first
        // page.
        sectionListViewModel.getSections().observe(getViewLifecycleOwner(), items -> showSections(items));
        requestSections();
    }

    private void setupViewPager() {
        pagerAdapter = new MainSectionPagerAdapter(requireContext(), getChildFragmentManager());
        viewPager.setScanScrollHorizontally(true);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab selection then reports a click event with the section title.
        tabLayout.addOnTabSelectedListener(tabSelectionListener);
    }

    private void requestSections() {
        // Null before observeSections has run, for example if the network callback fires before
        // the view exists; in that case nothing is requested.
        Optional.ofNullable(sectionListViewModel)
                .ifPresent(viewModel -> fetchSectionsIfEmpty(viewModel));
    }

    /**
     * Runs the login and privacy checks when the user session allows it.
     */
    public void checkLoginAndRefresh() {
        // Both checks are skipped when no user is logged in.
        if (loginManager.isLoggedIn()) {
            ForumClickAction.fromFragment(this).requireLogin().start();
            PrivacySignHelper.newInstance(getContext()).checkPrivacyOnLaunch();
        }
    }

    public final void showSections(List<Section> sectionList) {
        // Jumps to the first page before the adapter receives the new sections.
        viewPager.setCurrentItem(0);
        pagerAdapter.setSections(sectionList);
    }

    public final void fetchSectionsIfEmpty(SectionListViewModel viewModel) {
        List<Section> items = sectionListViewModel.getSections().getValue();
        // Loads only when no sections are held, so a reconnection after the sections are shown
        // causes no reload.
        if (items == null || items.isEmpty()) {
            sectionListViewModel.loadSections();
        }
    }

    public final void registerNetworkCallback(ConnectivityManager manager) {
        // Transport types in a NetworkRequest are alternatives, so a network using any one of
        // cellular, Wi-Fi or Ethernet matches.
        manager.registerNetworkCallback(
                new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .build(),
                networkCallback);
        networkCallbackRegistered = true;
    }

    public final void unregisterNetworkCallback(ConnectivityManager manager) {
        if (networkCallbackRegistered) {
            manager.unregisterNetworkCallback(networkCallback);
            networkCallbackRegistered = false;
        }
    }

    @Override
    public void execute() {
        // Callback3 action from a child page, such as ForumMainTopicFragment through
        // getSectionHost, which fully expands the app bar.
        appBar.setExpanded(true);
    }
}
