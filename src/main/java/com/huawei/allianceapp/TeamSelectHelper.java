/*
 * Chooses the team for the signed-in user on a pool thread: it fetches the server team list,
 * prefers the team stored locally under the SHA-256 hash of the user id, falls back to the only
 * team, and otherwise opens a selection dialog. Each path of fetchAndSelectTeam ends in
 * AccountUtils.selectTeam or the dialog, both handed the same callback, whose outcome is
 * dispatched to the foreground activity before proceed() runs. execute stores the step's callback
 * and then starts this sequence.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.features.activities.team.TeamInfoDialogActivity;
import com.huawei.allianceapp.handlers.DispatchMessageHandler;
import com.huawei.allianceapp.utils.AllianceSystemUtil;
import com.huawei.secure.android.common.encrypt.hash.SHA;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

/**
 * Login step that resolves which team the signed-in user acts under, then calls proceed() whether
 * the team was resolved or not.
 */
public class TeamSelectHelper extends LoginStep {
    public static final String TAG = "l54";

    public TeamSelectHelper() {
        this.tag = TeamSelectHelper.class.getSimpleName();
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void execute(ApiCallback callback) {
        this.callback = callback;
        requestTeamSelection();
    }

    /**
     * Without a user id no team can be looked up, so the pending dispatch message is cleared and
     * the step finishes with false instead of reaching proceed().
     */
    public final void requestTeamSelection() {
        UserInfo userInfo = AccountManager2.getUserInfo(AllianceApplication.getInstance().getApplicationContext());
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserID())) {
            DispatchMessageHandler.clearPendingMessage();
            finish(false);
            return;
        }
        String userId = userInfo.getUserID();
        // Both outcomes tell the foreground activity, if there is one, whether a team was chosen
        // (true on success, false on failure) and then call proceed().
        ResultCallback4<TeamBean> teamSelectCallback = new ResultCallback4<TeamBean>() {
            @Override
            public void onFailure(String error) {
                AppLog.logVerbose(TeamSelectHelper.getTag(), "teamSelectCallback error:" + error);
                // Login state is updated only when an activity is in front; proceed() is called
                // either way.
                Optional<Activity> currentActivity = ActivityHolder.getCurrentActivity();
                if (currentActivity.isPresent()) {
                    DispatchMessageHandler.dispatchMessage(currentActivity.get(), false);
                }
                TeamSelectHelper.this.proceed();
            }

            @Override
            public void onSuccess(TeamBean teamInfo) {
                Optional<Activity> currentActivity = ActivityHolder.getCurrentActivity();
                if (currentActivity.isPresent()) {
                    DispatchMessageHandler.dispatchMessage(currentActivity.get(), true);
                }
                TeamSelectHelper.this.proceed();
            }
        };
        // The team list request and database reads in fetchAndSelectTeam run on the pool rather
        // than on the calling thread.
        ThreadPools2.execute(() -> fetchAndSelectTeam(userId, teamSelectCallback));
    }

    /**
     * With an activity in front, the dialog receives the server list and the stored team and is
     * told to skip its own team request; the callback is registered under the key DispatchPush and
     * only that key travels in the intent. With no activity, selectTeam is called with a null
     * team.
     */
    public final void showTeamSelectDialog(String userId, TeamListResponse teamListResp, TeamInfoRecord localSelectedTeam, ResultCallback4 callback) {
        Optional<Activity> currentActivity = ActivityHolder.getCurrentActivity();
        if (currentActivity.isPresent()) {
            Intent intent = new Intent(currentActivity.get(), TeamInfoDialogActivity.class);
            intent.putExtra("select_team_while_login", true);
            intent.putExtra("team_info", teamListResp);
            intent.putExtra("record_team_info", AccountUtils.toTeamBean(localSelectedTeam));
            intent.putExtra("skip_team_req", true);
            AccountUtils.registerCallback("DispatchPush", callback);
            intent.putExtra("team_select_callback", "DispatchPush");
            TeamInfoDialogActivity.startActivitySafely(currentActivity.get(), intent);
        } else {
            AccountUtils.selectTeam(AllianceApplication.getInstance().getApplicationContext(), userId, null, callback);
        }
    }

    public final void fetchAndSelectTeam(String userId, ResultCallback4 callback) {
        TeamListResponse teamListResp;
        TeamInfoRecord localSelectedTeam = null;
        try {
            teamListResp = AllianceApi.queryTeamList(AllianceApplication.getInstance().getApplicationContext());
        } catch (IOException | NetworkException e) {
            AppLog.logDebug(TAG, "getUserTeamList failed, detail=" + e.getMessage());
            AccountUtils.selectTeam(AllianceApplication.getInstance().getApplicationContext(), userId, null, callback);
            return;
        }
        // resultCode stays -1 when the response, its ret or its code is null, so such responses
        // take the same path as a non-zero code.
        int resultCode = -1;
        if ((teamListResp != null && teamListResp.getRet() != null) && teamListResp.getRet().getCode() != null) {
            resultCode = teamListResp.getRet().getCode().intValue();
        }
        if (resultCode != 0) {
            AppLog.logWarning(TAG, "Team info response error!");
            AccountUtils.selectTeam(AllianceApplication.getInstance().getApplicationContext(), userId, null, callback);
            return;
        }
        List<TeamBean> teams = teamListResp.getTeams();
        // With no teams, selectTeam gets a null team, and the splash screen starts only when an
        // activity is in front and checkDisplayMode accepts it for the inverted overseas flag.
        if (CollectionUtils.isEmpty(teams)) {
            AppLog.logWarning(TAG, "no team from server.");
            AccountUtils.selectTeam(AllianceApplication.getInstance().getApplicationContext(), userId, null, callback);
            Optional<Activity> currentActivity = ActivityHolder.getCurrentActivity();
            if (currentActivity.isPresent() && SystemUtil.checkDisplayMode(currentActivity.get(), !RegionManager.getInstance().isOverseas())) {
                AllianceSystemUtil.startSplashActivity(currentActivity.get());
            }
            return;
        }
        // Local team records are keyed by the SHA-256 hash of the user id, not the raw id; the
        // first record found supplies both the id to match and the team shown as preselected in
        // the dialog.
        String encryptUserId = SHA.sha256Encrypt(userId);
        TeamInfoDao teamDao = AllianceDb.getInstance(AllianceApplication.getInstance().getApplicationContext()).getTeamInfoDao();
        List<TeamInfoRecord> localTeamInfo = teamDao.findByUid(encryptUserId);
        String localTeamId = CollectionUtils.isEmpty(localTeamInfo) ? "" : localTeamInfo.get(0).teamId;
        if (!CollectionUtils.isEmpty(localTeamInfo)) {
            localSelectedTeam = localTeamInfo.get(0);
        }
        TeamBean selectedTeam = findLocalTeam(teams, localTeamId);
        // Example: a stored id absent from a three-team list leaves selectedTeam null with size 3,
        // so the user must pick; with exactly one team it is chosen automatically.
        if (selectedTeam == null && teams.size() != 1) {
            showTeamSelectDialog(userId, teamListResp, localSelectedTeam, callback);
            return;
        }
        if (selectedTeam == null) {
            selectedTeam = teams.get(0);
        }
        // Storing the choice under the hashed id lets a later run match it through findByUid and
        // findLocalTeam.
        teamDao.insertTeamInfo(TeamInfoRecord.convert(encryptUserId, selectedTeam));
        AccountUtils.saveTeamRecordAsync(AllianceApplication.getInstance().getApplicationContext(), selectedTeam, userId);
        AccountUtils.saveSelectedTeam(AllianceApplication.getInstance().getApplicationContext(), selectedTeam, userId);
        AccountUtils.selectTeam(AllianceApplication.getInstance().getApplicationContext(), userId, selectedTeam, callback);
    }

    /**
     * Returns the first team whose id equals localTeamId, or null when the id is empty, the list
     * is empty or nothing matches; each team's getId() must be non-null since equals is called on
     * it.
     */
    public final TeamBean findLocalTeam(List<TeamBean> teamList, String localTeamId) {
        if (TextUtils.isEmpty(localTeamId) || CollectionUtils.isEmpty(teamList)) {
            return null;
        }
        for (TeamBean teamBean : teamList) {
            if (teamBean.getId().equals(localTeamId)) {
                AppLog.logVerbose(TAG, "Got local team id and return");
                return teamBean;
            }
        }
        return null;
    }
}
