/*
 * Shows the developer's balances on three tabs (signParty 0, 1 and 2), fetched from an OpenGw
 * endpoint on the network thread pool. Selecting a tab restyles the buttons, shows the loading
 * layout and calls queryBalance. The response is then summed into per-service-item fields through
 * accumulateAccountBalances and accumulateBalance, divided by 100 for display, and packaged into
 * foundationInfo. The click handlers pass those fields, or foundationInfo, to detail screens. All
 * amount fields are written on the UI thread, and resetAmounts runs before each request and again
 * before each response is summed.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.beans.http.QueryBalanceReq;
import com.huawei.allianceapp.beans.http.QueryBalanceRsp;
import com.huawei.allianceapp.beans.metadata.AccountInfo;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitData;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitDatas;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceActivity extends BaseSecondActivity {

    @BindView(R2.id.balance_info)
    public LinearLayout mBalanceInfo;
    @BindView(R2.id.balance)
    public TextView balance;
    @BindView(R2.id.common_foundation)
    public TextView commonFoundation;
    @BindView(R2.id.market_foundation)
    public TextView marketFoundation;
    @BindView(R2.id.pay_foundation)
    public TextView payFoundation;
    @BindView(R2.id.balance_tv)
    public TextView balanceTv;
    @BindView(R2.id.foundation_l)
    public LinearLayout foundationL;
    @BindView(R2.id.traffic_ticket_l)
    public LinearLayout trafficTicketL;
    @BindView(R2.id.balance_rl)
    public RelativeLayout balanceRl;
    @BindView(R2.id.common_traffic_ticket)
    public TextView commonTrafficTicket;
    @BindView(R2.id.pay_traffic_ticket)
    public TextView payTrafficTicket;
    @BindView(R2.id.internal_account)
    public TextView internalAccount;
    @BindView(R2.id.abroad_account)
    public TextView abroadAccount;
    @BindView(R2.id.ticket)
    public TextView ticket;

    /**
     * Sum of every balance with service item 999.
     */
    public double commonFoundationAmount;
    /**
     * Sum of every balance with service item 22, across all account types.
     */
    public double marketTotal;
    /**
     * Sum of every balance with service item 51, across all account types.
     */
    public double payTotal;
    /**
     * Holds the R2 id of the last clicked tab. It stays 0 until a tab is clicked, because initData
     * does not set it.
     */
    public int accountTypeId;
    /**
     * Index of the selected tab. It is the only entry in the request's sign-party list, and it is
     * compared against the value captured when a request started, to drop stale responses.
     */
    public int signParty;
    public double totalBalance;

    /**
     * The per-type amounts for service items 22 and 51 are assigned, not added. With two type 1
     * entries of 100 and 50, the internal amount ends up 50, while the total becomes 150.
     */
    public double marketInternalAmount;
    public double marketAbroadAmount;
    public double marketTicketAmount;
    public double marketOtherAmount;

    public double payInternalAmount;
    public double payAbroadAmount;
    public double payTicketAmount;
    public double payOtherAmount;
    /**
     * Null until the first response for any tab arrives.
     */
    public FoundationInfoInitDatas foundationInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Mirrors a click on the first tab: select and style it, then set signParty to 0 before the
     * request reads it.
     */
    public final void initData() {
        setupActionBar(getString(R.string.personal_center_balance));
        selectTab(0);
        signParty = 0;
        toggleBalanceView(true);
        queryBalance(signParty);
    }

    /**
     * The request is built from the signParty field, and the parameter is captured for the
     * staleness check. Because callers pass the field, both hold the same value when the request
     * starts.
     */
    public final void queryBalance(int signParty) {
        // Clearing here empties the amounts while the request is pending, so the detail screens
        // opened in the meantime receive zeros.
        resetAmounts();
        QueryBalanceReq request = new QueryBalanceReq();
        request.setVersion("1.0");
        request.setTraceUniqueID("241.142.9.20720181102153545.3949156");
        List<Integer> list = new ArrayList<>();
        list.add(this.signParty);
        request.setSignPartys(list);
        Map<String, Object> map = new HashMap<>(1);
        map.put("request", request);
        // doInBackground runs the blocking request on the network executor, and onPostExecute runs
        // on the UI thread, so the field and view updates below never run concurrently.
        new AsyncTask<Map<String, Object>, Void, QueryBalanceRsp>() {
            @Override
            public QueryBalanceRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSync(getApplicationContext(),
                        "OpenOther.Delegate.OpenTrade_Developer_queryBalance", maps[0],
                        QueryBalanceRsp.class);
            }

            @Override
            public void onPostExecute(QueryBalanceRsp result) {
                // A response for a tab that is no longer selected is dropped.
                if (signParty != BalanceActivity.this.signParty) {
                    return;
                }
                // Replaces the loading layout with the balance details.
                toggleBalanceView(false);
                // Two requests for the same tab (for example, tapping it twice) both pass the
                // check above, so the amounts are cleared again to keep the second response from
                // adding onto the first.
                resetAmounts();
                totalBalance = result.getTotalBalance();
                // For example, a totalBalance of 12345 is passed to formatPrice as 123.45.
                balance.setText(StringUtils2.formatPrice(totalBalance / 100));
                List<AccountInfo> list = result.getAccountInfos();
                if (list != null) {
                    for (AccountInfo info : list) {
                        accumulateAccountBalances(info.getAccountType(), info);
                    }
                }
                // Tab 2 shows the market and pay totals in the traffic-ticket views, and the
                // common amount is not displayed there.
                if (BalanceActivity.this.signParty != 2) {
                    commonFoundation.setText(StringUtils2.formatPrice(commonFoundationAmount / 100));
                    marketFoundation.setText(StringUtils2.formatPrice(marketTotal / 100));
                    payFoundation.setText(StringUtils2.formatPrice(payTotal / 100));
                } else {
                    commonTrafficTicket.setText(StringUtils2.formatPrice(marketTotal / 100));
                    payTrafficTicket.setText(StringUtils2.formatPrice(payTotal / 100));
                }
                // Each entry takes the internal and abroad amounts and combines ticket and other
                // into the third value. For example, market ticket 300 and other 200 give 500.
                List<FoundationInfoInitData> lists = new ArrayList<>();
                FoundationInfoInitData market = new FoundationInfoInitData(
                        getString(R.string.use_ware_id_26_string), marketInternalAmount,
                        marketAbroadAmount, marketTicketAmount + marketOtherAmount);
                FoundationInfoInitData pps = new FoundationInfoInitData(getString(R.string.use_ware_id_29_string),
                        payInternalAmount, payAbroadAmount, payTicketAmount + payOtherAmount);
                lists.add(market);
                lists.add(pps);
                foundationInfo = new FoundationInfoInitDatas(BalanceActivity.this.signParty, lists);
            }
        }.executeOnExecutor(
                ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK),
                map);
    }

    /**
     * Every balance of the account is routed under the same account type.
     */
    public final void accumulateAccountBalances(int accountType, AccountInfo account) {
        for (BalanceInfo balanceInfo : account.getBalances()) {
            accumulateBalance(accountType, balanceInfo.getServiceItem(), balanceInfo.getBalance());
        }
    }

    /**
     * Only service items 51 (pay), 22 (market) and 999 (common) are counted, and others are
     * ignored. An account type outside 1 to 4 still adds to the item's total but to no per-type
     * field.
     */
    public final void accumulateBalance(int accountType, int serviceItem, double balance) {
        switch (serviceItem) {
            case 51: {
                payTotal += balance;
                switch (accountType) {
                    case 1: {
                        payInternalAmount = balance;
                        break;
                    }
                    case 2: {
                        payAbroadAmount = balance;
                        break;
                    }
                    case 3: {
                        payTicketAmount = balance;
                        break;
                    }
                    case 4: {
                        payOtherAmount = balance;
                        break;
                    }
                }
                break;
            }
            case 22: {
                marketTotal += balance;
                switch (accountType) {
                    case 1: {
                        marketInternalAmount = balance;
                        break;
                    }
                    case 2: {
                        marketAbroadAmount = balance;
                        break;
                    }
                    case 3: {
                        marketTicketAmount = balance;
                        break;
                    }
                    case 4: {
                        marketOtherAmount = balance;
                        break;
                    }
                }
                break;
            }
            case 999: {
                commonFoundationAmount += balance;
                break;
            }
        }
    }

    /**
     * totalBalance and foundationInfo are not cleared here. totalBalance is overwritten by each
     * response, and foundationInfo keeps its last value until the next response.
     */
    public final void resetAmounts() {
        commonFoundationAmount = 0;
        marketTotal = 0;
        payTotal = 0;
        marketInternalAmount = 0;
        payInternalAmount = 0;
        marketAbroadAmount = 0;
        payAbroadAmount = 0;
        marketTicketAmount = 0;
        payTicketAmount = 0;
        marketOtherAmount = 0;
        payOtherAmount = 0;
    }

    /**
     * Passing true shows the loading layout and hides the details, and false does the reverse.
     */
    public final void toggleBalanceView(boolean isRefresh) {
        if (isRefresh) {
            balanceRl.setVisibility(View.VISIBLE);
            mBalanceInfo.setVisibility(View.GONE);
        } else {
            balanceRl.setVisibility(View.GONE);
            mBalanceInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.common_traffic_l, R2.id.pay_traffic_l, R2.id.internal_account,
            R2.id.abroad_account, R2.id.ticket, R2.id.recharge_record, R2.id.market_foundation_l,
            R2.id.pay_foundation_l})
    public void onClick(View view) {
        // Returns without acting when isFastClick() reports true.
        if (isFastClick()) {
            return;
        }
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            // On each tab case, signParty is set before queryBalance, because the request reads
            // the field and a response is kept only while the field still matches.
            case R2.id.internal_account:
                selectTab(0);
                accountTypeId = R2.id.internal_account;
                signParty = 0;
                toggleBalanceView(true);
                queryBalance(signParty);
                break;
            case R2.id.abroad_account:
                selectTab(1);
                accountTypeId = R2.id.abroad_account;
                signParty = 1;
                toggleBalanceView(true);
                queryBalance(signParty);
                break;
            case R2.id.ticket:
                selectTab(2);
                accountTypeId = R2.id.ticket;
                signParty = 2;
                toggleBalanceView(true);
                queryBalance(signParty);
                break;
            // Passes accountTypeId, which is still 0 if no tab has been clicked since the screen
            // opened.
            case R2.id.recharge_record:
                intent = new Intent(this, RechargeRecordActivity.class);
                intent.putExtra("signPartys", signParty);
                intent.putExtra("AccountType", accountTypeId);
                startActivity(intent);
                break;
            case R2.id.market_foundation_l:
                // Nothing opens until the first response has built foundationInfo.
                if (foundationInfo == null) {
                    return;
                }
                intent = new Intent(this, FoundationInfoActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("FoundationInfo", foundationInfo);
                bundle.putString("TITLE", getString(R.string.account_app_market_fund_title));
                bundle.putInt("serviceItem", 22);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R2.id.pay_foundation_l:
                intent = new Intent(this, FoundationInfoActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("FoundationInfo", foundationInfo);
                bundle.putString("TITLE", getString(R.string.account_paid_display_fund_title));
                bundle.putInt("serviceItem", 51);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The traffic cases pass a single summed amount and the sign party, instead of
            // foundationInfo.
            case R2.id.common_traffic_l:
                intent = new Intent(this, FoundationInfoActivity.class);
                bundle = new Bundle();
                bundle.putDouble("AMOUNT", marketTotal);
                bundle.putString("TITLE", getString(R.string.balance_appmarket_yaoxing_account));
                bundle.putInt("serviceItem", 22);
                bundle.putInt("signPartys", signParty);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R2.id.pay_traffic_l:
                intent = new Intent(this, FoundationInfoActivity.class);
                bundle = new Bundle();
                bundle.putDouble("AMOUNT", payTotal);
                bundle.putString("TITLE", getString(R.string.balance_pps_yaoxing_account));
                bundle.putInt("serviceItem", 51);
                bundle.putInt("signPartys", signParty);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * A num outside 0 to 2 changes nothing. Tab 2 swaps the foundation layout for the
     * traffic-ticket layout and changes the label.
     */
    public final void selectTab(int num) {
        switch (num) {
            case 0:
                styleTab(internalAccount, true);
                styleTab(abroadAccount, false);
                styleTab(ticket, false);
                foundationL.setVisibility(View.VISIBLE);
                trafficTicketL.setVisibility(View.GONE);
                balanceTv.setText(R.string.balance_money);
                break;
            case 1:
                styleTab(internalAccount, false);
                styleTab(abroadAccount, true);
                styleTab(ticket, false);
                foundationL.setVisibility(View.VISIBLE);
                trafficTicketL.setVisibility(View.GONE);
                balanceTv.setText(R.string.balance_money);
                break;
            case 2:
                styleTab(internalAccount, false);
                styleTab(abroadAccount, false);
                styleTab(ticket, true);
                foundationL.setVisibility(View.GONE);
                trafficTicketL.setVisibility(View.VISIBLE);
                balanceTv.setText(R.string.balance_flow);
                break;
        }
    }

    /**
     * A new GradientDrawable is built on each call, so the selected and unselected tabs never
     * share a background object. getColor takes a null theme.
     */
    public void styleTab(TextView tab, boolean isSelected) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(isSelected ?
                R.color.balance_btn_clicked_bg : R.color.balance_btn_click_default_bg, null));
        gradientDrawable.setCornerRadius(tab.getResources().getDimension(R.dimen.alianceapp_5_dp));
        tab.setBackground(gradientDrawable);
        tab.setTextColor(getResources().getColor(isSelected ? R.color.alianceapp_white :
                R.color.balance_text_color, null));
    }

    @Override
    @NonNull
    public String getPageId() {
        return "balance";
    }
}
