/*
 * Lets the user pick one of their teams in a dialog-style page. The list comes either from intent
 * extras or from a background database lookup plus a network call; it is then ordered, given a
 * default selection, and saved. onCreate hands one shared LinkedList to TeamInfoAdapter, so later
 * edits to that list followed by notifyDataSetChanged refresh the rows. Taps flow from the adapter
 * to selectTeam, which moves the select flag. Confirm saves the chosen team, sets result 10004 and
 * passes the team and uid to AccountUtils.selectTeam along with the caller's cached callback.
 */
package com.huawei.allianceapp.features.activities.team;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.PushTokenHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.secure.android.common.encrypt.hash.SHA;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

/**
 * 提示用户选择团队的对话框。
 */
public class TeamInfoDialogActivity extends ExtraInfoActivity {
    /**
     * Background colors given at random to the teams each time a team list is applied.
     */
    public static final List<String> TEAM_COLORS
        = new ArrayList<>(Arrays.asList("#DACFB4", "#CFDFE6", "#C5B8D1", "#C9DBC9", "#EDDADE"));

    public static void startActivitySafely(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // setFlags replaces any flags the intent already carried with FLAG_ACTIVITY_NO_ANIMATION
        // alone; a null intent is ignored.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        IntentUtils.safeStartActivity(context, intent);
    }

    public RecyclerView teamList;
    public TeamInfoAdapter adapter;
    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout teamListLayout;
    public LinkedList<TeamBean> teams;
    public String uid = "";
    public TeamBean selectedTeam = null;
    /**
     * Team remembered from an earlier choice, taken from the intent extras or from the first
     * database record for the hashed uid.
     */
    public TeamBean recordTeam = null;
    public ResultCallback4 callback = null;
    public boolean selectTeamWhileLogin = false;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.dialog_team_info);
        teamList = findViewById(R.id.rv_teaminfo);
        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.determine);
        teamListLayout = findViewById(R.id.team_layout);
        SafeIntent intent = new SafeIntent(getIntent());
        selectTeamWhileLogin = intent.getBooleanExtra("select_team_while_login", false);
        teamList.setLayoutManager(new LinearLayoutManager(this));
        teams = new LinkedList<>();
        // The adapter holds this same list instance, and it must exist before initData runs
        // because the response handlers refresh it.
        adapter = new TeamInfoAdapter(teams);
        adapter.setListener((this::selectTeam));
        teamList.setAdapter(adapter);
        bindClickListeners();
        initData();
    }

    @Override
    public void setupWindow() {
        // 这是一个空方法。
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.TEAM;
    }

    @Override
    public boolean isOrientationFree() {
        return true;
    }

    @Override
    public String getPageId() {
        return "teamSelect";
    }

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        // During login, cancelling still commits selectedTeam as it stands (the default picked in
        // applyTeamResponse, or null if no list was applied) and saves the push token.
        if (selectTeamWhileLogin) {
            AccountUtils.selectTeam(this, uid, selectedTeam, callback);
            PushTokenHandler.savePushToken(this);
        }
        finish();
    }

    private void onConfirmClick(View v) {
        // -1 means no selected row has been bound, so confirm just closes the page without saving.
        if (adapter.getSelectedPosition() != -1) {
            confirmSelection(adapter.getSelectedPosition());
        }
        finish();
    }

    public final boolean isRecordTeam(TeamBean bean) {
        // Matches by id only, and never when there is no recorded team or its id is empty.
        return recordTeam != null && !TextUtils.isEmpty(recordTeam.getId())
                && recordTeam.getId().equals(bean.getId());
    }

    public final void selectTeam(int position) {
        // Every flag is cleared first so exactly one team stays selected; rebinding then updates
        // the check boxes and the adapter's selected position.
        for (int i = 0; i < teams.size(); i++) {
            teams.get(i).setSelect(false);
        }
        teams.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    public final boolean isUidTeamNotFirst(TeamBean bean) {
        // True for a team whose id equals the user's uid and that is not already first; indexOf
        // compares with equals.
        return uid.equals(bean.getId()) && teams.indexOf(bean) != 0;
    }

    public final void confirmSelection(int position) {
        if (teams == null || teams.size() <= 0) {
            return;
        }
        ReportHelper.getInstance().onEvent("MyTeamChoose.click", AppPageType.TEAM);
        selectedTeam = teams.get(position);
        // Saves the choice both as the selected team and as a record, then reports result code
        // 10004 to the caller.
        AccountUtils.saveSelectedTeam(this, selectedTeam, uid);
        AccountUtils.saveTeamRecordAsync(this, selectedTeam, uid);
        setResult(10004);
        AccountUtils.selectTeam(this, uid, selectedTeam, callback);
        PushTokenHandler.savePushToken(this);
    }

    public final void initData() {
        boolean skipTeamReq = getBooleanExtra2("skip_team_req", false);
        String cacheKey = getStringExtra2("team_select_callback");
        if (!TextUtils.isEmpty(cacheKey)) {
            callback = AccountUtils.getCallback(cacheKey);
        }
        // The uid is needed both to save the selection and to find the recorded team, so without
        // it the page closes at once.
        uid = UserAuthManager.getCodeServerCookie(this, "uid");
        if (TextUtils.isEmpty(uid)) {
            AlianceAppLog.warn("TeamInfoDialog", "uid can not be null");
            finish();
            return;
        }
        // With skip_team_req set, the caller has already fetched the list and passes it, together
        // with the recorded team, as serializable extras, so no request is made.
        if (skipTeamReq) {
            TeamListResponse response = (TeamListResponse) getSerializableExtra("team_info");
            recordTeam = (TeamBean) getSerializableExtra("record_team_info");
            handleTeamResponse(response);
            return;
        }
        requestTeamList();
    }

    public final void requestTeamList() {
        AsyncTask<Void, Void, TeamListResponse> task = new AsyncTask<Void, Void, TeamListResponse>() {
            @Override
            public TeamListResponse doInBackground(Void... voids) {
                // Records are stored under the SHA-256 hash of the uid, so the lookup uses the
                // hash; only the first record found is used.
                String sha256 = SHA.sha256Encrypt(uid);
                AllianceDb allianceDb = AllianceDb.getInstance(TeamInfoDialogActivity.this);
                List<TeamInfoRecord> teamInfoRecords = allianceDb.getTeamInfoDao().findByUid(sha256);
                if (!CollectionUtils.isEmpty(teamInfoRecords)) {
                    recordTeam = AccountUtils.toTeamBean(teamInfoRecords.get(0));
                }
                // Network or service errors are logged and become a null result, which
                // handleTeamResponse treats as a failure.
                try {
                    return AgcHandler.getTeamList(TeamInfoDialogActivity.this);
                } catch (IOException | AllianceAppException e) {
                    AlianceAppLog.error("TeamInfoDialog", "getUserTeamList failed, detail=" + e.getMessage());
                    return null;
                }
            }

            @Override
            public void onPostExecute(TeamListResponse response) {
                // Runs on the main thread after the background work finishes, so recordTeam is
                // already set when the list is ordered.
                handleTeamResponse(response);
            }
        };
        task.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK));
    }

    public final void handleTeamResponse(TeamListResponse response) {
        // The layout is shown before any check, so it appears even when loading fails and the list
        // stays empty.
        teamListLayout.setVisibility(View.VISIBLE);
        if (response == null) {
            AccountUtils.clearTeamPrefs(this);
            return;
        }
        // Only a ret code of exactly 0 counts as success; a missing ret or code, or any other
        // value, logs the error and clears the saved team preferences.
        if (response.getRet() == null || response.getRet().getCode() == null
                || response.getRet().getCode().intValue() != 0) {
            AlianceAppLog.error("TeamInfoDialog", "get team fail, error code:" + (response.getRet() == null ? ""
                    : response.getRet().getCode()) + ", error msg:" + (response.getRet() != null
                    ? response.getRet().getMsg() : ""));
            AccountUtils.clearTeamPrefs(this);
            return;
        }
        // runOnUiThread runs the update at once when already on the main thread, as on both
        // current call paths, and posts it otherwise.
        runOnUiThread(() -> applyTeamResponse(response));
    }

    public final void applyTeamResponse(TeamListResponse response) {
        // An empty team list leaves the current list and selection unchanged.
        if (response.getTeams() == null || response.getTeams().size() <= 0) {
            return;
        }
        teams.clear();
        teams.addAll(response.getTeams());
        for (int i = 0; i < teams.size(); i++) {
            teams.get(i).setTeamColor(randomTeamColor());
        }
        // With a recorded team, its selection stands and the uid team is only moved to the front;
        // otherwise the uid team moves first and the first team becomes the saved default. For
        // example, [A, B, C] where B's id equals the uid gives [B, A, C] with B selected and saved
        // if there is no record; with record C it gives [C, A, B], then [B, C, A] with C still
        // selected.
        if (moveRecordTeamToFront()) {
            selectedTeam = teams.get(0);
            moveUidTeamToFront();
        } else {
            moveUidTeamToFront();
            selectedTeam = teams.get(0);
            selectedTeam.setSelect(true);
            AccountUtils.saveSelectedTeam(this, selectedTeam, uid);
            AccountUtils.saveTeamRecordAsync(this, selectedTeam, uid);
        }
        adapter.notifyDataSetChanged();
    }

    public final void moveUidTeamToFront() {
        Optional<TeamBean> alreadSelected = teams.stream().filter(
            (bean) -> isUidTeamNotFirst(bean)).findFirst();
        if (alreadSelected.isPresent()) {
            TeamBean bean = alreadSelected.get();
            // remove and addFirst reorder the shared list in place; only the first match is moved.
            teams.remove(bean);
            teams.addFirst(bean);
        }
    }

    public final boolean moveRecordTeamToFront() {
        Optional<TeamBean> alreadSelected = teams.stream().filter(
            (bean) -> isRecordTeam(bean)).findFirst();
        if (alreadSelected.isPresent()) {
            TeamBean bean = alreadSelected.get();
            // The recorded team's flag is set even when it is already first, and true is returned
            // in both cases.
            bean.setSelect(true);
            if (teams.indexOf(bean) != 0) {
                teams.remove(bean);
                teams.addFirst(bean);
            }
            return true;
        }
        return false;
    }

    public String randomTeamColor() {
        // nextInt(5) yields 0 to 4, one index per color, so every entry can be picked.
        return TEAM_COLORS.get(EncryptUtil.genSecureRandom().nextInt(TEAM_COLORS.size()));
    }


}
