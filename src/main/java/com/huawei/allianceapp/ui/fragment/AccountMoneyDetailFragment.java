/*
 * Shows a team's three fund balances (general, app market, paid display) and opens detail or
 * recharge-record screens when their rows are tapped. The host pushes values in through
 * setSignParty, setSymbol and setData. Amounts are divided by 100 before formatting. The currency
 * symbol is written into the row titles only when the fragment becomes visible through
 * onHiddenChanged. Every tap goes through one shared listener, which picks the domestic or
 * overseas handler from the selected team's country code, so the same rows open different
 * activities depending on the team.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PriceFormatUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitDatas;
import com.huawei.allianceapp.features.activities.NewFoundationInfoActivity;
import com.huawei.allianceapp.features.activities.RechargeRecordActivity;
import com.huawei.allianceapp.features.activities.OverseaAccountFoundationDetailActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

/**
 * personal fund detail fragment
 *
 */
public class AccountMoneyDetailFragment extends BaseFragment {
    /**
     * Format strings loaded from resources in initViews; onHiddenChanged gives each one the
     * currency symbol as its argument. They stay null if no activity was attached when the view
     * was built.
     */
    public String generalFundFormat;
    public String appMarketFundFormat;
    public String paidDisplayFundFormat;
    public TextView generalFundTextTitle;

    /**
     * Application market fund view
     */
    public TextView appMarketFundTextTitle;
    public TextView paidDisplayFundTextTitle;

    /**
     * Signing party code. getPageId treats 0 as the domestic page and any other value as overseas.
     * It is also forwarded to RechargeRecordActivity under the key "signPartys".
     */
    public int signParty;

    public TextView generalFundMoney;
    public TextView appMarketFundMoney;
    public TextView paidDisplayFundMoney;
    /**
     * Fund data from setData. The domestic click handler passes it whole to
     * NewFoundationInfoActivity; the overseas handler does not use it.
     */
    public FoundationInfoInitDatas foundationInfo;
    /**
     * Detail screen titles, sent as the "TITLE" extra for the app market and paid display rows.
     */
    public String appMarketFundTitle;
    public String paidDisplayFundTitle;
    /**
     * Currency symbol from setSymbol, used in the row titles and sent as the "symbol" extra; it is
     * empty until set.
     */
    public String symbol = "";

    /**
     * Binds the amount and title views, then loads the strings. String loading is skipped when the
     * fragment has no activity, which leaves those fields null.
     */
    private void initViews(View views) {
        generalFundMoney = views.findViewById(R.id.general_fund_money);
        appMarketFundMoney = views.findViewById(R.id.app_market_fund_money);
        paidDisplayFundMoney = views.findViewById(R.id.paid_display_fund_money);
        generalFundTextTitle = views.findViewById(R.id.general_fund_text_title);
        appMarketFundTextTitle = views.findViewById(R.id.app_market_fund_text_title);
        paidDisplayFundTextTitle = views.findViewById(R.id.paid_display_fund_text_title);
        Context context = getActivity();
        if (context != null) {
            generalFundFormat = context.getString(R.string.account_general_fund);
            appMarketFundFormat = context.getString(R.string.account_app_market_fund);
            paidDisplayFundFormat = context.getString(R.string.account_paid_display_fund);
            appMarketFundTitle = context.getString(R.string.account_app_market_fund_title);
            paidDisplayFundTitle = context.getString(R.string.account_paid_display_fund_title);
        }
    }

    @Override
    public String getPageId() {
        if (signParty == 0) {
            return "balance.CNAccountMoneyDetail";
        }
        return "balance.overseaAccountMoneyDetail";
    }

    /**
     * 点击事件处理
     *
     * @param view 点击的view
     */
    public void onCnItemClick(View view) {
        Intent intent;
        Bundle bundle;
        int id = view.getId();
        // The general fund row has a listener, but this handler starts nothing for it.
        if (id == R.id.general_fund_layout) {
        } else if (id == R.id.app_market_fund_layout) {
            // The app market row gives the detail screen the whole fund data object plus title,
            // symbol and service item 22. The paid display branch below differs only in its title
            // and service item 51.
            intent = new Intent(getActivity(), NewFoundationInfoActivity.class);
            bundle = new Bundle();
            bundle.putSerializable("FoundationInfo", foundationInfo);
            bundle.putString("TITLE", appMarketFundTitle);
            bundle.putString("symbol", symbol);
            bundle.putInt("serviceItem", 22);
            intent.putExtras(bundle);
            IntentUtils.safeStartActivity(getActivity(), intent);

        } else if (id == R.id.paid_display_fund_text_layout) {
            intent = new Intent(getActivity(), NewFoundationInfoActivity.class);
            bundle = new Bundle();
            bundle.putSerializable("FoundationInfo", foundationInfo);
            bundle.putString("TITLE", paidDisplayFundTitle);
            bundle.putString("symbol", symbol);
            bundle.putInt("serviceItem", 51);
            intent.putExtras(bundle);
            IntentUtils.safeStartActivity(getActivity(), intent);
        } else if (id == R.id.recharge_record_layout) {
            // Only the signing party is passed, under the key "signPartys".
            intent = new Intent(getActivity(), RechargeRecordActivity.class);
            intent.putExtra("signPartys", signParty);
            IntentUtils.safeStartActivity(getActivity(), intent);
        }
    }

    /**
     * 点击事件处理
     *
     * @param view 点击的view
     */
    public void onOverseaItemClick(View view) {
        Intent intent;
        Bundle bundle;
        int id = view.getId();
        if (id == R.id.general_fund_layout) {
        } else if (id == R.id.app_market_fund_layout) {
            // Unlike the domestic handler, this sends no fund data object. It sends whatever text
            // appMarketFundMoney shows at the moment of the tap, plus the signing party, so
            // setData should have run first for a real amount to go through.
            intent = new Intent(getActivity(), OverseaAccountFoundationDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("rewardAmount", appMarketFundMoney.getText().toString());
            bundle.putString("TITLE", appMarketFundTitle);
            bundle.putString("symbol", symbol);
            bundle.putInt("serviceItem", 22);
            bundle.putInt("signPartys", signParty);
            intent.putExtras(bundle);
            IntentUtils.safeStartActivity(getActivity(), intent);
        } else if (id == R.id.paid_display_fund_text_layout) {
            intent = new Intent(getActivity(), OverseaAccountFoundationDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("rewardAmount", paidDisplayFundMoney.getText().toString());
            bundle.putString("TITLE", paidDisplayFundTitle);
            bundle.putString("symbol", symbol);
            bundle.putInt("serviceItem", 51);
            bundle.putInt("signPartys", signParty);
            intent.putExtras(bundle);
            IntentUtils.safeStartActivity(getActivity(), intent);
        } else if (id == R.id.recharge_record_layout) {
            intent = new Intent(getActivity(), RechargeRecordActivity.class);
            intent.putExtra("signPartys", signParty);
            IntentUtils.safeStartActivity(getActivity(), intent);
        }
    }

    public final void setClickListeners(View rootView) {
        // One listener serves all four rows. isFastClick drops repeated taps, and then the current
        // team decides which handler runs.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) {
                    return;
                }
                TeamBean teamBean = AccountUtils.getCurSelectTeam(getActivity());
                // A missing team, or the country code "CN" in any case, takes the domestic path;
                // every other country takes the overseas path.
                if (teamBean == null || "CN".equalsIgnoreCase(teamBean.getCountryCode())) {
                    onCnItemClick(view);
                } else {
                    onOverseaItemClick(view);
                }
            }
        };
        rootView.findViewById(R.id.general_fund_layout).setOnClickListener(clickListener);
        rootView.findViewById(R.id.app_market_fund_layout).setOnClickListener(clickListener);
        rootView.findViewById(R.id.paid_display_fund_text_layout).setOnClickListener(clickListener);
        rootView.findViewById(R.id.recharge_record_layout).setOnClickListener(clickListener);
    }

    public void setSignParty(int signParty) {
        this.signParty = signParty;
    }


    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Stores the fund data and renders the three amounts. The signing party is stored after
     * rendering, which does not affect the amounts. Call this after onCreateView, because
     * showFundAmounts writes straight to the bound amount views.
     */
    public void setData(FoundationInfoInitDatas foundationInfo, int signParty, double generalFundAmount, double appMarkAmount, double paidDisplayFundAmount) {
        this.foundationInfo = foundationInfo;
        showFundAmounts(generalFundAmount, appMarkAmount, paidDisplayFundAmount);
        this.signParty = signParty;
    }

    /**
     * Divides each amount by 100 before formatting, so 12345 reaches PriceFormatUtils as 123.45.
     * Nothing is written when the fragment has no context.
     */
    public final void showFundAmounts(double generalFundAmount, double appMarkAmount, double paidDisplayFundAmount) {
        Context context = getContext();
        if (context != null) {
            generalFundMoney.setText(PriceFormatUtils.formatPrice(generalFundAmount / 100, context));
            appMarketFundMoney.setText(PriceFormatUtils.formatPrice(appMarkAmount / 100, context));
            paidDisplayFundMoney.setText(PriceFormatUtils.formatPrice(paidDisplayFundAmount / 100, context));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root is inflated first because initViews and setClickListeners both look up children
        // of it.
        View rootView = inflater.inflate(R.layout.fragment_account_money_detail, container, false);
        initViews(rootView);
        setClickListeners(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Titles are refreshed only when the fragment turns visible, so a symbol set while it was
        // hidden appears on the next show. Locale.ENGLISH keeps the result independent of the
        // device locale.
        if (!hidden) {
            generalFundTextTitle
                    .setText(String.format(Locale.ENGLISH, generalFundFormat, symbol));
            appMarketFundTextTitle
                    .setText(String.format(Locale.ENGLISH, appMarketFundFormat, symbol));
            paidDisplayFundTextTitle
                    .setText(String.format(Locale.ENGLISH, paidDisplayFundFormat, symbol));
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }
}
