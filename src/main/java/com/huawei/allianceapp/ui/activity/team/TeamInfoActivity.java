/*
 * Team selection screen: it lists the teams of the user whose uid is stored in preferences and
 * saves the chosen team as the current one. The data comes either from parameters passed to the
 * screen (skip_team_req) or from a background task that reads the last recorded team from the
 * local database and fetches the team list from TeamApi; both paths end in onTeamListLoaded. That
 * method moves the recorded team, or else a team whose id equals uid, to the top and marks it
 * selected, then shows the list or an empty real-name tip. Tapping a row, pressing back, or
 * calling exitWithSelection each report currentTeam through TeamSelectHelper.onTeamSelected and
 * then finish.
 */
package com.huawei.allianceapp.ui.activity.team;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.RealNameHelper;
import com.huawei.allianceapp.beans.metadata.TeamBean;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.TeamRequestException;
import com.huawei.allianceapp.TeamApi;
import com.huawei.allianceapp.UserIdEncoder;
import com.huawei.allianceapp.TeamSelectHelper;
import com.huawei.allianceapp.Logger2;
import com.huawei.allianceapp.PreferenceUtils;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.utils.TipsView;
import com.huawei.allianceapp.RealNameConfig;
import com.huawei.allianceapp.RegionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import com.huawei.allianceapp.ThreadPools;

public class TeamInfoActivity extends BaseSecondActivity {
    private static final String TAG = "TeamInfoActivity";
    @BindView(R.id.teaminfo_layout)
    public RelativeLayout mTeamInfoLayout;
    @BindView(R.id.rv_teaminfo)
    public RecyclerView mTeamView;
    @BindView(R.id.team_state_layout)
    public StateLayout mViewStateLayout;
    @BindView(R.id.empty_team)
    public TipsView mEmptyView;
    public TeamInfoAdapter adapter;
    /**
     * Shared with the adapter, which keeps this same object, so it is cleared and refilled in
     * place rather than replaced.
     */
    public List<TeamBean> teamList;
    public String uid = "";
    /**
     * The team last recorded for this user, taken from the database in the background task or from
     * the record_team_info parameter; moveRecordTeamToTop matches against it.
     */
    public TeamBean recordTeam = null;
    /**
     * The team reported when the screen closes; it stays null until a list loads or a row is
     * tapped.
     */
    public TeamBean currentTeam = null;

    /**
     * Joins developer_domain with a fixed path, using "en" for English regions and "cn" otherwise.
     */
    public final String getHelpUrl() {
        String languagePrefix;
        if (RegionManager.getInstance().isEnglish()) {
            languagePrefix = "en";
        } else {
            languagePrefix = "cn";
        }
        return String.format(Locale.ENGLISH, getString(R.string.developer_domain)+"/consumer/%s/doc/start/mta-0000001059655998",
                languagePrefix);
    }

    public final void loadTeamInfo() {
        boolean skipRequest = getBooleanParam("skip_team_req", false);
        uid = PreferenceUtils.getString(this, "uid");
        // Without a stored uid the screen shows state 3 and neither load path runs.
        if (TextUtils.isEmpty(uid)) {
            Logger2.debug(TAG, "uid can not be null");
            showState(3);
            return;
        }
        // skip_team_req reuses a response handed in by the caller; a missing team_info arrives as
        // null, which onTeamListLoaded treats as a failure.
        if (skipRequest) {
            TeamListResponse oldResponse = (TeamListResponse) getObjectParam("team_info");
            recordTeam = (TeamBean) getObjectParam("record_team_info");
            onTeamListLoaded(oldResponse);
        } else {
            requestTeamList();
        }
    }

    public final void requestTeamList() {
        // Runs on the NETWORK pool. doInBackground sets recordTeam off the UI thread before the
        // list request, and onPostExecute passes the result, which is null after an IOException or
        // TeamRequestException, to onTeamListLoaded.
        AsyncTask<Void, Void, TeamListResponse> task = new AsyncTask<Void, Void, TeamListResponse>() {
            @Override
            public TeamListResponse doInBackground(Void... voids) {
                // The database is queried with the encoded uid, not the raw one, and only the
                // first matching record becomes recordTeam.
                String unionId = UserIdEncoder.encode(uid);
                List<TeamInfoRecord> teams = AllianceDb.getInstance(
                        TeamInfoActivity.this)
                        .teamInfoDao().queryByUserId(unionId);
                if (!CollectionUtils.isEmpty(teams)) {
                    recordTeam = TeamSelectHelper.toTeamBean(teams.get(0));
                }
                TeamListResponse response;
                try {
                    response = TeamApi.getUserTeamList(TeamInfoActivity.this);
                } catch (IOException | TeamRequestException e) {
                    Logger2.error(TAG, "getUserTeamList failed, detail=" + e.getMessage());
                    response = null;
                }
                return response;
            }

            @Override
            public void onPostExecute(TeamListResponse teamListResponse) {
                onTeamListLoaded(teamListResponse);

            }
        };
        task.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), new Void[]{});
    }

    /**
     * Finds the team whose id equals recordTeam's non-empty id, marks it selected and swaps it
     * into index 0. For example, ids [A, B, C] with B recorded become [B, A, C]. Returning right
     * after the swap stops the for-each from going on over the changed list; false means
     * recordTeam is null, has an empty id, or matches nothing.
     */
    public final boolean moveRecordTeamToTop() {
        for (TeamBean team : teamList) {
            if (recordTeam != null && !TextUtils.isEmpty(recordTeam.getId())
                    && recordTeam.getId().equals(team.getId())) {
                team.setSelect(true);
                int index = teamList.indexOf(team);
                if (index != 0) {
                    Collections.swap(teamList, index, 0);
                }
                return true;
            }
        }
        return false;
    }

    public final void onTeamListLoaded(TeamListResponse oldResponse) {
        // A null response and a ret code that is missing or non-zero both clear the saved team
        // info and show state 3.
        if (oldResponse == null) {
            showState(3);
            TeamSelectHelper.clearTeamInfo(TeamInfoActivity.this);
            return;
        }
        if (oldResponse.getRet() == null || oldResponse.getRet().getCode() == null
                || oldResponse.getRet().getCode() != 0) {
            Logger2.error(TAG, "get team fail, error code:" + (oldResponse.getRet() == null ? "" :
                    oldResponse.getRet().getCode()) + ", error msg:" + (oldResponse.getRet() == null ? "" :
                    oldResponse.getRet().getMsg()));
            TeamSelectHelper.clearTeamInfo(TeamInfoActivity.this);
            showState(3);
            return;
        }
        // An empty team list also clears the saved info, but it still reaches the UI block, which
        // shows the empty tip.
        if (CollectionUtils.isEmpty(oldResponse.getTeams())) {
            Logger2.info(TAG, "current user has no team!");
            TeamSelectHelper.clearTeamInfo(TeamInfoActivity.this);
        }
        runOnUiThread(() -> {
            if (oldResponse.getTeams() == null || oldResponse.getTeams().size() <= 0) {
                reportEvent("MyTeamNoJoin");
                showState(2);
                // The empty state shows the real-name tip with a link built by getHelpUrl, then
                // hands off to RealNameHelper.
                mEmptyView.setTips(getString(R.string.IDS_unrealname_content),
                        getString(R.string.IDS_unrealname_team_manage_link), getHelpUrl());
                mEmptyView.setTipImage(R.drawable.real_name);
                RealNameHelper.handleRealName(TeamInfoActivity.this, RealNameConfig.getConfig());
                return;
            }
            showState(4);
            teamList.clear();
            teamList.addAll(oldResponse.getTeams());
            boolean hasCurrentItem = moveRecordTeamToTop();
            // With no recorded match, a team whose id equals uid is swapped to the top; if none
            // matches, the server's first team stays first. The team at index 0 is marked selected
            // and saved as both the current team and the team record. The non-empty check above
            // guarantees index 0 exists.
            if (!hasCurrentItem) {
                for (TeamBean bean : teamList) {
                    if (uid.equals(bean.getId())) {
                        int index = teamList.indexOf(bean);
                        if (index != 0) {
                            Collections.swap(teamList, index, 0);
                        }
                    }
                }
                teamList.get(0).setSelect(true);
                TeamBean first = teamList.get(0);
                TeamSelectHelper.saveCurrentTeam(
                        TeamInfoActivity.this, first, uid);
                TeamSelectHelper.saveTeamRecord(
                        TeamInfoActivity.this, first, uid);
            }
            // currentTeam is the top entry on both paths, so leaving without a tap still reports a
            // team.
            currentTeam = teamList.get(0);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * State 4 shows the list and state 2 shows the empty tip, and both then hide the StateLayout
     * after the if. Any other value hides both and lets StateLayout show that state, which is why
     * that branch returns early.
     */
    public final void showState(int loadingState) {
        if (loadingState == 4) {
            mTeamInfoLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (loadingState == 2) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTeamInfoLayout.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mTeamInfoLayout.setVisibility(View.GONE);
            mViewStateLayout.setVisibility(View.VISIBLE);
            mViewStateLayout.setState(loadingState);
            return;
        }
        mViewStateLayout.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public String getPageId() {
        return "teamSelect";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(TAG, "onCreate");
        setContentView(R.layout.activity_teaminfo);
        ButterKnife.bind(this);
        setPageTitle(getResources().getString(R.string.IDS_team_account));
        showState(1);
        mTeamView.setLayoutManager(new LinearLayoutManager(this));
        // teamList has to exist before the adapter is built, because the adapter keeps this same
        // list.
        teamList = new ArrayList<>();
        adapter = new TeamInfoAdapter(teamList);
        // A tap saves the team at that position as current and as record, sets result code 10004,
        // reports the selection and finishes. Taps are ignored while the list is empty.
        adapter.setItemClickListener(position -> {
            if (this.teamList != null && this.teamList.size() > 0) {
                reportEvent("MyTeamChooseClick");
                currentTeam = this.teamList.get(position);
                TeamSelectHelper.saveCurrentTeam(
                       this, currentTeam, uid);
                TeamSelectHelper.saveTeamRecord(
                       this, currentTeam, uid);
                setResult(10004);
                TeamSelectHelper.onTeamSelected(this, uid, currentTeam);
                finish();
            }
        });
        // Retrying from either failure view always calls requestTeamList, even when the screen was
        // opened with skip_team_req.
        mViewStateLayout.getStateView(5)
            .setOnClickListener(view -> requestTeamList());
        mViewStateLayout.getStateView(3)
            .setOnClickListener(view -> requestTeamList());

        mTeamView.setAdapter(adapter);
        loadTeamInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports currentTeam, which may be null, before finishing, and returns true so the
        // event goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TeamSelectHelper.onTeamSelected(this, uid, currentTeam);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exitWithSelection() {
        TeamSelectHelper.onTeamSelected(this, uid, currentTeam);
        finish();
    }

}
