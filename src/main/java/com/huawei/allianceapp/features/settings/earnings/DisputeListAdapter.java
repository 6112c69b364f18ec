/*
 * Feeds a list view with dispute rows, reusing the earning item layout. setDisputes swaps the
 * backing list and triggers a redraw, and getCount treats a null list as empty. getView caches
 * each row's text views in a ViewHolder stored as the row's tag, so recycled rows skip the view
 * lookups.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.Dispute;
import com.huawei.allianceapp.utils.CurrencyUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Dispute list adapter
 */
public class DisputeListAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public List<Dispute> disputes;

    /**
     * Instantiates a new Dispute list adapter.
     *
     * @param context the context
     * @param settlements the disputes
     */
    public DisputeListAdapter(Context context, List<Dispute> settlements) {
        inflater = LayoutInflater.from(context);
        this.disputes = settlements;
    }

    /**
     * Sets disputes.
     *
     * @param settlements the disputes
     */
    public void setDisputes(List<Dispute> settlements) {
        this.disputes = settlements;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is requested from it.
        return disputes == null ? 0 : disputes.size();
    }

    @Override
    public Object getItem(int position) {
        return disputes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only identifies a dispute until the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its six views are looked up once. A recycled row gets them
        // back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_earning, null);
            holder.merchantName = convertView.findViewById(R.id.merchantName);
            holder.businessType = convertView.findViewById(R.id.businessType);
            holder.currency = convertView.findViewById(R.id.currency);
            holder.timeRange = convertView.findViewById(R.id.timeRange);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.billStatus = convertView.findViewById(R.id.billStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Dispute settlement = disputes.get(position);

        // A null entry returns the row without new text, so it keeps whatever it was inflated or
        // last bound with.
        if (null == settlement) {
            return convertView;
        }

        // The layout's labels are reused for dispute data: the bill ID goes in the merchant name
        // view, and the dispute ID goes in the time range view.
        holder.merchantName.setText(settlement.getBillID());
        holder.businessType.setText(settlement.getBusinessType());
        holder.timeRange.setText(settlement.getDisputeID());
        holder.businessType.setText(settlement.getBusinessType());

        String currency = settlement.getBillCurrency();
        // The symbol is looked up by the currency code plus "_SYMBOL", so "EUR" gives the key
        // "EUR_SYMBOL".
        String symbol = CurrencyUtil
                .getCurrencyName(holder.currency.getContext(), currency + "_SYMBOL");
        // RoundingMode.UP rounds away from zero at two decimals, and toPlainString avoids exponent
        // form. So 3.141 shows as 3.15 and 5 shows as 5.00, each after the symbol.
        holder.amount
                .setText(symbol + new BigDecimal(settlement.getBillCount()).setScale(2, RoundingMode.UP)
                        .toPlainString());
        holder.currency.setText(currency);
        holder.billStatus.setText(settlement.getDisputestatus());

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
    }
}
