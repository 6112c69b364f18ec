/*
 * Shows the forum's section tabs and the toolbar actions above them. SectionListViewModel
 * publishes a LocalSection list; onSectionsChanged puts it into the pager adapter, and the tab
 * layout is bound to that pager. Selecting a tab records its section id, which the send-topic
 * action later uses. Each toolbar action first runs ForumSignAction, then opens send-topic,
 * search, the privacy sign or the edit-section dialog, and sections edited in that dialog come
 * back through sectionsCallback to be applied and saved. A ConnectivityManager callback is
 * registered in onCreate and removed in onDestroy; it re-queries the privacy sign and the sections
 * when the network returns after having been absent.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceapp.Callback3;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.AppService;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.Router;
import com.huawei.allianceforum.local.presentation.model.LocalSection;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionBehavior;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionDialog;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.ui.customview.NoHorizontalScrollViewPager;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.TabSelectedListener;
import com.huawei.allianceforum.local.presentation.model.SectionEditSetting;
import com.huawei.allianceforum.local.presentation.ui.activity.SearchTopicActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.SendTopicActivity;
import com.huawei.allianceforum.local.presentation.ui.adapter.MainSectionPagerAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.SectionListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 分类主页界面
 */
public class ForumMainFragment extends ForumBaseFragment implements ForumPullToRefreshRecyclerView.ReadyForPullStart, Callback3 {

    public ForumTabLayout tabLayout;
    public NoHorizontalScrollViewPager viewPager;

    public AppBarLayout appBar;
    /**
     * hideMessageCircle acts only while this holds a value, and it clears the field when it hides
     * the dot.
     */
    public Disposable pendingRequest;

    public FrameLayout userNotificationContainer;
    public ImageView messageCircle;
    public ImageView toggleView;

    public View addAction;
    public View searchAction;

    /**
     * Null until initViewModels runs in onCreateView, which is why refreshSections and
     * onSearchClick wrap it in Optional.
     */
    public SectionListViewModel sectionListViewModel;

    public PrivacySignViewModel privacySignViewModel;

    public String myPageText;
    public String userAgreementText;
    public String privacyStatementText;

    /**
     * Created lazily by getPrivacyService through Router and cached once non-null.
     */
    public AppService privacyService;

    public MainSectionPagerAdapter pagerAdapter;

    /**
     * Stays null if the network-state permission is missing or no context was available at
     * registration; unregisterNetworkCallback checks for this.
     */
    public NetworkChangeCallback networkCallback;

    /**
     * Id of the section on the last selected tab, passed to SendTopicActivity; null until a tab
     * selection is handled.
     */
    public String sectionId;

    /**
     * Handed to every EditSectionDialog so that the edited list returns to onSectionsEdited.
     */
    public final Consumer<List<EditSectionBehavior>> sectionsCallback = this::onSectionsEdited;

    /**
     * Turns the dialog's edit result into a SectionEditSetting, applies it to the view model, and
     * then persists it with the context through saveSettings.
     */
    private void onSectionsEdited(List<EditSectionBehavior> sections) {
        SectionEditSetting settings = SectionEditSetting.applyFromEdit(sections);
        sectionListViewModel.setEditSetting(settings);
        saveSectionSetting(settings);
    }

    /**
     * Does nothing while the view model is null, for example when a network callback fires before
     * onCreateView has run.
     */
    private void refreshSections() {
        Optional.ofNullable(sectionListViewModel).ifPresent(this::refreshIfNeeded);
    }

    public final TabSelectedListener tabSelectedListener = new TabSelectedListener() {
        @Override
        public void onTabUnselected(ForumTabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(ForumTabLayout.Tab tab) {
            int pos = tab.getPosition();
            // A tab position at or past the section count is ignored, and sectionId is left
            // unchanged; for example, with three sections, position 3 returns here.
            if (pos >= pagerAdapter.getSections().size()) {
                return;
            }

            LocalSection entry = pagerAdapter.getSections().get(pos);
            sectionId = entry.getId();

            // The view model gets the tab index, not the section id stored above.
            sectionListViewModel.onSectionSelected(tab.getPosition());
        }

        @Override
        public void onTabReselected(ForumTabLayout.Tab tab) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so the callback outlives view recreation until
        // onDestroy.
        registerNetworkCallback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_fragment_forum_main, container, false);

        bindViews(view);

        // bindViews must come first because initViews uses the views it finds. initViews comes
        // before initViewModels because the sections observer can deliver at once, and
        // onSectionsChanged needs viewPager and pagerAdapter.
        initViews();
        initViewModels();

        return view;
    }

    private void bindViews(View view) {
        myPageText = view.getContext().getString(StringResources.forum_local_my_page);
        userAgreementText = view.getContext().getString(StringResources.forum_local_user_agreement);
        privacyStatementText = view.getContext().getString(StringResources.forum_local_privacy_statement);

        appBar = view.findViewById(ViewIds3.appbar);
        tabLayout = view.findViewById(ViewIds3.local_forum_main_tab);
        viewPager = view.findViewById(ViewIds3.forum_main_view_pager);

        userNotificationContainer = view.findViewById(ViewIds3.user_notification);
        messageCircle = view.findViewById(ViewIds3.message_circle);
        toggleView = view.findViewById(ViewIds3.local_forum_main_toggle);
        addAction = view.findViewById(ViewIds3.action_bar_add);
        searchAction = view.findViewById(ViewIds3.action_bar_search);
    }

    private void initViews() {
        bindAddClick();
        bindSearchClick();
        bindToggleClick();
        bindNotificationClick();

        // Uses the child fragment manager because the pages are fragments nested in this one.
        pagerAdapter = new MainSectionPagerAdapter(requireContext(), getChildFragmentManager());

        viewPager.setScanScrollHorizontally(true);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's pages, and the selection listener is attached
        // afterward.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private void initViewModels() {
        privacySignViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(PrivacySignViewModel.class);

        sectionListViewModel = new ViewModelProvider(this, viewModelFactory).get(SectionListViewModel.class);
        // Lets the view model react to this fragment's lifecycle events.
        getLifecycle().addObserver(sectionListViewModel);
        // Restores the settings written by saveSectionSetting before the observer and the refresh
        // below run.
        sectionListViewModel.restoreSettings(getContext());
        // Bound to the view lifecycle, so the observer detaches when the view is destroyed while
        // the view model remains.
        sectionListViewModel.getSections().observe(getViewLifecycleOwner(), this::onSectionsChanged);
        checkPrivacySign();
        refreshSections();
    }

    /**
     * Each new list first moves the pager back to page 0, then replaces the adapter's sections.
     */
    public final void onSectionsChanged(List<LocalSection> sections) {
        viewPager.setCurrentItem(0);
        pagerAdapter.setSections(sections);
    }

    /**
     * The four toolbar bindings all use throttled listeners, so quick repeated taps are collapsed.
     */
    public final void bindAddClick() {
        ViewClicks.setThrottledClickListener(addAction, this::onAddClick);
    }

    public final void bindSearchClick() {
        ViewClicks.setThrottledClickListener(searchAction, this::onSearchClick);
    }

    public final void bindToggleClick() {
        ViewClicks.setThrottledClickListener(toggleView, this::onToggleClick);
    }

    public final void bindNotificationClick() {
        ViewClicks.setThrottledClickListener(userNotificationContainer, this::onNotificationClick);
    }

    public void hideMessageCircle() {
        if (pendingRequest != null) {
            pendingRequest = null;
            messageCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the privacy sign state and the sections once the network comes back after a loss.
     */
    public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

        /**
         * Starts true when the device was offline at registration and is set true on any loss;
         * nothing resets it, so once true, every later onAvailable reloads.
         */
        public boolean needsRefresh;

        public NetworkChangeCallback(boolean needsRefresh) {
            this.needsRefresh = needsRefresh;
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            // Network callbacks arrive on a ConnectivityManager thread, so the reload is posted to
            // the UI thread through the activity; it is skipped if the fragment is detached.
            if (needsRefresh) {
                Optional.ofNullable(ForumMainFragment.this.getActivity())
                        .ifPresent(this::runOnUiThread);
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            needsRefresh = true;
        }

        public final void runOnUiThread(FragmentActivity activity) {
            activity.runOnUiThread(this::refreshOnNetworkChange);
        }

        /**
         * Repeats the startup queries: the privacy sign state, then the default sections when they
         * are still needed.
         */
        public final void refreshOnNetworkChange() {
            checkPrivacySign();
            refreshSections();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ConnectivityManager is reached through the activity, so the callback is unregistered
        // only while getActivity returns one.
        Optional.ofNullable(getActivity()).ifPresent(this::unregisterNetworkCallback);
    }

    public final void unregisterNetworkCallback(FragmentActivity activity) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Covers the case where registerNetworkCallback returned before creating the callback.
        if (cm != null && networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * Fragments shown through show/hide transactions get no onResume, so the message check is
     * repeated here when this fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResumeCheck();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeCheck();
    }

    /**
     * When logged out, the dot is hidden. When logged in, the privacy service checks against the
     * top activity, and its callback sets the dot from hasLogin.
     */
    public final void onResumeCheck() {
        if (!loginManager.isLoggedIn()) {
            setMessageVisible(false);
        } else {
            ActivityStack.getTopActivity().ifPresent(this::checkPermissions);
        }
    }

    public void setMessageVisible(boolean visible) {
        messageCircle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The Boolean passed to onPermissionGranted is not inspected, so any result goes on to
     * showSign on the top activity.
     */
    public final void onNotificationClick(View view) {
        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(true)
                .setResultCallback(this::onPermissionGranted)
                .start();
    }

    /**
     * The tap is reported to the view model before the sign check; the callback then opens
     * SendTopicActivity with the current sectionId.
     */
    public final void onAddClick(View view) {
        sectionListViewModel.onTopicPublishClicked();

        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(true)
                .setResultCallback(this::onSendTopicGranted)
                .start();
    }

    public final void onSendTopicGranted(Boolean granted) {
        ActivityStack.getTopActivity().ifPresent(this::openSendTopic);
    }

    /**
     * Search skips the login dialog, so it can be used without logging in.
     */
    public final void onSearchClick(View view) {
        Optional.ofNullable(sectionListViewModel)
                .ifPresent(SectionListViewModel::onSearchClicked);

        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(false)
                .setResultCallback(ForumMainFragment::openSearchTopic)
                .start();
    }

    public final void onToggleClick(View view) {
        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(false)
                .setResultCallback(this::onSectionDialogResult)
                .start();

    }

    public final void openSendTopic(Activity activity) {
        SendTopicActivity.start(activity, sectionId);
    }

    public final void onSectionDialogResult(Boolean isSuccess) {
        ActivityStack.getTopActivity().ifPresent(this::showSectionDialog);
    }

    public final void showSectionDialog(Activity activity) {
        EditSectionDialog sectionSelectDialog = new EditSectionDialog(activity, collectSections());
        sectionSelectDialog.setSectionsListener(sectionsCallback);
        sectionSelectDialog.show();
    }

    /**
     * Current tabs come first, marked selected, followed by the view model's visible sections
     * marked unselected. The flags are written onto the same LocalSection objects. For example,
     * tabs [A, B] and visible [C] give [A selected, B selected, C unselected].
     */
    public final List<EditSectionBehavior> collectSections() {
        List<EditSectionBehavior> sections = new ArrayList<>();
        if (pagerAdapter != null) {
            Optional.ofNullable(pagerAdapter.getSections())
                    .ifPresent(it -> addCheckedSections(sections, it));
        }
        if (sectionListViewModel != null) {
            Optional.ofNullable(sectionListViewModel.getVisibleSections())
                    .ifPresent(it -> addUncheckedSections(sections, it));
        }
        return sections;
    }

    /**
     * Fully expands the app bar.
     */
    @Override
    public void execute() {
        appBar.setExpanded(true);
    }

    @Override
    public boolean onReadyForPullStart(boolean canPullDown) {
        // A pull is allowed only when the list can pull down and the app bar is fully expanded. A
        // bar with top -120 refuses the pull even if canPullDown is true.
        return canPullDown && appBar.getTop() == 0;
    }

    public final void onPermissionGranted(Boolean success) {
        ActivityStack.getTopActivity().ifPresent(this::startLoginFlow);
    }

    public final void startLoginFlow(Activity activity) {
        getPrivacyService().ifPresent(it -> runPermissionCheck(activity, it));
    }

    /**
     * While Router returns null, creation is retried on each call and an empty Optional is
     * returned.
     */
    public Optional<AppService> getPrivacyService() {
        if (privacyService == null) {
            privacyService = Router.create(AppService.class);
        }
        return Optional.ofNullable(privacyService);
    }

    public static void runPermissionCheck(Activity activity, AppService privacyService) {
        privacyService.showSign(activity);
    }

    public final void checkPermissions(Activity activity) {
        getPrivacyService().ifPresent(it -> requestPermission(activity, it));
    }

    public final void requestPermission(Activity activity, AppService privacyService) {
        // Only the callback's second flag is used: onPermissionResult sets the message dot from
        // hasLogin.
        privacyService.checkWithCallback(activity, (over, hasLogin) -> onPermissionResult(over, hasLogin));
    }

    public final void onPermissionResult(boolean hasAgree, boolean hasLogin) {
        setMessageVisible(hasLogin);
    }

    /**
     * Marks every given section selected and then appends them all; addUncheckedSections does the
     * same with the opposite flag.
     */
    public static void addCheckedSections(List<EditSectionBehavior> items, List<LocalSection> sectionEntries) {
        sectionEntries.stream().forEach(ForumMainFragment::checkSection);
        items.addAll(sectionEntries);
    }

    public static void checkSection(LocalSection i) {
        i.setSelected(true);
    }

    public static void addUncheckedSections(List<EditSectionBehavior> items, List<LocalSection> sectionEntries) {
        sectionEntries.stream().forEach(ForumMainFragment::uncheckSection);
        items.addAll(sectionEntries);
    }

    public static void uncheckSection(LocalSection i) {
        i.setSelected(false);
    }

    public static void openSearchTopic(Boolean success) {
        ActivityStack.getTopActivity().ifPresent(SearchTopicActivity::start);
    }

    /**
     * Without ACCESS_NETWORK_STATE, no callback is created or registered. Otherwise, needsRefresh
     * starts as "offline now", so starting offline reloads on the first network, while starting
     * online does not reload when the current network is reported right after registration.
     */
    public final void registerNetworkCallback() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            ForumLogger2.info("No ACCESS_NETWORK_STATE permission");
            return;
        }
        ForumLogger2.info("Has ACCESS_NETWORK_STATE permission");
        Context ctx = getContext();
        if (ctx != null) {
            boolean needsRefresh = !NetworkUtils2.isNetworkConnected(ctx);
            networkCallback = new NetworkChangeCallback(needsRefresh);
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);

        if (cm == null) {
            return;
        }

        // The transports are alternatives: a network on cellular, Wi-Fi or Ethernet matches the
        // request.
        NetworkRequest networkRequest =
                new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .build();

        cm.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * Needs both a login and a created view model, because the network callback can call this
     * before initViewModels.
     */
    public void checkPrivacySign() {
        if (loginManager.isLoggedIn() && privacySignViewModel != null) {
            privacySignViewModel.queryForumUser();
        }
    }

    public final void saveSectionSetting(SectionEditSetting sectionEditSetting) {
        sectionListViewModel.saveSettings(sectionEditSetting, getContext());
    }

    /**
     * The default list is a single recommend tab, marked recommended and selected; it is empty
     * when no activity is attached.
     */
    public final List<LocalSection> buildDefaultSections() {
        List<LocalSection> entries = new ArrayList<>();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return entries;
        }

        LocalSection recommendEntry = new LocalSection();
        recommendEntry.setName(activity.getString(StringResources.forum_local_tab_recommend));
        recommendEntry.setRecommended(true);
        recommendEntry.setSelected(true);
        entries.add(recommendEntry);
        return entries;
    }

    /**
     * Replaces the sections with the default list when none exist yet, or when the current count
     * equals the default count. For example, with one current section and one default section it
     * reloads, and with five current sections it leaves them. The argument is not read; the field
     * holds the same view model when called from refreshSections.
     */
    public final void refreshIfNeeded(SectionListViewModel model) {
        List<LocalSection> oldEntries = sectionListViewModel.getSections().getValue();
        List<LocalSection> defaultSections = buildDefaultSections();
        if (oldEntries == null) {
            sectionListViewModel.refreshSections(buildDefaultSections());
            return;
        }

        if (oldEntries.size() == defaultSections.size()) {
            sectionListViewModel.refreshSections(buildDefaultSections());
        }
    }
}
