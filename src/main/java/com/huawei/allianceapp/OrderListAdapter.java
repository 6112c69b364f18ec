/*
 * Fills order list rows from OrderInfoForRsp records. Each row gets an amount shown with a
 * currency name or symbol, the ware name, an icon chosen by ware id, the start of the creation
 * time, a contract-type label and a status text. initData builds the lookup tables from resources:
 * status codes in mStatusIndex are paired by position with array_order_status and
 * array_order_statue_textcolor, and four contract-type codes map to strings. The two-argument
 * constructor ends up calling initData twice. A repeat call only overwrites the same status keys,
 * and the contract map is filled only while it is empty.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.allianceapp.beans.metadata.OrderInfoForRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter for the order list.
 */
public class OrderListAdapter extends BaseListAdapter<OrderInfoForRsp> {
    public SparseArray<String> mOrderStatus = new SparseArray<>();

    /**
     * Status codes in the order the resource arrays list their entries; there is no code 10. Both
     * arrays need at least 13 items, or the loop in initData goes out of bounds.
     */
    public Integer[] mStatusIndex = {1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14};

    public SparseIntArray mOrderStatusTextColor = new SparseIntArray();

    public Map<Integer, String> mContractTypeName = new HashMap<>();

    public OrderListAdapter(Context context, List<OrderInfoForRsp> data) {
        this(context, R.layout.item_activity_rechargerecord, data);
        initData(context);
    }

    public OrderListAdapter(Context context, int layoutRes, List<OrderInfoForRsp> data) {
        super(context, layoutRes, data);
        initData(context);
    }

    /**
     * With a null context all maps stay empty, and bindView then sets no status text and clears the contract text.
     */
    public final void initData(Context context) {
        if (context == null) {
            AppLog.logDebug("OrderListAdapter", "initData context is null");
            return;
        }

        String[] orderStatusType = context.getResources().getStringArray(R.array.array_order_status);
        int[] statusTextColor = context.getResources().getIntArray(R.array.array_order_statue_textcolor);

        if (mOrderStatusTextColor == null) {
            mOrderStatusTextColor = new SparseIntArray();
        }
        if (mOrderStatus == null) {
            mOrderStatus = new SparseArray<>();
        }

        // Pairs each code with the array entry at the same position, e.g. i = 9 maps code 11 to
        // orderStatusType[9] and statusTextColor[9].
        for (int i = 0; i < mStatusIndex.length; i++) {
            mOrderStatusTextColor.put(mStatusIndex[i], statusTextColor[i]);
            mOrderStatus.put(mStatusIndex[i], orderStatusType[i]);
        }

        if (mContractTypeName.size() == 0) {
            mContractTypeName.put(1, context.getString(R.string.cash_recharge));
            mContractTypeName.put(3, context.getString(R.string.resource_replacement));
            mContractTypeName.put(5, context.getString(R.string.pure_largess));
            mContractTypeName.put(6, context.getString(R.string.consumption_rebate));
        }
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        OrderInfoForRsp orderInfoForRsp = getItem(position);
        TextView moneyTypeView = holder.findView(R.id.money);
        TextView currencyView = holder.findView(R.id.currency);
        String money = StringUtils2.formatPrice(orderInfoForRsp.getMoney());
        String currency = orderInfoForRsp.getCurrency();

        // A currency that passes isYxqCode is named in its own view. For any other currency, that
        // view is hidden and the symbol is put in front of the money_format pattern.
        // Locale.ENGLISH makes the formatting independent of the device locale.
        if (CurrencyUtils.isYxqCode(currency)) {
            currencyView.setVisibility(View.VISIBLE);
            currencyView.setText(CurrencyUtils.getCurrencyName(currencyView.getContext(), currency));
        } else {
            currencyView.setVisibility(View.GONE);
            Resources mMoney = moneyTypeView.getContext().getResources();
            String moneyFormat = mMoney.getString(R.string.money_format);
            String str = CurrencyUtils.getCurrencySymbol(moneyTypeView.getContext(), currency) + moneyFormat;
            money = String.format(Locale.ENGLISH, str, money);
        }
        moneyTypeView.setText(money);
        ImageView moneyTypeIcon = holder.findView(R.id.money_type_icon);
        TextView wareNameView = holder.findView(R.id.wareName);
        TextView orderTimeView = holder.findView(R.id.createTime);
        wareNameView.setText(orderInfoForRsp.getWareName());
        setFundIcon(orderInfoForRsp.getWareId(), moneyTypeIcon);
        // Keeps the first ten characters of createTime, which must be at least that long or
        // substring throws.
        orderTimeView.setText(orderInfoForRsp.getCreateTime().substring(0, 10).trim());

        int contractType = orderInfoForRsp.getContractType();
        TextView contractTypeView = holder.findView(R.id.contractType);
        // A non-positive or unknown contract type clears the view's text.
        if (mContractTypeName != null && contractType > 0 && mContractTypeName.containsKey(contractType)) {
            contractTypeView.setText(mContractTypeName.get(contractType));
        } else {
            contractTypeView.setText("");
        }
        int statusType = orderInfoForRsp.getStatus();
        // A zero or negative status leaves the status view untouched, so a reused row keeps its
        // earlier text. An unmapped positive code gets null from the SparseArray, so no text is
        // shown.
        if (mOrderStatus != null && statusType > 0) {
            AppLog.logInfo("OrderListAdapter", " status " + mOrderStatus.get(statusType) + "  statusType = "
                    + statusType);
            String tag = " status " + mOrderStatus.get(statusType) + "  statusType = " + statusType;
            // The tag holds the same text as the log line above: the status name and its code.
            holder.findView(R.id.status).setTag(tag);
            ((TextView) holder.findView(R.id.status)).setText(mOrderStatus.get(statusType));
        }
    }

    /**
     * Does nothing when the image view is null.
     */
    public final void setFundIcon(int wareId, ImageView fundIcon) {
        if (fundIcon == null) {
            return;
        }
        // ware ids 29 and 26 have their own icons, all others use the general one
        switch (wareId) {
            case 29:
                fundIcon.setImageResource(R.drawable.fund_paid_impression);
                break;
            case 26:
                fundIcon.setImageResource(R.drawable.fund_appmarket_promot);
                break;
            default:
                fundIcon.setImageResource(R.drawable.fund_general_promot);
        }
    }
}
