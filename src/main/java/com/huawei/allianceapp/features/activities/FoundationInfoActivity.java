/*
 * Shows the detail screen for one balance account. initView reads the title and amounts from the
 * launching intent and picks either the traffic layout or the foundation layout. For the two
 * recognised titles it also starts a gift-balance query. queryGiftBalance sends that query on the
 * network thread pool, and back on the UI thread hides the progress bar and either fills the list
 * or hides the details block. The two clickable rows rerun the same query with other account types
 * and swap the arrow icons, while mBalanceType, set by initView, decides both the request
 * parameters and the page id.
 */
package com.huawei.allianceapp.features.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.adapter.GiftBalanceDetailsListAdapter;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.beans.http.QueryGiftBalanceDetailsReq;
import com.huawei.allianceapp.beans.http.QueryGiftBalanceDetailsRsp;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitData;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitDatas;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FoundationInfoActivity extends BaseSecondActivity {
    @BindView(R2.id.recharge_foundation)
    public TextView rechargeFoundation;
    @BindView(R2.id.replacement_foundation)
    public TextView replacementFoundation;
    @BindView(R2.id.gift_foundation)
    public TextView giftFoundation;
    @BindView(R2.id.giftinfo_icon)
    public ImageView mGiftInfoIcon;
    @BindView(R2.id.list_view)
    public ListView listView;
    @BindView(R2.id.foundation_info_pb)
    public ProgressBar mProgressBar;
    @BindView(R2.id.foundation_info_ll)
    public LinearLayout foundationInfoLl;
    @BindView(R2.id.foundation_ll)
    public LinearLayout foundationLl;
    @BindView(R2.id.replacement_info_icon)
    public ImageView mReplacementInfoIcon;
    @BindView(R2.id.traffic_ll)
    public LinearLayout trafficLl;
    @BindView(R2.id.traffic_name)
    public TextView trafficName;
    @BindView(R2.id.traffic_amount)
    public TextView trafficAmount;
    @BindView(R2.id.amount)
    public TextView amountTv;
    @BindView(R2.id.recording_title)
    public TextView mRecordingTitle;

    /**
     * Title taken from the TITLE extra; it is compared against string resources to choose the
     * layout and the query, so it must match them exactly.
     */
    public String mTitle;
    public int mServiceItem;
    /**
     * 1 for the first traffic-style title and 2 for the second; it stays 1 until initView changes
     * it.
     */
    public int mBalanceType = 1;
    /**
     * Amounts are held in hundredths and divided by 100 before formatting, so 12345 is shown as
     * the formatted price of 123.45.
     */
    public double mRechargeFoundation;
    public double mReplacementFoundation;
    public double mGiftFoundation;
    public int mSignPartys;

    /**
     * Insertion-ordered map with a single entry, for example {"type": "2"} after initView has
     * picked the second title.
     */
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("type", String.valueOf(mBalanceType));
        return requestParams;
    }

    @NonNull
    @Override
    public String getPageId() {
        // Reflects mBalanceType at the moment of the call, so a call made before initView reports
        // the type-1 id.
        return mBalanceType == 1 ? "balance.appFoundation" : "balance.payFoundation";
    }

    @OnClick({R2.id.market_foundation_l, R2.id.pay_foundation_l})
    public void onClick(View v) {
        int id = v.getId();
        // The market row asks for account type 2 and the pay row for types 3 and 4; the arrow
        // icons mark which row the list now belongs to.
        if (id == R.id.market_foundation_l) {
            setLoadingVisible(true);
            // Loading is shown before the query so the progress bar covers the list until
            // onPostExecute hides it.
            queryGiftBalance(new int[] {2}, mServiceItem, mSignPartys);
            mReplacementInfoIcon.setImageDrawable(getDrawable(R.drawable.icon_arrow_up));
            mGiftInfoIcon.setImageDrawable(getDrawable(R.drawable.icon_arrow_down));
            mRecordingTitle.setText(R.string.replace_promotion);
        } else if (id == R.id.pay_foundation_l) {
            setLoadingVisible(true);
            queryGiftBalance(new int[] {3, 4}, mServiceItem, mSignPartys);
            mGiftInfoIcon.setImageDrawable(getDrawable(R.drawable.icon_arrow_up));
            mReplacementInfoIcon.setImageDrawable(getDrawable(R.drawable.icon_arrow_down));
            mRecordingTitle.setText(R.string.gift_promotion);
        } else {
            AlianceAppLog.info("FoundationInfoActivity", v.getId() + " view id no longer listening range");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_info);
        // Binding must happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        mTitle = getStringExtra2("TITLE");
        setupActionBar(mTitle);
        mServiceItem = getIntExtra2("serviceItem");
        double balance;
        TextView amountView;
        // For either traffic-style title the amount comes straight from the AMOUNT extra and only
        // the traffic block is shown.
        if (TextUtils.equals(mTitle, getString(R.string.balance_appmarket_yaoxing_account))
                || TextUtils.equals(mTitle, getString(R.string.balance_pps_yaoxing_account))) {
            amountTv.setText(getString(R.string.amount_of_flow));
            balance = getDoubleExtra("AMOUNT");
            mSignPartys = getIntExtra2("signPartys");
            trafficLl.setVisibility(View.VISIBLE);
            foundationLl.setVisibility(View.GONE);
            String name = mTitle + getString(R.string.flow);
            trafficName.setText(name);
            mRecordingTitle.setText(mTitle);
            amountView = trafficAmount;
        } else {
            amountTv.setText(getString(R.string.amount_of_money));
            trafficLl.setVisibility(View.GONE);
            foundationLl.setVisibility(View.VISIBLE);
            // Other titles read a serialized list and take the three amounts from the entry whose
            // title name equals mTitle. If several entries match, the last one wins; if none match
            // or the extra is absent, the amounts stay 0.
            FoundationInfoInitDatas foundationInfoInitDatas = (FoundationInfoInitDatas) getSerializableExtra("FoundationInfo");
            if (foundationInfoInitDatas != null) {
                List<FoundationInfoInitData> foundationInfoInitData = foundationInfoInitDatas.getDatas();
                for (FoundationInfoInitData foundationData : foundationInfoInitData) {
                    if (mTitle.equals(foundationData.getTitleName())) {
                        mRechargeFoundation = foundationData.getRechargeFoundation();
                        mReplacementFoundation = foundationData.getReplacementFoundation();
                        mGiftFoundation = foundationData.getGiftFoundation();
                    }
                }
                // signPartys comes from the container, not from the matching entry.
                mSignPartys = foundationInfoInitDatas.getSignPartys();
            }
            rechargeFoundation.setText(StringUtils2.formatPrice(mRechargeFoundation / 100d));
            replacementFoundation.setText(StringUtils2.formatPrice(mReplacementFoundation / 100d));
            amountView = giftFoundation;
            balance = mGiftFoundation;
        }
        // Both branches end in this one formatting step, using either the traffic amount or the
        // gift amount, in hundredths.
        amountView.setText(StringUtils2.formatPrice(balance / 100d));
        // Only the two traffic-style titles start a query; any title that took the foundation
        // branch only logs an error here, and the list is not loaded.
        if (TextUtils.equals(mTitle, getString(R.string.balance_appmarket_yaoxing_account))) {
            // The first title opens with the gift-promotion list (types 3 and 4); the second opens
            // with type 2 and keeps the recording title set above.
            mRecordingTitle.setText(R.string.gift_promotion);
            mBalanceType = 1;
            setLoadingVisible(true);
            queryGiftBalance(new int[] {3, 4}, mServiceItem, mSignPartys);
        } else if (TextUtils.equals(mTitle, getString(R.string.balance_pps_yaoxing_account))) {
            mBalanceType = 2;
            setLoadingVisible(true);
            queryGiftBalance(new int[] {2}, mServiceItem, mSignPartys);
        } else {
            AlianceAppLog.error("FoundationInfoActivity", "init invalid title: " + mTitle);
        }
    }

    // Account types: 2 for replacement promotion, 3 and 4 for gift promotion; at most the first two are sent.
    public final void queryGiftBalance(int[] accountTypes, int serviceItem, int signParty) {
        // Only the first two entries of accountTypes are copied, so the array needs at least one
        // element and any third entry is ignored. The sign party is sent as a one-element list.
        QueryGiftBalanceDetailsReq request = new QueryGiftBalanceDetailsReq();
        request.setVersion("1.0");
        request.setTraceUniqueID("203.0.113.16220181106140929.4187789");
        request.setIsGetTotalNumber(1);
        request.setServiceItem(serviceItem);
        List<Integer> list = new ArrayList<>();
        list.add(accountTypes[0]);
        if (accountTypes.length > 1) {
            list.add(accountTypes[1]);
        }
        request.setAccountType(list);
        List<Integer> signPartys = new ArrayList<Integer>();
        signPartys.add(signParty);
        request.setSignPartys(signPartys);
        // The request travels under the key "request" in a one-entry map, passed to the task as
        // its single argument.
        Map<String, Object> params = new HashMap<>(1);
        params.put("request", request);

        new AsyncTask<Map<String, Object>, Void, QueryGiftBalanceDetailsRsp>() {
            @Override
            public QueryGiftBalanceDetailsRsp doInBackground(Map<String, Object>... mapWrapper) {
                // Runs on a network-pool thread and blocks until the gateway replies; the result
                // is handed to onPostExecute on the UI thread.
                return OpenGwHandler.requestSync(getApplicationContext(),
                        "OpenOther.Delegate.OpenTrade_Developer_queryGiftBalanceDetails", mapWrapper[0],
                        QueryGiftBalanceDetailsRsp.class);
            }

            @Override
            public void onPostExecute(QueryGiftBalanceDetailsRsp giftBalanceDetailsRsp) {
                // The loading state is cleared first so the list becomes visible again whatever
                // the response holds.
                updateLoadingState(FoundationInfoActivity.this, false);
                List<BalanceInfo> balances = giftBalanceDetailsRsp.getBalances();
                // A null or empty balance list hides the whole details block instead of showing an
                // empty list.
                if (balances != null && balances.size() > 0) {
                    foundationInfoLl.setVisibility(View.VISIBLE);
                    GiftBalanceDetailsListAdapter adapter = new GiftBalanceDetailsListAdapter(FoundationInfoActivity.this, balances);
                    listView.setAdapter(adapter);
                } else {
                    foundationInfoLl.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), params);
    }

    /**
     * Static helper that the anonymous task calls to reach setLoadingVisible on the activity.
     */
    public static void updateLoadingState(FoundationInfoActivity activity, boolean inputLoading) {
        activity.setLoadingVisible(inputLoading);
    }

    public final void setLoadingVisible(boolean inputLoading) {
        if (inputLoading) {
            // The list is made INVISIBLE rather than GONE, so it keeps its space and the layout
            // does not jump while loading.
            mProgressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
