/*
 * Feeds a list of Dispute records to a list view, one item_earning row per entry. getView inflates
 * a row only when no recycled view is passed and caches its six TextViews in a ViewHolder kept as
 * the view's tag. It then binds the dispute at that position. setDisputes swaps the list and asks
 * the view to redraw.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.allianceapp.beans.metadata.Dispute;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DisputeAdapter extends BaseAdapter {
    public List<Dispute> disputes;
    public LayoutInflater inflater;
    public DisputeAdapter(Context context, List<Dispute> disputes) {
        this.inflater = LayoutInflater.from(context);
        this.disputes = disputes;
    }
    public void setDisputes(List<Dispute> list) {
        this.disputes = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, which the constructor and setDisputes both accept, shows as zero rows.
        if (disputes == null) {
            return 0;
        }
        return disputes.size();
    }

    @Override
    public Object getItem(int position) {
        return disputes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when setDisputes reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows reuse the holder from the tag and skip inflation and the findViewById
        // lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_earning, null);
            viewHolder.merchantName = convertView.findViewById(R.id.merchantName);
            viewHolder.businessType = convertView.findViewById(R.id.businessType);
            viewHolder.currency = convertView.findViewById(R.id.currency);
            viewHolder.timeRange = convertView.findViewById(R.id.timeRange);
            viewHolder.amount = convertView.findViewById(R.id.amount);
            viewHolder.billStatus = convertView.findViewById(R.id.billStatus);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Dispute dispute = disputes.get(position);

        // For a null entry nothing is bound, so a recycled row keeps the text it last showed.
        if (dispute != null){
            viewHolder.merchantName.setText(dispute.getBillID());
            viewHolder.businessType.setText(dispute.getBusinessType());
            viewHolder.timeRange.setText(dispute.getDisputeID());
            viewHolder.businessType.setText(dispute.getBusinessType());
            // The symbol key is the bill currency plus _SYMBOL, so EUR looks up EUR_SYMBOL.
            String symbol = CurrencyUtils.getCurrencyName(viewHolder.currency.getContext(), dispute.getBillCurrency() + "_SYMBOL");
            // RoundingMode.UP rounds away from zero at two decimals, so 12.341 shows as 12.35 and
            // -1.001 as -1.01. toPlainString avoids exponent notation.
            viewHolder.amount.setText(symbol + new BigDecimal(dispute.getBillCount()).setScale(2, RoundingMode.UP).toPlainString());
            viewHolder.currency.setText(dispute.getBillCurrency());
            viewHolder.billStatus.setText(dispute.getDisputestatus());
        }
        return convertView;
    }

    public static final class ViewHolder {
        public TextView merchantName;
        public TextView businessType;
        public TextView timeRange;
        public TextView currency;
        public TextView amount;
        public TextView billStatus;
    }
}
