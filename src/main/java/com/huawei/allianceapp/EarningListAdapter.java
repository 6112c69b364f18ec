/*
 * Binds settlement bills to list rows: bill ID, business type, currency, an amount rounded to two
 * places with its currency symbol, status, a month label and a confirm button. getView reuses rows
 * through a ViewHolder kept in the view tag, so each bind must reset every field it may have set.
 * The confirm button opens the bill detail screen for its row's item, and setItems replaces the
 * list and triggers a rebind.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.allianceapp.beans.metadata.SettlementInfos;
import com.huawei.allianceapp.features.activities.BillDetailActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;
import com.huawei.alliance.base.utils.TimeUtil;

public class EarningListAdapter extends BaseAdapter {
    public Context context;
    public List<SettlementInfos> items;
    public LayoutInflater inflater;

    public EarningListAdapter(Context context, List<SettlementInfos> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public SettlementInfos getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {

        // ViewHolder
        ViewHolder holder = null;
        // 第一次创建
        if (view == null) {
            holder = new ViewHolder();
            // 引入item布局
            view = inflater.inflate(R.layout.item_earning, null);

            holder.merchantName = (TextView) view.findViewById(R.id.merchantName);
            holder.businessType = (TextView) view.findViewById(R.id.businessType);
            holder.currency = (TextView) view.findViewById(R.id.currency);
            holder.timeRange = (TextView) view.findViewById(R.id.timeRange);
            holder.amount = (TextView) view.findViewById(R.id.amount);
            holder.billStatus = (TextView) view.findViewById(R.id.billStatus);
            holder.billStatusIng = (TextView) view.findViewById(R.id.billStatusIng);
            view.setTag(holder);
        } else {
            // A recycled view without a ViewHolder tag leaves holder null, and the null check
            // below then skips binding.
            if (view.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) view.getTag();
            }
        }

        SettlementInfos item = items.get(pos);
        if (item != null && holder != null) {
            // 填充数据：获取全局变量items集合中的数据
            holder.merchantName.setText(item.getBillID());
            holder.businessType.setText(item.getBusinessType());
            String currencyType = item.getCurrencyType();
            // The symbol is looked up by the currency code plus _SYMBOL, e.g. code X looks up
            // X_SYMBOL.
            String currencySymbol = CurrencyUtils.getCurrencyName(holder.currency.getContext(),
                    currencyType + "_SYMBOL");
            BigDecimal bigDecimal = new BigDecimal(item.getBillCount());
            // RoundingMode.UP rounds away from zero at two places, e.g. 12.341 becomes 12.35 and
            // -12.341 becomes -12.35.
            double money = bigDecimal.setScale(2, RoundingMode.UP).doubleValue();
            holder.amount.setText(currencySymbol + StringUtils2.formatPrice(money));
            holder.currency.setText(currencyType);
            holder.billStatus.setText(item.getBillStatus());
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            // Cleared first so a recycled row never shows the previous bill's month when this
            // bill's times are blank or fail to parse.
            holder.timeRange.setText("");
            // Both times must be non-blank, yet only the start time is parsed (as yyyyMM) and
            // shown.
            if (!StringUtils2.isBlank(startTime) && !StringUtils2.isBlank(endTime)) {

                try {
                    String time = TimeUtil.formatYearMonthDot(TimeUtil.parseUtcDate(startTime, "yyyyMM"));
                    holder.timeRange.setText(time);
                } catch (ParseException e) {
                    // A parse failure is only logged, and the label stays empty.
                    AppLog.logDebug("EarningListAdapter", "Parse time Exception");
                }
            }
            String originalBillStatus = item.getOriginalBillStatus();
            bindConfirmButton(originalBillStatus, holder.billStatusIng, item);
        }
        return view;
    }

    /**
     * Sets visibility and listener together in each branch, so a recycled row never keeps a button
     * or listener from an earlier item.
     */
    public final void bindConfirmButton(String originalBillStatus, TextView billStatusIng,
                                   SettlementInfos item) {
        if (originalBillStatus == null){
            billStatusIng.setVisibility(View.GONE);
            billStatusIng.setOnClickListener(null);
            return;
        }
        // Only this original status shows the button, while null and other values hide it.
        if ("C010".equals(originalBillStatus)) {
            billStatusIng.setVisibility(View.VISIBLE);
            billStatusIng.setText(R.string.confirm_settlement_doc);
            // The lambda captures this row's item, so a click opens the bill that was bound at
            // that time.
            billStatusIng.setOnClickListener(view -> openBillDetail(item, view));
        } else {
            billStatusIng.setVisibility(View.GONE);
            billStatusIng.setOnClickListener(null);
        }
    }

    public final void openBillDetail(SettlementInfos item, View view) {
        BillDetailActivity.startBillDetail(context, item);
    }

    public static final class ViewHolder {
        public TextView merchantName;
        public TextView businessType;
        public TextView currency;
        public TextView timeRange;
        public TextView amount;
        public TextView billStatus;
        public TextView billStatusIng;
    }

    public void setItems(List<SettlementInfos> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
