/*
 * Binds BalanceActivity's views and click handlers. The constructor looks up each required view in
 * source, assigns it to the activity's field, and gives every clickable id a
 * DebouncingOnClickListener that forwards to the activity's onClick. The clickable views are kept
 * so that unbind can remove their listeners and null every field. A second unbind call throws.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    public BalanceActivity target;

    /**
     * The clickable views are held here only so unbind can detach their listeners.
     */
    public View internalAccountView;

    public View abroadAccountView;

    public View ticketView;

    public View commonTrafficView;

    public View payTrafficView;

    public View rechargeRecordView;

    public View marketFoundationView;

    public View payFoundationView;

    /**
     * Runs on the UI thread because it looks up views and sets listeners on them.
     */
    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target, View source) {

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.mBalanceInfo = Utils.findRequiredViewAsType(source, R.id.balance_info, "field 'mBalanceInfo'", LinearLayout.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.commonFoundation = Utils.findRequiredViewAsType(source, R.id.common_foundation, "field 'commonFoundation'", TextView.class);
        target.marketFoundation = Utils.findRequiredViewAsType(source, R.id.market_foundation, "field 'marketFoundation'", TextView.class);
        target.payFoundation = Utils.findRequiredViewAsType(source, R.id.pay_foundation, "field 'payFoundation'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.foundationL = Utils.findRequiredViewAsType(source, R.id.foundation_l, "field 'foundationL'", LinearLayout.class);
        target.trafficTicketL = Utils.findRequiredViewAsType(source, R.id.traffic_ticket_l, "field 'trafficTicketL'", LinearLayout.class);
        target.balanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'balanceRl'", RelativeLayout.class);
        target.commonTrafficTicket = Utils.findRequiredViewAsType(source, R.id.common_traffic_ticket, "field 'commonTrafficTicket'", TextView.class);
        target.payTrafficTicket = Utils.findRequiredViewAsType(source, R.id.pay_traffic_ticket, "field 'payTrafficTicket'", TextView.class);

        // The view serves as both a field and a click target, so it is found once and then cast,
        // rather than looked up twice.
        internalAccountView = Utils.findRequiredView(source, R.id.internal_account, "field 'internalAccount' and method 'onClick'");
        target.internalAccount = Utils.castView(internalAccountView, R.id.internal_account, "field 'internalAccount'", TextView.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been released. onClick also applies its own fast-click check.
        internalAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        abroadAccountView = Utils.findRequiredView(source, R.id.abroad_account, "field 'abroadAccount' and method 'onClick'");
        target.abroadAccount = Utils.castView(abroadAccountView, R.id.abroad_account, "field 'abroadAccount'", TextView.class);
        abroadAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        ticketView = Utils.findRequiredView(source, R.id.ticket, "field 'ticket' and method 'onClick'");
        target.ticket = Utils.castView(ticketView, R.id.ticket, "field 'ticket'", TextView.class);
        ticketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // This id is only a click target, so no activity field receives it.
        commonTrafficView = Utils.findRequiredView(source, R.id.common_traffic_l, "method 'onClick'");
        commonTrafficView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        payTrafficView = Utils.findRequiredView(source, R.id.pay_traffic_l, "method 'onClick'");
        payTrafficView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        rechargeRecordView = Utils.findRequiredView(source, R.id.recharge_record, "method 'onClick'");
        rechargeRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        marketFoundationView = Utils.findRequiredView(source, R.id.market_foundation_l, "method 'onClick'");
        marketFoundationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        payFoundationView = Utils.findRequiredView(source, R.id.pay_foundation_l, "method 'onClick'");
        payFoundationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * target is copied to a local and nulled before the fields are cleared, so a second call hits
     * the null check and throws.
     */
    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.mBalanceInfo = null;
        target.balance = null;
        target.commonFoundation = null;
        target.marketFoundation = null;
        target.payFoundation = null;
        target.balanceTv = null;
        target.foundationL = null;
        target.trafficTicketL = null;
        target.balanceRl = null;
        target.commonTrafficTicket = null;
        target.payTrafficTicket = null;
        target.internalAccount = null;
        target.abroadAccount = null;
        target.ticket = null;

        // Each listener captures the activity, so clearing it stops the views from holding the
        // activity.
        internalAccountView.setOnClickListener(null);
        internalAccountView = null;
        abroadAccountView.setOnClickListener(null);
        abroadAccountView = null;
        ticketView.setOnClickListener(null);
        ticketView = null;
        commonTrafficView.setOnClickListener(null);
        commonTrafficView = null;
        payTrafficView.setOnClickListener(null);
        payTrafficView = null;
        rechargeRecordView.setOnClickListener(null);
        rechargeRecordView = null;
        marketFoundationView.setOnClickListener(null);
        marketFoundationView = null;
        payFoundationView.setOnClickListener(null);
        payFoundationView = null;

    }
}
