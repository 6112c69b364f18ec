/*
 * Shows the app market and paid display promotion flow balances and opens their detail screens or
 * the recharge record list when rows are tapped. setData keeps the amounts in fields as well as
 * showing them, so data that arrives before the view exists is still rendered when onCreateView
 * runs. The labels show each amount divided by 100, while the detail screens receive the stored
 * raw value.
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

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PriceFormatUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.FoundationInfoInitDatas;
import com.huawei.allianceapp.features.activities.NewFoundationInfoActivity;
import com.huawei.allianceapp.features.activities.RechargeRecordActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

/**
 * 开发者基金fragment
 */
public class AccountTicketFlowFragment extends BaseFragment {
    public int signParty;
    public TextView appMarketPromotFlowMoney;
    public TextView paidDisplayFlowMoney;
    public FoundationInfoInitDatas foundationInfo;
    /**
     * Raw amounts kept from setData. onCreateView renders them, and they are sent unchanged as the
     * "AMOUNT" extra.
     */
    public double appMarketAmount;
    public double paidDisplayAmount;

    private void initViews(View rootView) {
        appMarketPromotFlowMoney = rootView.findViewById(R.id.app_market_promot_flow_money);
        paidDisplayFlowMoney = rootView.findViewById(R.id.paid_display_flow_money);
    }

    @Override
    public String getPageId() {
        return "balance.yaoxingFlowDetail";
    }

    /**
     * click item
     *
     * @param view view
     */
    public void onItemClick(View view) {
        Intent intent;
        Bundle bundle;
        int id = view.getId();
        // Each flow row opens NewFoundationInfoActivity with its raw amount, a title from
        // resources, a service item (51 for paid display, 22 for app market) and the signing
        // party. getString needs the fragment to be attached.
        if (id == R.id.paid_display_flow_text_layout) {
            intent = new Intent(getActivity(), NewFoundationInfoActivity.class);
            bundle = new Bundle();
            bundle.putDouble("AMOUNT", paidDisplayAmount);
            bundle.putString("TITLE", getString(R.string.balance_pps_yaoxing_account));
            bundle.putInt("serviceItem", 51);
            bundle.putInt("signPartys", signParty);
            intent.putExtras(bundle);
            IntentUtils.safeStartActivity(getContext(), intent);
        } else if (id == R.id.app_market_promot_flow_text_layout) {
            intent = new Intent(getActivity(), NewFoundationInfoActivity.class);
            bundle = new Bundle();
            bundle.putDouble("AMOUNT", appMarketAmount);
            bundle.putString("TITLE", getString(R.string.balance_appmarket_yaoxing_account));
            bundle.putInt("serviceItem", 22);
            bundle.putInt("signPartys", signParty);
            intent.putExtras(bundle);
            IntentUtils.safeStartActivity(getContext(), intent);
        } else if (id == R.id.recharge_record_text_layout) {
            // The recharge record screen gets only the signing party, under "signPartys".
            intent = new Intent(getActivity(), RechargeRecordActivity.class);
            intent.putExtra("signPartys", signParty);
            IntentUtils.safeStartActivity(getContext(), intent);
        }
    }

    public final void setClickListeners(View rootView) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the fast-click window are ignored before any routing.
                if (isFastClick()) {
                    return;
                }
                onItemClick(view);
            }
        };
        rootView.findViewById(R.id.recharge_record_text_layout).setOnClickListener(clickListener);
        rootView.findViewById(R.id.paid_display_flow_text_layout).setOnClickListener(clickListener);
        rootView.findViewById(R.id.app_market_promot_flow_text_layout).setOnClickListener(clickListener);
    }

    public void setSignParty(int signParty) {
        this.signParty = signParty;
    }

    /**
     * set foundation data
     *
     * @param foundationInfoInitDatas foundation information
     * @param signParty               signParty
     * @param appMarketFlow           appMarketFlow
     * @param paidDisplayFlow         paidDisplayFlow
     */
    public void setData(FoundationInfoInitDatas foundationInfoInitDatas, int signParty, double appMarketFlow, double paidDisplayFlow) {
        // The fields are written before showAmounts, so that if the views are not built yet,
        // onCreateView can still render these values.
        foundationInfo = foundationInfoInitDatas;
        appMarketAmount = appMarketFlow;
        paidDisplayAmount = paidDisplayFlow;
        showAmounts(appMarketFlow, paidDisplayFlow);
        this.signParty = signParty;
    }

    public final void showAmounts(double appMarketFlow, double paidDisplayFlow) {
        Context context = getContext();
        // Skips rendering when there is no context or the views are not yet bound; for example,
        // setData before onCreateView only stores the values.
        if (context != null && appMarketPromotFlowMoney != null && paidDisplayFlowMoney != null) {
            // Dividing by 100 turns 12345 into 123.45 before formatting.
            appMarketPromotFlowMoney.setText(PriceFormatUtils.formatPrice(appMarketFlow / 100, context));
            paidDisplayFlowMoney.setText(PriceFormatUtils.formatPrice(paidDisplayFlow / 100, context));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_account_recharge_record_detail, container, false);
        initViews(rootView);
        // Renders the stored amounts, which covers data that arrived before the views existed.
        // Before any setData, both amounts show 0.
        showAmounts(appMarketAmount, paidDisplayAmount);
        setClickListeners(rootView);
        return rootView;
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }
}
