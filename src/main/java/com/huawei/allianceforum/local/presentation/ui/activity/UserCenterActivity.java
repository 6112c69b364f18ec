/*
 * Shows a forum user's profile screen. It reads a User passed as JSON in the launching intent and
 * asks UserViewModel to fetch it on the first resume, or to refresh from the last bound state on
 * later resumes. It binds each result into the header layout and a tabbed ViewPager, where
 * AccurateUserInfo.isAccurate picks the pager adapter, the follow-list screen and the tab
 * analytics events. A load error with server code 92220001 goes through PrivacySignViewModel,
 * whose answer either reloads the user or shows an error state. The action bar's report button
 * opens ReportDialog, whose callback hands a complaint JSON to GagDeeplinkUtils.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceapp.Callback3;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.GagDeeplinkUtils;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.TabTypeMaps;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.local.presentation.model.AccurateUserInfo;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.local.presentation.customview.UserInfoLayout;
import com.huawei.allianceforum.local.presentation.ui.adapter.OtherCenterFragmentPagerAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.PersonalCenterFragmentPagerAdapter;
import com.huawei.allianceforum.local.presentation.ui.dialog.ReportDialog;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.UserViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Optional;

public class UserCenterActivity extends ForumActionBarActivity implements Callback3, ReportDialog.ReportListener {
    /**
     * Intent extra holding the Gson JSON of a User; putUserExtra writes it and onCreate parses it
     * back into passedUser.
     */
    private static final String KEY_USER = "KEY_USER";

    /**
     * Intent extra naming the tab to preselect; setupViewPager reads it only when the bound state
     * is accurate.
     */
    private static final String KEY_TAB = "tabKey";

    public AppBarLayout appBarLayout;

    public ForumStateLayout stateLayout;

    public UserInfoLayout userInfoLayout;

    public ForumTabLayout tabLayout;

    public ViewPager viewPager;

    public UserViewModel userViewModel;

    /**
     * Last state delivered through userData. It stays null until the first bind, which makes
     * onResume call fetchUser instead of refreshUser.
     */
    public AccurateUserInfo currentUserState;

    /**
     * User parsed from the launching intent. It is null when the extra is absent (Gson returns
     * null for a null string) or when parsing fails, and in that case no report button is added.
     */
    public User passedUser;

    public PrivacySignViewModel privacySignViewModel;

    public String userAgreement;

    /**
     * One shared listener, passed to userInfoLayout on every bind, that forwards follow and
     * unfollow taps for the shown user id to the view model.
     */
    public final UserInfoLayout.FollowListener userInfoListener = new UserInfoLayout.FollowListener() {
        @Override
        public void onFollow(String userId) {
            UserCenterActivity.getUserViewModel(UserCenterActivity.this).follow(userId);
        }

        @Override
        public void onUnfollow(String userId) {
            UserCenterActivity.getUserViewModel(UserCenterActivity.this).unfollow(userId);
        }
    };

    public static void start(Context context, User userInfo) {
        UserCenterActivity.startWithTab(context, userInfo, null);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
     * such as the application context. A null or empty tabKey adds no tab extra, and a null user
     * adds no user extra.
     */
    public static void startWithTab(Context context, User userInfo, String tabKey) {
        final Intent intent = new SafeIntent(new Intent(context, UserCenterActivity.class));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(tabKey)) {
            intent.putExtra(KEY_TAB, tabKey);
        }
        Optional.ofNullable(userInfo).ifPresent(user -> UserCenterActivity.putUserExtra(intent, user));
        IntentUtils.safeStartActivity(context, intent);
    }

    /**
     * 埋点事件
     */
    private void reportEvent(String event) {
        // Drops the event silently if called before observeViewModels has assigned userViewModel.
        Optional.ofNullable(userViewModel).ifPresent(userViewModel
                -> UserCenterActivity.trackEvent(event, userViewModel));
    }

    public static void trackEvent(String event, UserViewModel userViewModel) {
        userViewModel.reportEvent(event);
    }

    private void findViews() {
        userAgreement = getString(StringResources.forum_local_user_agreement);
        appBarLayout = (AppBarLayout) findViewById(ViewIds3.appbar);
        stateLayout = findViewById(ViewIds3.user_center_state_layout);
        userInfoLayout = findViewById(ViewIds3.user_info_layout);
        tabLayout = findViewById(ViewIds3.user_center_tabs);
        viewPager = findViewById(ViewIds3.view_pager);
    }

    private void setupListeners() {
        // State view 3 is the error view that showLoadError picks while the network is up, so
        // tapping it retries the load.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        ForumActionBar actionBarConfig = getActionBarHelper();
        // The report action exists only when the screen was opened with a user to report, since
        // onReported needs passedUser.
        if (actionBarConfig != null && passedUser != null) {
            actionBarConfig.setRightButtonImage(DrawableResIds.forum_local_report);
            actionBarConfig.setRightButtonClickListener(this::onReportClick);
        }
    }

    @Override
    public ForumActionBar createActionBarHelper() {
        ForumActionBar helper = new ForumActionBar(getSupportActionBar());
        helper.setLeftTextRes(StringResources.forum_local_my_page);
        helper.setBackButtonClickListener(this::onBackClick);
        return helper;
    }

    public static void putUserExtra(Intent intent, User user) {
        String userString = new Gson().toJson(user);
        intent.putExtra(KEY_USER, userString);
    }

    /**
     * All observers use this activity as lifecycle owner. userViewModel must be assigned here
     * before onResume calls fetchUser or refreshUser on it.
     */
    private void observeViewModels() {
        privacySignViewModel = this.getViewModel(PrivacySignViewModel.class);
        privacySignViewModel.resultLiveData.observe(this, this::onPrivacySignResult);
        userViewModel = this.getViewModel(UserViewModel.class);
        getLifecycle().addObserver(userViewModel);
        // Each userLiveData value is passed straight back to the view model for page-view
        // reporting.
        userViewModel.userLiveData.observe(this, userViewModel::reportPageView);
        userViewModel.userData.observe(this, this::bindUserState);
        userViewModel.ownerUserData.observe(this, this::bindUserInfo);
        userViewModel.loadError.observe(this, this::onUserLoadError);
        // An otherUserData value means the requested user does not exist; onUserNotExist shows a
        // toast and closes the screen.
        userViewModel.otherUserData.observe(this, this::onUserNotExist);
        userViewModel.followError.observe(this, this::onFollowListError);
        userViewModel.unfollowError.observe(this, this::onStatusLoadError);
        userViewModel.followStatus.observe(this, this::onFollowToggled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceLayoutIds.forum_local_activity_user_center);
        // Only the parse is guarded. Malformed JSON leaves passedUser null, and the log records
        // only the exception class, not the payload.
        try {
            SafeIntent intent = new SafeIntent(getIntent());
            String userString = intent.getStringExtra(KEY_USER);
            passedUser = new Gson().fromJson(userString, User.class);
        } catch (JsonSyntaxException e) {
            ForumLogger2.warnFormatted("passedUserString failed : %s",
                    JsonSyntaxException.class.getSimpleName());
        }
        // Order matters: setupListeners needs the views from findViews and reads the passedUser
        // parsed above, and observeViewModels must run before onResume uses userViewModel.
        findViews();
        setupListeners();
        observeViewModels();
        getLifecycle().addObserver(userViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads from the intent's user; later resumes refresh from the last bound
        // state so the header reflects changes made on other screens.
        if (currentUserState == null) {
            userViewModel.fetchUser(passedUser);
        } else {
            userViewModel.refreshUser(currentUserState);
        }
    }

    /**
     * Each userData value is stored and switches the layout to state 4 (content). It rebinds the
     * header with fresh listeners that route follower and following taps to MyFollowListActivity
     * when accurate, or to OtherFollowListActivity otherwise.
     */
    public final void bindUserState(AccurateUserInfo state) {
        currentUserState = state;
        stateLayout.setState(4);
        userInfoLayout.bind(state.getUser(), state.isAccurate(),
                new UserInfoLayout.CountClickListener() {
                    @Override
                    public void onFollowersClick(View view) {
                        if (state.isAccurate()) {
                            MyFollowListActivity.start(UserCenterActivity.this, state.getUser(),
                                    "follower");
                        } else {
                            OtherFollowListActivity.start(UserCenterActivity.this,
                                    state.getUser(), "follower");
                        }
                    }

                    @Override
                    public void onFollowsClick(View view) {
                        if (state.isAccurate()) {
                            MyFollowListActivity.start(UserCenterActivity.this, state.getUser(),
                                    "following");
                        } else {
                            OtherFollowListActivity.start(UserCenterActivity.this,
                                    state.getUser(), "following");
                        }
                    }
                },
                userInfoListener,
                new UserInfoLayout.UserDescListener() {
                    @Override
                    public void onDescClick(String userId, String userProfile) {
                        // An empty user id opens no editor.
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        EditPersonalProfileActivity.start(UserCenterActivity.this, userId,
                                userProfile);
                    }
                });
        setupViewPager(state);
    }

    /**
     * Once the tab layout has a pager, later states return here, so the adapter type is fixed by
     * the first state bound.
     */
    public final void setupViewPager(AccurateUserInfo state) {
        if (tabLayout.getViewPager() != null) {
            return;
        }
        FragmentPagerAdapter adapter;
        if (state.isAccurate()) {
            adapter = new PersonalCenterFragmentPagerAdapter(getSupportFragmentManager(), this,
                    state.getUser());
        } else {
            adapter = new OtherCenterFragmentPagerAdapter(getSupportFragmentManager(), this,
                    state.getUser());
        }
        // With a limit of 4 pages on each side, all four accurate-mode tabs stay created once
        // built.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Accurate mode maps positions 0 to 3 to topic, comment, favorite and draft
                // events; other mode maps only 0 and 1. Any other position sends nothing; for
                // example, position 2 in other mode reports no event.
                if (state.isAccurate()) {
                    switch (position) {
                        case 0:
                            UserCenterActivity.sendPageEvent(UserCenterActivity.this, "event.forum.local.my_topic");
                            break;
                        case 1:
                            UserCenterActivity.sendPageEvent(UserCenterActivity.this, "event.forum.local.my_comment");
                            break;
                        case 2:
                            UserCenterActivity.sendPageEvent(UserCenterActivity.this, "event.forum.local.my_favorite");
                            break;
                        case 3:
                            UserCenterActivity.sendPageEvent(UserCenterActivity.this, "event.forum.local.my_draft");
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            UserCenterActivity.sendPageEvent(UserCenterActivity.this, "event.forum.local.other_topic");
                            break;
                        case 1:
                            UserCenterActivity.sendPageEvent(UserCenterActivity.this, "event.forum.local.other_comment");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab key from the intent is converted to an index by TabTypeMaps and selected, but
        // only for the accurate-mode tabs.
        if (state.isAccurate()) {
            String tab = getIntent().getStringExtra(KEY_TAB);
            if (!TextUtils.isEmpty(tab)) {
                int position = TabTypeMaps.getMessageTabIndex(tab);
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /**
     * ownerUserData updates only the count texts and the description; the listeners and the pager
     * stay as bound by bindUserState.
     */
    public final void bindUserInfo(AccurateUserInfo state) {
        User userInfo = state.getUser();
        userInfoLayout.bindCountTexts(userInfo);
        userInfoLayout.setUserDescText(userInfo.getDesc());
    }

    public final void onUserNotExist(AccurateUserInfo state) {
        ToastUtils.showToastById(this, StringResources.forum_local_other_center_user_not_exist);
        finish();
    }

    /**
     * Picks state 3 (the retry view) when a network is connected, and state 5 when offline.
     */
    public final void showLoadError() {
        if (NetworkUtils2.isNetworkConnected(this)) {
            stateLayout.setState(3);
        } else {
            stateLayout.setState(5);
        }
    }

    /**
     * The Boolean is auto-unboxed, so a null value would throw here; true reloads the user, false
     * shows the error state.
     */
    public final void onPrivacySignResult(Boolean accepted) {
        if (accepted) {
            reloadUser();
        } else {
            showLoadError();
        }
    }

    /**
     * State 1 shows loading before fetching again from passedUser.
     */
    public final void reloadUser() {
        stateLayout.setState(1);
        userViewModel.fetchUser(passedUser);
    }

    /**
     * Callback3 hook that fully expands the app bar so the profile header shows again.
     */
    @Override
    public void execute() {
        appBarLayout.setExpanded(true);
    }

    public final void onFollowToggled(Boolean isFollowing) {
        ToastUtils.showToastById(this, isFollowing ? StringResources.forum_local_follow_success :
                StringResources.forum_local_un_follow_success);
    }

    public final void onFollowListError(Throwable throwable) {
        ViewUtils.showNetworkToastSafely(this);
    }

    public final void onStatusLoadError(Throwable throwable) {
        ViewUtils.showNetworkToastSafely(this);
    }

    public final void onUserLoadError(Throwable throwable) {
        // 未签署隐私声明
        if (throwable instanceof ForumServerException
                && ((ForumServerException) throwable).getCode() == 92220001) {
            // The privacy view model's answer comes back through onPrivacySignResult, which either
            // reloads or shows the error state.
            privacySignViewModel.queryForumUser();
        } else {
            showLoadError();
        }
    }

    private void onRetryClick(View view) {
        reloadUser();
    }

    /**
     * ReportDialog callback: reports the user passed in the intent. A null passedUser is only
     * logged.
     */
    @Override
    public void onReported() {
        if (passedUser == null) {
            ForumLogger2.debug("passedUser is null");
            return;
        }
        reportUser(passedUser.getId(), passedUser.getNickname());
    }

    private void onReportClick(View view) {
        ReportDialog reportDialog = ReportDialog.newInstance();
        reportDialog.show(getSupportFragmentManager(), "reportDialog");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Static helpers that let the anonymous listeners reach this instance's members.
     */
    public static void sendPageEvent(UserCenterActivity self, String event) {
        self.reportEvent(event);
    }

    /**
     * 获取用户的viewModel
     *
     * @param self 用户中心界面
     * @return 用户界面的viewModel
     */
    public static UserViewModel getUserViewModel(UserCenterActivity self) {
        return self.userViewModel;
    }

    /**
     * 举报用户
     */
    public final void reportUser(String accountId, String accountName) {
        // Without an account id, nothing is opened.
        if (TextUtils.isEmpty(accountId)) {
            ForumLogger2.debug("other user id is null");
            return;
        }
        // Builds a JSON object with fixed scene, sub-scene and channel ids, plus additionalContext
        // carrying the complaint account id and name. Its string form is handed to the deeplink
        // helper.
        JsonObject sceneObj = new JsonObject();
        sceneObj.addProperty("sceneId", "1");
        sceneObj.addProperty("subSceneId", "1");
        sceneObj.addProperty("channelId", "论坛-APP");
        JsonObject addiObj = new JsonObject();
        addiObj.addProperty("complaintAccountId", accountId);
        addiObj.addProperty("complaintAccountName", accountName);
        sceneObj.add("additionalContext", addiObj);
        GagDeeplinkUtils.jumpDeeplinkGag(this, sceneObj.toString());
    }
}
