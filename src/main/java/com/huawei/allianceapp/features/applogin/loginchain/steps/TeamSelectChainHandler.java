/*
 * Login step that picks the user's current team. selectTeam needs a logged-in user id and then
 * fetches the team list on a background thread. A failed or empty list selects no team; a team
 * remembered locally under the hashed uid, or the sole team, is selected and saved; otherwise a
 * team selection screen is opened. The team callback dispatches pending messages to the top
 * activity and proceeds on both error and result, so within this step only a missing user id fails
 * the chain.
 */
package com.huawei.allianceapp.features.applogin.loginchain.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.dao.TeamInfoRecordDao;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.features.activities.team.TeamInfoDialogActivity;
import com.huawei.allianceapp.features.applogin.loginchain.LoginChainHandler;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.handlers.DispatchMessageHandler;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.utils.AllianceSystemUtil;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.secure.android.common.encrypt.hash.SHA;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

public class TeamSelectChainHandler extends LoginChainHandler {

    public static final String TAG = "TeamSelectChainHandler";

    {
        // Exclusion lists given to the manager are matched against this name.
        this.handlerName = TeamSelectChainHandler.class.getSimpleName();
    }

    @Override
    public void start(com.huawei.alliance.oauth.Callback callback) {
        this.callback = callback;
        selectTeam();
    }

    public final void selectTeam() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        UserInfo info = UserAuthManager.getDevInfo(context);
        // Without a user id no team can be looked up, so pending messages are cleared and the
        // chain fails.
        if (info == null || TextUtils.isEmpty(info.getUserID())) {
            DispatchMessageHandler.clearPendingMessage();
            complete(false);
            return;
        }
        String loginUid = info.getUserID();
        Callback<TeamBean> teamSelectCallback = new Callback<TeamBean>() {
            @Override
            public void onError(String errorMessage) {
                AlianceAppLog.logVerbose(TAG, "teamSelectCallback error:" + errorMessage);
                // An error still proceeds, passing false to the message dispatch where a result
                // passes true.
                Optional<Activity> topActivity = ActivityStack.getTopActivity();
                if (topActivity.isPresent()) {
                    DispatchMessageHandler.dispatchMessage(topActivity.get(), false);
                }
                proceed();
            }

            @Override
            public void onResult(TeamBean team) {
                Optional<Activity> topActivity = ActivityStack.getTopActivity();
                if (topActivity.isPresent()) {
                    DispatchMessageHandler.dispatchMessage(topActivity.get(), true);
                }
                proceed();
            }
        };
        // fetchTeams makes a network call, so it runs through AsyncExec, and the chain continues
        // from the team callback rather than from this method.
        AsyncExec.execute(() -> fetchTeams(loginUid, teamSelectCallback));
    }

    private void fetchTeams(String loginUid, Callback teamSelectCallback) {
        List<TeamBean> teams;
        TeamListResponse response;
        try {
            response = AgcHandler.getTeamList(AllianceApplication.getInstance().getApplicationContext());
        } catch (IOException | AllianceAppException e) {
            AlianceAppLog.logDebug(TAG, "getUserTeamList failed, detail=" + e.getMessage());
            // A failed request still goes through TeamInfoHandler.selectTeam, with a null team and
            // the same callback.
            TeamInfoHandler.selectTeam(AllianceApplication.getInstance().getApplicationContext(), loginUid, null,
                teamSelectCallback);
            return;
        }
        // Only a ret code that is present and equal to 0 counts as success. A null response, ret
        // or code is handled like a failed request.
        if (response == null || response.getRet() == null || response.getRet().getCode() == null
            || response.getRet().getCode() != 0) {
            AlianceAppLog.logWarning(TAG, "Team info response error!");
            TeamInfoHandler.selectTeam(AllianceApplication.getInstance().getApplicationContext(), loginUid, null,
                teamSelectCallback);
            return;
        }

        teams = response.getTeams();
        if (CollectionUtils.isEmpty(teams)) {
            AlianceAppLog.logWarning(TAG, "no team from server.");
            TeamInfoHandler.selectTeam(AllianceApplication.getInstance().getApplicationContext(), loginUid, null,
                teamSelectCallback);
            // If the top activity's layout direction does not match what the overseas setting
            // implies, the splash screen is restarted.
            Optional<Activity> topActivity = ActivityStack.getTopActivity();
            if (topActivity.isPresent()
                && SystemUtil.isLayoutDirectionMismatch(topActivity.get(),
                    !CountryConfig.getInstance().isOverseas())) {
                AllianceSystemUtil.startSplashActivity(topActivity.get());
            }
            return;
        }

        // Local team records are keyed by the SHA-256 hash of the uid rather than the raw uid, and
        // only the first stored record is used.
        String hashedUid = SHA.sha256Encrypt(loginUid);
        TeamInfoRecordDao teamInfoRecordDao =
            AllianceDb.getInstance(AllianceApplication.getInstance().getApplicationContext()).teamInfoRecordDao();
        List<TeamInfoRecord> recordedTeams = teamInfoRecordDao.findByUid(hashedUid);
        String teamId = CollectionUtils.isEmpty(recordedTeams) ? "" : recordedTeams.get(0).teamId;
        TeamInfoRecord teamInfoRecord = CollectionUtils.isEmpty(recordedTeams) ? null : recordedTeams.get(0);

        // Examples: server teams [A, B] with B stored locally selects B, and [A, B] with nothing
        // stored opens the selection screen. Server team [A] with a stored C selects A, since a
        // single team needs no choice.
        TeamBean localMatchedTeam = findLocalTeam(teams, teamId);
        // multi team && no local team.
        if (localMatchedTeam == null && teams.size() != 1) {
            openTeamSelectDialog(loginUid, response, teamInfoRecord, teamSelectCallback);
            return;
        }

        TeamBean selectedTeam = localMatchedTeam;
        // single team
        if (selectedTeam == null) {
            selectedTeam = teams.get(0);
        }

        // The selected team is written to the local table, then saved through TeamInfoHandler both
        // as a record and as the current team, before selectTeam is handed the team and the
        // callback.
        TeamInfoRecord teamDbRecord = TeamInfoRecord.convert(hashedUid, selectedTeam);
        teamInfoRecordDao.insert(teamDbRecord);
        TeamInfoHandler.saveTeamRecordAsync(AllianceApplication.getInstance().getApplicationContext(),
            selectedTeam, loginUid);
        TeamInfoHandler.saveCurrentTeam(AllianceApplication.getInstance().getApplicationContext(),
            selectedTeam, loginUid);
        TeamInfoHandler.selectTeam(AllianceApplication.getInstance().getApplicationContext(), loginUid, selectedTeam,
            teamSelectCallback);
    }

    /**
     * With no top activity nothing is launched and the callback is told of the error, so this
     * step still proceeds.
     */
    public final void openTeamSelectDialog(String loginUid, TeamListResponse response,
        TeamInfoRecord teamInfoRecord, Callback callback) {
        Optional<Activity> topActivity = ActivityStack.getTopActivity();
        if (topActivity.isPresent()) {
            Intent intent = new Intent(topActivity.get(), TeamInfoDialogActivity.class);
            intent.putExtra("select_team_while_login", true);
            intent.putExtra("team_info", response);
            // The stored record, which may be null, is converted to a TeamBean and passed as the
            // last recorded team.
            intent.putExtra("record_team_info", TeamInfoHandler.toTeamBean(teamInfoRecord));
            intent.putExtra("skip_team_req", true);
            // The same key string registers the callback and goes into the intent, so the callback
            // object itself is not put in the intent.
            TeamInfoHandler.registerCallback("DispatchPush", callback);
            intent.putExtra("team_select_callback", "DispatchPush");
            TeamInfoDialogActivity.startActivitySafely(topActivity.get(), intent);
        } else {
            callback.onError("no top activity to open team select dialog");
        }
    }

    public final TeamBean findLocalTeam(List<TeamBean> teams, String teamId) {
        // An empty stored id, as when no record exists, or an empty list gives null. Otherwise the
        // first team whose id equals teamId is returned.
        if (TextUtils.isEmpty(teamId) || CollectionUtils.isEmpty(teams)) {
            return null;
        }

        for (TeamBean team : teams) {
            if (team.getId().equals(teamId)) {
                AlianceAppLog.logVerbose(TAG, "Got local team id and return");
                return team;
            }
        }

        return null;
    }

}
