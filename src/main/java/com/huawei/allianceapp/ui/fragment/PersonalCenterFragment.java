/*
 * Runs the personal-center screen. It inflates the layout and adds child panels: one for logged-in
 * users, one for logged-out users, plus forum and training sections. It swaps the two account
 * panels as asynchronous login checks report back. On resume or when unhidden, refreshLoginState
 * asks the account layer for a valid session. Success shows the logged-in panel and chains into
 * fetchUserInfo, which updates the real-name status, the unread-message dot, optionally the team
 * list, and the invitation entry. Entries that need an account go through loginThenNavigate, which
 * logs in first and then starts the target activity. initData must run in onCreateView before any
 * lifecycle refresh, because those paths use the child fragments and layouts directly.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AllianceApi;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.AppConfigStore;
import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.EncryptedPrefs;
import com.huawei.allianceapp.GrsHelper;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.NetworkException;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.features.activities.personal.AttendActivityListActivity;
import com.huawei.allianceapp.features.fourm.ForumFragment;
import com.huawei.allianceapp.features.personal.invitation.InvitationLogActivity;
import com.huawei.allianceapp.features.training.TrainingFragment;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.allianceapp.utils.QueryMessageUtil;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * class of Personal center fragment
 *
 */
public class PersonalCenterFragment extends AgreementUpdateConfirmFragment {
    /**
     * Tag passed to every AppLog call in this class.
     */
    private static final String LOG_TAG = "PersonalCenterFragment";

    /**
     * Inflated in onCreateView; the cooperation, attended-event and invitation entries are looked
     * up from it.
     */
    public View rootView;

    /**
     * Shown only when RegionManager reports a non-overseas region. Visibility is reapplied in
     * onResume, onHiddenChanged and after the account center returns, so the entry follows region
     * changes made elsewhere.
     */
    public RelativeLayout cooperationLayout;

    // My invite
    public RelativeLayout invitationLayout;

    /**
     * Panel shown while a session is valid. Its click opens the account center, and it receives
     * the real-name status, unread dot and team info produced by fetchUserInfo.
     */
    public LoginFragment loginFragment;

    /**
     * Panel shown when there is no valid account. It is handed oauthCallback, so a login finished
     * from it re-runs the account checks.
     */
    public NotLoginFragment notLoginFragment;

    public TrainingFragment trainingFragment;

    public ForumFragment forumFragment;

    /**
     * Cached child manager. The two panel-switching methods fetch it again if it is still null.
     */
    public FragmentManager childFragmentManager;

    /**
     * Must be built before initFragments, which passes it to notLoginFragment; otherwise that
     * panel would receive null.
     */
    public ApiCallback oauthCallback;

    /**
     * Fallback label asking the user to choose a team again. loadTeamList shows it when the stored
     * team is missing or no longer valid.
     */
    public String teamName;

    /**
     * Last verify state copied from user info; showNotLoginPanel resets it to 0.
     */
    public int realNameState = 0;

    /**
     * Order matters: the callback must exist before the fragments are created, because
     * initFragments wires it into the logged-out panel.
     */
    private void initData() {
        teamName = getString(R.string.IDS_choose_team_account_again);

        createOauthCallback();

        initFragments();
    }

    /**
     * Adds all four children in one transaction. Both account panels share developerInfoContainer
     * and start hidden, so neither is visible until refreshLoginState reveals one.
     * commitAllowingStateLoss lets the commit go through even after state is saved; failures are
     * only logged.
     */
    private void initFragments() {
        AppLog.logInfo(LOG_TAG, "initFragments");
        childFragmentManager = getChildFragmentManager();
        loginFragment = new LoginFragment();
        loginFragment.setClickListener(() -> onAccountCenterClick());
        notLoginFragment = new NotLoginFragment();
        trainingFragment = new TrainingFragment();
        forumFragment = new ForumFragment();
        notLoginFragment.setCallback(oauthCallback);
        try {
            childFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.developerInfoContainer, notLoginFragment, "notLoginFragment").hide(notLoginFragment)
                .add(R.id.developerInfoContainer, loginFragment, "loginFragment").hide(loginFragment)
                .add(R.id.my_forum, forumFragment, "forumFragment")
                .add(R.id.my_training, trainingFragment, "trainingFragment").commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(LOG_TAG, "initFragments IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(LOG_TAG, "initFragments Exception");
        }
    }

    /**
     * Logs in, then opens the given activity; checks the account state first when asked.
     *
     */
    public void loginThenNavigate(final Class gotoClass, final boolean doubleCheckLogin) {
        // The login result arrives asynchronously, so the host activity may be gone by then. The
        // check in onSuccess drops the navigation in that case, and a failed login is only logged,
        // leaving the user on this page.
        AccountManager2.getInstance().login(getActivity(), 1, new ApiCallback() {
            @Override
            public void onSuccess() {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // With doubleCheckLogin set, the account state is verified once more before
                // navigating; otherwise the activity starts right after login.
                if (doubleCheckLogin) {
                    checkLoginAndStart(gotoClass);
                } else {
                    startActivitySafely(gotoClass);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.logVerbose(LOG_TAG, "login failed");
            }
        });
    }

    private void checkLoginAndStart(Class gotoClass) {
        // Uses the application context so the check does not hold the activity. Success still goes
        // through startActivitySafely, which re-checks that the activity is alive. Error codes
        // reach AccountManager only while the activity is usable.
        AccountManager2.checkAccountState(AllianceApplication.getInstance().getApplicationContext(),
            new ApiCallback() {
                @Override
                public void onSuccess() {
                    startActivitySafely(gotoClass);
                }

                @Override
                public void onFailure(int ret) {
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        AccountManager.getInstance().handleErrorCode(ret, getActivity());
                    }
                }
            });
    }

    /**
     * Only state 2 counts as verified: it gets the validated colour and the approved label, and
     * every other value gets the invalidated ones. State 0 shows the submit prompt; any other
     * value shows AccountManager's description. For example, state 1 gives the invalidated colour,
     * the not-approved label and the description text. The cast assumes the status view's
     * background is a GradientDrawable.
     */
    public final void updateRealNameState(@NonNull UserInfo userInfo) {
        String text;
        int verifyRealState = userInfo.getVerifyRealState();
        int boxColorId = verifyRealState == 2 ? R.color.validated_bg
            : R.color.invalidated_bg;
        int labelId =
            verifyRealState == 2 ? R.string.verify_approvaled
                : R.string.verify_not_approvaled;
        realNameState = verifyRealState;
        loginFragment.setRealNameStatus(verifyRealState);
        if (verifyRealState == 0) {
            text = getResources().getString(R.string.verify_realname_submit);
        } else {
            text = AccountManager.getInstance().getRealNameDesc(getActivity());
        }
        setTextSafely(loginFragment.realNameAuthenView, text);
        loginFragment.realNameStatusView.setText(labelId);
        ((GradientDrawable)loginFragment.realNameStatusView.getBackground())
            .setColor(getContext().getColor(boxColorId));
    }

    private void onInviteClick(View view) {
        // Drops rapid repeat taps before reporting the event and starting the login-first
        // navigation.
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.my.invite.click", getPageType());
        // No second account check is needed here, so doubleCheckLogin is false.
        loginThenNavigate(InvitationLogActivity.class, false);
    }

    /**
     * Shows the unread dot when the query returns true and hides it on false or on error, so a
     * failed query never leaves a stale dot.
     */
    private void queryUnreadMsg() {
        QueryMessageUtil.getInstance()
            .refreshUserAndQuery(AllianceApplication.getInstance().getApplicationContext(),
                new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        loginFragment.setMessageCircleVisible(result ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int ret) {
                        loginFragment.setMessageCircleVisible(View.GONE);
                        AppLog.logDebug(LOG_TAG, "queryUnReadMsg is fail" + ret);
                    }
                });
    }

    /**
     * Pushes the team name and count to the logged-in panel. When no encrypted selected-team
     * record is stored (for example, just after clearTeamPrefs), service URLs are reconfigured by
     * site for the current environment.
     */
    private void updateTeamInfo(String name, int count, boolean isCleanStorage) {
        if (loginFragment != null) {
            loginFragment.updateTeamInfo(name, count, isCleanStorage);
            String teamCfg = EncryptedPrefs.getEncryptedString(AllianceApplication.getInstance()
                .getApplicationContext(), "cur_select_team_info_encrypt");
            if (TextUtils.isEmpty(teamCfg)) {
                GrsHelper.reconfigureUrlBySiteId(AllianceApplication.getInstance().getApplicationContext(),
                    UrlConfig.getEnvironment());
            }
        }
    }

    public final void createOauthCallback() {
        // Runs after a login started from the logged-out panel. On success the account state is
        // checked, and a valid state refreshes the panels without forcing a user-info or team-list
        // reload.
        oauthCallback = new ApiCallback() {
            @Override
            public void onSuccess() {
                checkServiceState();
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.logInfo(LOG_TAG, "oauth onFailure:" + errorCode);
            }

            private void checkServiceState() {
                AccountManager2.checkAccountState(AllianceApplication.getInstance().getApplicationContext(),
                    new ApiCallback() {
                        @Override
                        public void onSuccess() {
                            refreshLoginState(false, false);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // Error codes are passed to AccountManager only while the activity is
                            // alive, since handling them needs it.
                            if (getActivity() != null && !getActivity().isFinishing()
                                && !getActivity().isDestroyed()) {
                                AccountManager.getInstance().handleErrorCode(errorCode, getActivity());
                            }
                        }
                    });
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AppLog.logVerbose(LOG_TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        cooperationLayout = rootView.findViewById(R.id.personal_center_cooperation);
        invitationLayout = rootView.findViewById(R.id.my_invitation_layout);
        // Each entry ignores fast repeat clicks; the attended-events entry uses the same
        // login-first navigation as the invitation entry.
        cooperationLayout.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            openCooperationPage();
        });

        rootView.findViewById(R.id.registered_event_layout).setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            ReportHelper.getInstance().onEvent("personal.myAttendActivity.click", getPageType());
            loginThenNavigate(AttendActivityListActivity.class, false);
        });
        // My invite
        invitationLayout.setOnClickListener(v -> onInviteClick(v));
        // Runs last, after the views are found. The child fragments it adds go into containers of
        // the layout returned here.
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logInfo(LOG_TAG, "onDestroy");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppLog.logInfo(LOG_TAG, "onHiddenChanged");
        super.onHiddenChanged(hidden);
        // On becoming visible again, region-dependent visibility is reapplied and login state is
        // rechecked. The team list is reloaded, but a user-info refresh is not forced.
        if (!hidden) {
            cooperationLayout.setVisibility(RegionManager.getInstance().isOverseas() ? View.GONE : View.VISIBLE);
            trainingFragment.updateLayoutForRegion();
            refreshLoginState(false, true);
        }
    }

    @Override
    public void onResume() {
        AppLog.logInfo(LOG_TAG, "onResume");
        super.onResume();
        // Same region handling as onHiddenChanged.
        cooperationLayout.setVisibility(RegionManager.getInstance().isOverseas() ? View.GONE : View.VISIBLE);
        trainingFragment.updateLayoutForRegion();
        // Unlike onHiddenChanged, onResume forces a user-info refresh as well as a team reload.
        refreshLoginState(true, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logInfo(LOG_TAG, "onStop");
    }

    /**
     * Hides the logged-out panel and shows the logged-in one; transaction errors are logged, not
     * thrown.
     */
    public final void showLoggedInPanel() {
        AppLog.logInfo(LOG_TAG, "showLoggedInPanel");
        try {
            if (childFragmentManager == null) {
                childFragmentManager = getChildFragmentManager();
            }
            childFragmentManager.beginTransaction().hide(notLoginFragment).show(loginFragment)
                .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(LOG_TAG, "showLoggedInPanel IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(LOG_TAG, "showLoggedInPanel Exception");
        }
    }

    /**
     * The mirror of showLoggedInPanel.
     */
    public final void showNotLoginPanel() {
        AppLog.logInfo(LOG_TAG, "showNotLoginPanel");
        if (childFragmentManager == null) {
            childFragmentManager = getChildFragmentManager();
        }
        try {
            childFragmentManager.beginTransaction().hide(loginFragment).show(notLoginFragment)
                .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(LOG_TAG, "showNotLoginPanel IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(LOG_TAG, "showNotLoginPanel Exception");
        }
        // Reset real name state
        realNameState = 0;
    }

    /**
     *
     * @param isRefreshUserInfo if user info need to refresh
     * @param isRefreshTeamInfo if team info need to refresh
     */
    public final void refreshLoginState(boolean isRefreshUserInfo, boolean isRefreshTeamInfo) {
        // With no local account, the logged-out panel is shown at once instead of waiting for the
        // server check. The check still runs, and on success it swaps to the logged-in panel.
        // Trace: onResume calls refreshLoginState(true, true), success calls fetchUserInfo(true,
        // true), and that ends in loadTeamList.
        if (AccountManager2.getCurrentAccount(AllianceApplication.getInstance().getApplicationContext()) == null) {
            showNotLoginPanel();
        }
        // check login state
        AccountManager2.checkLoginState(AllianceApplication.getInstance().getApplicationContext(), false,
            new ApiCallback() {
                @Override
                public void onSuccess() {
                    // Skips UI updates if the activity finished while the check was pending.
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    showLoggedInPanel();
                    forumFragment.loadCurrentUser(getActivity());
                    fetchUserInfo(isRefreshUserInfo, isRefreshTeamInfo);
                }

                @Override
                public void onFailure(int ret) {
                    showNotLoginPanel();
                }
            });
    }

    public final void loadTeamList() {
        // The team list is fetched on the NETWORK executor, and the stored selected team is
        // reconciled with it on the main thread in onPostExecute.
        AsyncTask<Void, Void, TeamListResponse> teamInfoTask = new AsyncTask<Void, Void, TeamListResponse>() {
            @Override
            protected TeamListResponse doInBackground(Void... voids) {
                TeamListResponse teamListResponse = null;
                UserInfo userInfo =
                    AccountManager2.getUserInfo(AllianceApplication.getInstance().getApplicationContext());
                // Without a user id, no request is made. The null result then takes the error
                // branch in onPostExecute.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserID())) {
                    try {
                        teamListResponse = AllianceApi
                            .queryTeamList(AllianceApplication.getInstance().getApplicationContext());
                    } catch (IOException | NetworkException exception) {
                        AppLog.logDebug(LOG_TAG, "getUserTeamList failed, detail="
                            + exception.getMessage());
                        // The team list could not be fetched, so clear the stored team info.
                        AccountUtils.clearTeamPrefs(AllianceApplication.getInstance()
                            .getApplicationContext());
                    }
                }
                return teamListResponse;
            }

            @Override
            protected void onPostExecute(TeamListResponse response) {
                // A null response, a missing code or a non-zero code clears the team prefs and
                // shows teamName with count 0 and the clean flag set.
                if (response == null || response.getRet() == null
                    || response.getRet().getCode() == null || response.getRet().getCode() != 0) {
                    AppLog.logWarning(LOG_TAG, "Team info response error!");
                    AccountUtils.clearTeamPrefs(AllianceApplication.getInstance()
                        .getApplicationContext());
                    updateTeamInfo(teamName, 0, true);
                    return;
                }
                List<TeamBean> teams = response.getTeams();
                int teamCount = teams == null ? 0 : teams.size();
                // An empty or null list is not an error. It clears the prefs but shows a blank
                // name with count 0 and no clean flag.
                if (CollectionUtils.isEmpty(teams)) {
                    AppLog.logWarning(LOG_TAG, "no team from server.");
                    AccountUtils.clearTeamPrefs(AllianceApplication.getInstance()
                        .getApplicationContext());
                    updateTeamInfo("", teamCount, false);
                    return;
                }
                TeamBean teamBean = AccountUtils.getCurSelectTeam(AllianceApplication
                    .getInstance().getApplicationContext());
                // The stored team is kept only if its id is still among the server's ids. Example:
                // server ids [a, b] with stored b shows b's name and count 2. With stored c, the
                // prefs are cleared and teamName is shown with count 2 and the clean flag.
                if (teamBean != null) {
                    List<String> ids =
                        teams.stream()
                            .map((team -> team.getId())).collect(Collectors.toList());
                    if (ids.contains(teamBean.getId())) {
                        updateTeamInfo(teamBean.getName(), teamCount, false);
                    } else {
                        AccountUtils.clearTeamPrefs(AllianceApplication.getInstance()
                            .getApplicationContext());
                        updateTeamInfo(teamName, teamCount, true);
                    }
                } else {
                    AccountUtils.clearTeamPrefs(AllianceApplication.getInstance()
                        .getApplicationContext());
                    updateTeamInfo(teamName, teamCount, true);
                }
            }
        };
        // Uses the shared network pool rather than AsyncTask's default executor.
        teamInfoTask.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }

    /**
     * isRefreshUserInfo is forwarded to requestUserInfo; isRefreshTeamInfo decides whether
     * loadTeamList runs after a successful fetch.
     */
    public final void fetchUserInfo(boolean isRefreshUserInfo, final boolean isRefreshTeamInfo) {
        AccountManager2
            .requestUserInfo(AllianceApplication.getInstance().getApplicationContext(), isRefreshUserInfo,
                new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Skips all UI work if the activity went away during the request.
                        if (getActivity() == null || getActivity().isFinishing()
                            || getActivity().isDestroyed()) {
                            AppLog.logDebug(LOG_TAG, "activity is null");
                            return;
                        }
                        AppLog.logInfo(LOG_TAG, "getUserInfo success");
                        // updateRealNameState uses loginFragment directly, while the next call
                        // guards it with a null check.
                        updateRealNameState(userInfo);
                        if (loginFragment != null) {
                            loginFragment.refreshUserInfo(null);
                        }

                        // The unread query and the optional team load both start only after user
                        // info has arrived.
                        queryUnreadMsg();
                        if (isRefreshTeamInfo) {
                            loadTeamList();
                        }
                        // My invite
                        if (RegionManager.getInstance().isOverseas()) {
                            // The invitation entry follows the same overseas rule as the
                            // cooperation entry.
                            invitationLayout.setVisibility(View.GONE);
                        } else {
                            invitationLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int ret) {
                        AppLog.logDebug(LOG_TAG, "getUserInfo error");
                        // A failed user-info request is treated as logged out.
                        showNotLoginPanel();
                    }
                });
    }

    public final void openAccountCenter() {
        // Logs in first, then opens the account center. When it closes successfully, cooperation
        // visibility is reapplied, login state is refreshed without forced reloads, and forum
        // follow info is reset.
        AccountManager2.getInstance().login(getActivity(), 1, new ApiCallback() {
            @Override
            public void onSuccess() {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                AccountManager2.openAccountCenter(getActivity(), new ApiCallback() {
                    @Override
                    public void onSuccess() {
                        // Update cooperation entry visibility
                        if (RegionManager.getInstance().isOverseas()) {
                            cooperationLayout.setVisibility(View.GONE);
                        } else {
                            cooperationLayout.setVisibility(View.VISIBLE);
                        }
                        refreshLoginState(false, false);
                        forumFragment.resetFollowInfo();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        AppLog.logVerbose(LOG_TAG, "openAccountCenter failed");
                    }
                });
            }
        });
    }

    public final void onAccountCenterClick() {
        // Without a network the click is silently ignored and no event is reported.
        if (!NetworkUtils.isNetworkAvailable(AllianceApplication.getInstance().getApplicationContext())) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.myAccountCenter.click", getPageType());
        openAccountCenter();
    }

    public final void openCooperationPage() {
        String url;
        // The page URL is the auth base URL plus a region-specific path; overseas users get the
        // English business-support page.
        if (RegionManager.getInstance().isOverseas()) {
            url = AppConfigStore.getAuthBaseUrl() + "/consumer/en/support/business";
        } else {
            url =
                AppConfigStore.getAuthBaseUrl() + "/consumer/cn/consultation?source=SC000019&location=117001";
        }
        // The WebView activity reads these extras: the URL, a flag to skip the cached WebView, a
        // report type and the page title text.
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("Url", url);
        i.putExtra("bUsedCacheWebview", false);
        i.putExtra("reportType", "usercenter.cooperativeConsultation");
        i.putExtra("webDesc", getResources().getString(R.string.business_cooperate));
        AnalyticsParams params = new AnalyticsParams();
        params.setIsH5Page(true);
        params.setH5Url(url);
        // Reported with the PERSONAL page type and an H5 flag carrying the same URL.
        ReportHelper.getInstance().postEvent("personal.myCooperative.click",
            AppPageType.PERSONAL, params);
        startActivityForResult(i, 1);
    }

    /**
     * Ignores a null target or a dead activity, and starts the activity through
     * IntentUtils.safeStartActivity instead of calling startActivity directly.
     */
    private void startActivitySafely(final Class gotoClass) {
        if (gotoClass == null || getActivity() == null || getActivity().isFinishing()
            || getActivity().isDestroyed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), gotoClass);
        IntentUtils.safeStartActivity(getActivity(), intent);
    }

    @Override
    public String getPageId() {
        // Fixed identifier for this page; getPageType supplies the page type passed with most
        // click events reported here.
        return "usercenter";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }
}
