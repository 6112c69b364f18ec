/*
 * Feeds a list view with settlement rows. Each row shows the bill ID, business type, currency and
 * amount, status, a billing month, and a confirm button for bills awaiting confirmation. getView
 * reuses rows through a ViewHolder kept as the row tag and fills the text fields. It then calls
 * bindConfirmButton, whose click listener opens BillDetailActivity for that row's settlement.
 * setSettlements swaps the backing list and triggers a redraw.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.SettlementInfos;
import com.huawei.allianceapp.features.activities.BillDetailActivity;
import com.huawei.allianceapp.utils.CurrencyUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/**
 * Settlement list adapter
 */
public class EarningListAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    /**
     * Kept so a row's confirm button can start the bill detail screen.
     */
    public Context context;

    public List<SettlementInfos> settlements;

    /**
     * Instantiates a new Earning list adapter.
     *
     * @param context the context
     * @param settlements the settlements
     */
    public EarningListAdapter(Context context, List<SettlementInfos> settlements) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.settlements = settlements;
    }

    /**
     * The clicked view is not used, and only the settlement decides what the detail screen shows.
     */
    private void openBillDetail(SettlementInfos item, View view) {
        BillDetailActivity.start(this.context, item);
    }

    @Override public SettlementInfos getItem(int position) {
        return settlements.get(position);
    }

    /**
     * Every branch sets both visibility and listener because rows are recycled. Otherwise a row
     * that once held a "C010" bill would keep a visible button that opens the old settlement.
     */
    public final void bindConfirmButton(String billStatus, TextView billStatusIng, SettlementInfos item) {
        // A null status hides the button and clears its listener, then returns early.
        if (billStatus == null) {
            billStatusIng.setVisibility(View.GONE);
            billStatusIng.setOnClickListener(null);
            return;
        }
        //C010 to be confirmed
        if ("C010".equals(billStatus)) {
            billStatusIng.setVisibility(View.VISIBLE);
            billStatusIng.setText(R.string.confirm_settlement_doc);
            billStatusIng.setOnClickListener(view -> openBillDetail(item, view));
        } else {
            billStatusIng.setVisibility(View.GONE);
            billStatusIng.setOnClickListener(null);
        }
    }

    /**
     * Sets settlements.
     *
     * @param settlements the settlements
     */
    public void setSettlements(List<SettlementInfos> settlements) {
        this.settlements = settlements;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested from it.
        return settlements == null ? 0 : settlements.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_earning, null);
            holder.merchantName = convertView.findViewById(R.id.merchantName);
            holder.businessType = convertView.findViewById(R.id.businessType);
            holder.currency = convertView.findViewById(R.id.currency);
            holder.timeRange = convertView.findViewById(R.id.timeRange);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.billStatus = convertView.findViewById(R.id.billStatus);
            holder.billStatusIng = convertView.findViewById(R.id.billStatusIng);
            convertView.setTag(holder);
        } else {
            // A recycled view whose tag is not a ViewHolder leaves holder null, and the row is
            // then returned without binding.
            if (convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            }
        }
        SettlementInfos settlement = settlements.get(position);
        if (null == settlement || null == holder) {
            return convertView;
        }

        holder.merchantName.setText(settlement.getBillID());
        holder.businessType.setText(settlement.getBusinessType());

        double dAmount;
        String currency = settlement.getCurrencyType();
        // The symbol key is the currency type plus "_SYMBOL", for example "EUR_SYMBOL" for "EUR".
        String symbol = CurrencyUtil
                .getCurrencyName(holder.currency.getContext(), currency + "_SYMBOL");
        // The amount is rounded away from zero to two decimals before formatting, so 3.141 becomes
        // 3.15. Turning that double into text is left to StringUtils.formatPrice.
        dAmount = new BigDecimal(settlement.getBillCount()).setScale(2,
                RoundingMode.UP).doubleValue();
        holder.amount
                .setText(symbol + StringUtils.formatPrice(dAmount));
        holder.currency.setText(currency);

        // The displayed status text comes from getBillStatus, while the confirm button is driven
        // by the separate original status field.
        holder.billStatus.setText(settlement.getBillStatus());

        // A month is shown only when both start and end time are present, yet only the start time
        // is parsed, as a six-digit year-and-month value. If parsing fails, the error is logged
        // and the rest of the row is still bound.
        if (!StringUtils.isBlank(settlement.getStartTime()) && !StringUtils
                .isBlank(settlement.getEndTime())) {
            try {
                String timeValue = TimeUtil.formatYearMonthDot(
                        TimeUtil.parseUtcDate(settlement.getStartTime(), "yyyyMM"));
                holder.timeRange.setText(timeValue);
            } catch (ParseException e) {
                AlianceAppLog.error(EarningListAdapter.class.getSimpleName(),
                        "Parse time Exception");
            }
        }

        // Bound last, so the button state matches this row's settlement whatever the recycled view
        // showed before.
        bindConfirmButton(settlement.getOriginalBillStatus(), holder.billStatusIng, settlement);

        return convertView;
    }

    /**
     * The type View holder.
     */
    public static final class ViewHolder {
        /**
         * The Merchant name.
         */
        public TextView merchantName;

        /**
         * The Business type.
         */
        public TextView businessType;

        /**
         * The Currency.
         */
        public TextView currency;

        /**
         * The Time range.
         */
        public TextView timeRange;

        /**
         * The Amount.
         */
        public TextView amount;

        /**
         * The Bill status.
         */
        public TextView billStatus;

        /**
         * The Bill status Pending Confirmation
         */
        public TextView billStatusIng;
    }
}
