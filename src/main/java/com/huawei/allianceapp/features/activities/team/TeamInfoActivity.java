/*
 * Shows the user's teams in a list and lets them pick one. The pick is made by a tap,
 * automatically from a team id passed in the intent, or by restoring a stored earlier choice.
 * onCreate sets up the list and adapter, then readArguments either uses a team list passed in the
 * intent or starts loadTeamList, which reads the stored team from the local database and fetches
 * the list on the network executor. Both paths end in showTeams, which fills the shared teamList,
 * puts the chosen team at index 0 and marks it selected. Leaving by tap, back key or title back
 * passes selectedTeam and selectCallback to RegionChecker.notifyTeamSelected and saves the push
 * token before finishing.
 */
package com.huawei.allianceapp.features.activities.team;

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

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.ActionCallback;
import com.huawei.allianceapp.UserKeyHelper;
import com.huawei.allianceapp.TeamListFetcher;
import com.huawei.allianceapp.PushTokenHandler;
import com.huawei.allianceapp.RegionChecker;
import com.huawei.allianceapp.RedirectUrls;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.ServiceException;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.utils.TipsView;
import com.huawei.allianceapp.SdkInitializer;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ServerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import com.huawei.allianceapp.ThreadPools;

public class TeamInfoActivity extends BaseSecondActivity {
    @BindView(R2.id.teaminfo_layout)
    public RelativeLayout mTeamInfoLayout;

    @BindView(R2.id.rv_teaminfo)
    public RecyclerView mTeamView;

    @BindView(R2.id.team_state_layout)
    public StateLayout mViewStateLayout;

    @BindView(R2.id.empty_team)
    public TipsView mEmptyView;

    /**
     * Read from UserInfoManager under "uid" in readArguments; if it is empty, loading stops and
     * state 3 is shown.
     */
    public String userId = "";

    /**
     * Team remembered from an earlier choice, taken either from the intent extra
     * "record_team_info" or from the first database record for the hashed user id;
     * selectCachedTeam matches it by id.
     */
    public TeamBean cachedTeam = null;

    /**
     * Null until showTeams picks a team or the user taps one; the back handlers pass on whatever
     * this holds.
     */
    public TeamBean selectedTeam = null;

    /**
     * Looked up through RegionChecker.getCallback by the "team_select_callback" key; stays null
     * when no key is given.
     */
    public ActionCallback selectCallback = null;

    /**
     * With autoSelect set, selectAutoTeam picks the team with this id and closes the screen
     * without user input; autoSelectTeamName is used only in the toast shown when no team matches.
     */
    public String autoSelectTeamId = "";

    public String autoSelectTeamName = "";

    public boolean autoSelect = false;

    /**
     * Uses "en" for overseas regions and "cn" otherwise, and puts it into the help document path
     * on the configured base URL. For example, an overseas user gets
     * ".../consumer/en/doc/start/...". showTeams attaches this link to the empty-list tip.
     */
    public final String getHelpUrl() {
        String language = "cn";
        if (RegionManager.getInstance().isOverseas()) {
            language = "en";
        }
        return String.format(Locale.ENGLISH, ServerConfig.getBaseUrl() + "/consumer/%s/doc/start/mta-0000001059655998", language);
    }

    /**
     * Handles adapter clicks and ends auto-select. It does nothing on an empty list; position must
     * be an index into teamList. Otherwise it saves and records the team at that position, sets
     * the activity result, notifies the callback, saves the push token and finishes, so every
     * successful pick closes the screen.
     */
    public final void chooseTeam(int position) {
        if (teamList != null && teamList.size() > 0) {
            // 测评点击选择团队
            reportEvent("MyTeamChooseClick");
            selectedTeam = teamList.get(position);
            RegionChecker.saveSelectedTeam(this, selectedTeam, userId);
            RegionChecker.recordSelectedTeam(this, selectedTeam, userId);
            setResult(10004);
            RegionChecker.notifyTeamSelected(this, userId, selectedTeam, selectCallback);
            PushTokenHandler.savePushToken(this);
            finish();
        }
    }

    /**
     * Acts only when autoSelect is set. It looks for the team whose id equals autoSelectTeamId,
     * marks it, moves it to index 0, refreshes the adapter and calls chooseTeam(0), which finishes
     * the activity, then returns true so showTeams stops. With no match it shows a toast naming
     * autoSelectTeamName and returns false, so showTeams falls back to the cached or default
     * choice.
     */
    public final boolean selectAutoTeam() {
        if (autoSelect) {
            for (TeamBean bean : teamList) {
                if (!TextUtils.isEmpty(autoSelectTeamId) && autoSelectTeamId.equals(bean.getId())) {
                    bean.setSelect(true);
                    int cachedCoin = teamList.indexOf(bean);
                    // This is a swap, not a move: in [A, B, C] with C matching, indexes 2 and 0
                    // are exchanged, giving [C, B, A]. Returning right after the swap ends the
                    // loop.
                    if (cachedCoin != 0) {
                        Collections.swap(teamList, cachedCoin, 0);
                    }
                    adapter.notifyDataSetChanged();
                    chooseTeam(0);
                    return true;
                }
            }
            ToastUtils2.getInstance().showToast(this, getString(R.string.IDS_team_not_join, autoSelectTeamName));
        }
        return false;
    }

    /**
     * Called once from onCreate after the views and adapter exist, because showTeams writes to
     * both. It reads the options from the intent, then requires a uid. When skip_team_req is set,
     * the TeamListResponse and stored team passed in the intent are shown directly and no request
     * is made.
     */
    public final void readArguments() {
        final boolean skipRequest = getBooleanParam("skip_team_req", false);
        String CallbackActionKey = getStringParam("team_select_callback");
        if (!TextUtils.isEmpty(CallbackActionKey)) {
            selectCallback = RegionChecker.getCallback(CallbackActionKey);
        }
        autoSelect = getBooleanParam("auto_select_team", false);
        if (autoSelect) {
            autoSelectTeamId = getStringParam("team_id");
            autoSelectTeamName = getStringParam("team_name");
        }

        userId = UserInfoManager.getValue(this, "uid");
        // Without a uid nothing is loaded; state 3 is shown, and clicking its view runs
        // loadTeamList again.
        if (TextUtils.isEmpty(userId)) {
            AlianceAppLog.d("TeamInfoActivity", "uid can not be null");
            setViewState(3);
            return;
        }

        if (skipRequest) {
            TeamListResponse response = (TeamListResponse) getSerializableParam("team_info");
            cachedTeam = (TeamBean) getSerializableParam("record_team_info");
            showTeams(response);
        } else {
            loadTeamList();
        }
    }

    /**
     * Runs on the NETWORK pool. It first reads stored team records keyed by
     * UserKeyHelper.hash(userId) and keeps the first one as cachedTeam, then fetches the team
     * list. IO or service failures are logged and return null, which showTeams turns into state 3.
     * onPostExecute runs on the main thread after doInBackground, so showTeams already sees
     * cachedTeam. The state views 3 and 5 also call this to retry.
     */
    public final void loadTeamList() {
        new AsyncTask<Void, Void, TeamListResponse>() {
            @Override
            public TeamListResponse doInBackground(Void... voids) {
                String cacheKey = UserKeyHelper.hash(userId);
                List<TeamInfoRecord> cacheRecords = AllianceDb.getInstance(TeamInfoActivity.this).teamInfoDao().queryByKey(cacheKey);
                if (!CollectionUtils.isEmpty(cacheRecords)) {
                    cachedTeam = RegionChecker.toTeamBean(cacheRecords.get(0));
                }

                try {
                    return TeamListFetcher.getUserTeamList(TeamInfoActivity.this);
                } catch (IOException | ServiceException ioe) {
                    AlianceAppLog.e("TeamInfoActivity", "getUserTeamList failed, detail=" + ioe.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(TeamListResponse response) {
                showTeams(response);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK));
    }

    /**
     * Uses the same swap-to-front as selectAutoTeam, but matches cachedTeam's id and neither
     * refreshes the adapter nor finishes. Returns false when cachedTeam is null, has an empty id
     * or matches no team.
     */
    public final boolean selectCachedTeam() {
        for (TeamBean bean : teamList) {
            if (cachedTeam != null && !TextUtils.isEmpty(cachedTeam.getId()) && cachedTeam.getId().equals(bean.getId())) {
                bean.setSelect(true);
                int cachedCoin = teamList.indexOf(bean);
                if (cachedCoin != 0) {
                    Collections.swap(teamList, cachedCoin, 0);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a response into UI. A null response, or a ret whose code is missing or not 0, shows
     * state 3 and calls onNoTeamAvailable. For example, code 1 is logged as "error code:1". A
     * success with no teams also calls onNoTeamAvailable and then shows the empty tip. Otherwise
     * the team is chosen by auto-select first, then the cached team, then the default.
     */
    public final void showTeams(TeamListResponse response) {
        if (response == null) {
            setViewState(3);
            RegionChecker.onNoTeamAvailable(TeamInfoActivity.this);
            return;
        }
        // With a null ret, errCode and errMsg stay "" in the log line.
        if (response.getRet() == null || response.getRet().getCode() == null || response.getRet().getCode() != 0) {
            String errCode = "";
            if (response.getRet() != null) {
                errCode = String.valueOf(response.getRet().getCode());
            }
            String errMsg = "";
            if (response.getRet() != null) {
                errMsg = response.getRet().getMsg();
            }
            AlianceAppLog.e("TeamInfoActivity", "get team fail, error code:" + errCode + ", error msg:" + errMsg);
            RegionChecker.onNoTeamAvailable(TeamInfoActivity.this);
            setViewState(3);
        } else {
            if (CollectionUtils.isEmpty(response.getTeams())) {
                AlianceAppLog.w("TeamInfoActivity", "current user has no team!");
                RegionChecker.onNoTeamAvailable(this);
            }
            // Posted to the UI thread because the views and adapter are changed here; it covers
            // both the empty and the non-empty case.
            runOnUiThread(() -> {
                if (response.getTeams() == null || response.getTeams().size() <= 0) {
                    // test point: user not join team
                    reportEvent("MyTeamNoJoin");
                    // State 2 shows mEmptyView with the help link from getHelpUrl; the no-team
                    // page is also opened through SdkInitializer.openUrl.
                    setViewState(2);
                    mEmptyView.setTipContent(
                            getString(R.string.IDS_unrealname_content),
                            getString(R.string.IDS_unrealname_team_manage_link), getHelpUrl());
                    mEmptyView.setTipImage(R.drawable.real_name);
                    SdkInitializer.openUrl(this, RedirectUrls.getNoTeamUrl());
                    return;
                }
                setViewState(4);
                // teamList is the list the adapter displays, so it is cleared and refilled in
                // place rather than replaced.
                teamList.clear();
                teamList.addAll(response.getTeams());
                if (selectAutoTeam()) {
                    return;
                }
                // Default when no stored team matches: the team whose id equals userId, if any, is
                // swapped to index 0, then index 0 is marked, saved and recorded. For example,
                // [T1, T2] where T2's id equals userId becomes [T2, T1] and T2 is chosen. Without
                // such a team, the first team from the server is chosen.
                if (!selectCachedTeam()) {
                    // no cached team: move the user's own team to the front and select the first one
                    for (TeamBean bean : teamList) {
                        if (userId.equals(bean.getId())) {
                            int coinIndex = teamList.indexOf(bean);
                            if (coinIndex != 0) {
                                Collections.swap(teamList, coinIndex, 0);
                            }
                        }
                    }
                    teamList.get(0).setSelect(true);
                    final TeamBean builtTeam = teamList.get(0);
                    RegionChecker.saveSelectedTeam(TeamInfoActivity.this, builtTeam, userId);
                    RegionChecker.recordSelectedTeam(TeamInfoActivity.this, builtTeam, userId);
                }
                // After either branch index 0 holds the chosen team, so selectedTeam is read from
                // there.
                selectedTeam = teamList.get(0);
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    @NonNull
    public String getPageId() {
        return "teamSelect";
    }

    /**
     * Created in onCreate and shared with the adapter, which displays this list directly; any
     * change needs notifyDataSetChanged.
     */
    public List<TeamBean> teamList;

    public TeamInfoAdapter adapter;

    /**
     * Views, list and adapter are set up before readArguments, because readArguments can reach
     * showTeams and setViewState right away. State 1 is shown until loading ends, and clicking the
     * views for states 5 and 3 runs loadTeamList again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.d("TeamInfoActivity", "onCreate");
        setContentView(R.layout.activity_teaminfo);
        ButterKnife.bind(this);
        setupActionBar(getResources().getString(R.string.IDS_team_account));

        setViewState(1);
        mTeamView.setLayoutManager(new LinearLayoutManager(this));
        teamList = new ArrayList<>();
        adapter = new TeamInfoAdapter(teamList);
        adapter.setOnItemClickListener(this::chooseTeam);
        mViewStateLayout.getStateView(5)
                .setOnClickListener(view -> loadTeamList());
        mViewStateLayout.getStateView(3)
                .setOnClickListener(view -> loadTeamList());
        mTeamView.setAdapter(adapter);
        readArguments();
    }

    /**
     * Handles the back key and consumes it by returning true. It exits like chooseTeam but without
     * a new pick: the current selectedTeam, possibly null, goes to notifyTeamSelected before
     * finishing.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (keycode == KeyEvent.KEYCODE_BACK) {
            RegionChecker.notifyTeamSelected(this, userId, selectedTeam, selectCallback);
            PushTokenHandler.savePushToken(this);
            finish();
            return true;
        }

        return super.onKeyDown(keycode, event);
    }

    /**
     * Same exit path as the back key.
     */
    @Override
    public void onTitleBackClick() {
        RegionChecker.notifyTeamSelected(this, userId, selectedTeam, selectCallback);
        PushTokenHandler.savePushToken(this);
        finish();
    }

    /**
     * State 4 shows the list and state 2 the empty tip, and both hide the StateLayout after the
     * switch. Any other value hides both views and lets the StateLayout display that state,
     * returning early so it stays visible.
     */
    public final void setViewState(int state) {
        switch (state) {
            case 4:
                mTeamInfoLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                break;
            case 2:
                mEmptyView.setVisibility(View.VISIBLE);
                mTeamInfoLayout.setVisibility(View.GONE);
                break;
            default:
                mEmptyView.setVisibility(View.GONE);
                mTeamInfoLayout.setVisibility(View.GONE);
                mViewStateLayout.setVisibility(View.VISIBLE);
                mViewStateLayout.setState(state);
                return;
        }
        mViewStateLayout.setVisibility(View.GONE);
    }
}
