/*
 * Shows every version of one app for a team as a list. `start` packs the app and team IDs into the
 * intent extras, and `onCreate` reads them back before `initViews` runs. `initViews` either shows
 * the no-network state or calls `loadVersionList`, which fetches on the network pool and refills
 * the shared `versionList` that the adapter renders. `stateLayout` covers the content until a
 * non-empty list arrives. The retry views on the no-network and failure states re-run the load
 * once the network is available.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.adapter.ProductVersionListAdapter;
import com.huawei.allianceapp.beans.metadata.VersionInfo;
import com.huawei.allianceapp.beans.metadata.VersionListResponseBean;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Product Version List Page
 */
public class ProductVersionListActivity extends BaseSecondActivity {

    private static final String TAG = "ProductVersionListActivity";

    /**
     * Read in `onCreate` with `Bundle.getLong`, which returns 0 when the key is absent, so a
     * missing ID becomes 0 rather than null whenever extras exist. It is sent to the server as a
     * string through concatenation.
     */
    public Long appId;

    public String teamId;

    /**
     * This same instance is handed to the adapter in `initViews`, and `loadVersionList` changes it
     * in place before notifying, so reassigning the field would leave the adapter showing the old
     * list.
     */
    public List<VersionInfo> versionList = new ArrayList<>();

    public ProductVersionListAdapter adapter;

    public RecyclerView recyclerView;

    public StateLayout stateLayout;

    public RelativeLayout contentLayout;

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return "appProduct.productDetail.versionList";
    }

    /**
     * The keys must match the ones `onCreate` reads. `mAppId` is unboxed by `putLong`, so it must
     * be non-null.
     */
    public static void start(Context context, Long mAppId, String mTeamId) {
        Intent startIntent = new Intent(context, ProductVersionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("key_app_id", mAppId);
        bundle.putString("key_team_id", mTeamId);
        startIntent.putExtras(bundle);
        IntentUtils.safeStartActivity(context, startIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_version_list);
        recyclerView = findViewById(R.id.rv_list);
        stateLayout = findViewById(R.id.state_layout);
        contentLayout = findViewById(R.id.rl_content);
        setupActionBar(getString(R.string.product_version_all));
        // A failure while reading extras is only logged, so `appId` and `teamId` stay null and the
        // load still goes ahead with them.
        try {
            BaseBundle extras = getExtras();
            if (extras != null) {
                appId = extras.getLong("key_app_id");
                teamId = extras.getString("key_team_id");
            }
        } catch (Throwable t) {
            AlianceAppLog.error(TAG, "getExtras is Throwable");
        }
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // state 5: no network, state 3: load failed
        stateLayout.getStateView(5).setOnClickListener(this::onBlankRetryClick);
        stateLayout.getStateView(3).setOnClickListener(this::onErrorRetryClick);
    }

    /**
     * Content stays hidden behind state 1 until data arrives. The adapter is attached before any
     * load so that the later `notifyDataSetChanged` has a target.
     */
    private void initViews() {
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setState(1);
        contentLayout.setVisibility(View.GONE);
        adapter = new ProductVersionListAdapter(this, versionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // With no network, no request is made and state 5 is shown. A tap on that view goes
        // through `onBlankRetryClick`.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            stateLayout.setState(5);
        } else {
            stateLayout.setState(1);
            loadVersionList();
        }
    }

    public final void loadVersionList() {
        // The `Map` parameter is never passed or read, and the request uses only the `teamId` and
        // `appId` fields.
        new AsyncTask<Map<String, Object>, Void, VersionListResponseBean>() {
            @Override
            public VersionListResponseBean doInBackground(Map<String, Object>... maps) {
                try {
                    return AgcHandler.getVersionList(ProductVersionListActivity.this,
                        teamId, appId + "");
                } catch (IOException | AllianceAppException e) {
                    // A null return is the failure signal that `onPostExecute` checks first.
                    AlianceAppLog.error(TAG, "getAppTypeListAndDetail failed");
                    return null;
                }
            }

            @Override
            public void onPostExecute(VersionListResponseBean response) {
                // A null response, a missing ret, a non-zero code or an empty list each lead to
                // state 3. In that case `versionList` keeps whatever an earlier load put there.
                if (response == null || response.getRet() == null || response.getRet().getCode() != 0
                    || CollectionUtils.isEmpty(response.getVersionList())) {
                    AlianceAppLog.error(TAG, "get Version info failed !");
                    stateLayout.setState(3);
                    return;
                }

                versionList.clear();
                // A lone version is kept even if its service state is 301. For example, a response
                // with states [301, 5, 7] shows two rows, while [301] alone shows one row.
                if (response.getVersionList().size() == 1) {
                    versionList.addAll(response.getVersionList());
                } else {
                    for (VersionInfo versionInfo : response.getVersionList()) {
                        // with several versions, those in service state 301 are left out
                        if (versionInfo.getServiceState() != 301) {
                            versionList.add(versionInfo);
                        }
                    }
                }

                // This is reached only when filtering removed everything, for example two versions
                // that are both in state 301, and it shows state 2 instead of the error state.
                if (versionList.size() == 0) {
                    stateLayout.setState(2);
                } else {
                    stateLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK));
    }

    /**
     * This behaves the same as `onErrorRetryClick`: with no network the tap does nothing and the
     * current state stays.
     */
    private void onBlankRetryClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            stateLayout.setState(1);
            loadVersionList();
        }
    }

    private void onErrorRetryClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            stateLayout.setState(1);
            loadVersionList();
        }
    }
}
