/*
 * Binds each BalanceInfo of a voucher account to one row of item_funds_list, showing the balance
 * and its validity period text. CommonAdapter supplies the recycled holder and the item, and this
 * class fills only the two text views.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.base.CommonAdapter;
import com.huawei.allianceapp.adapter.base.CommonViewHolder;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.utils.ExpiryDateUtil;

import java.util.List;

/**
 * 代金券账户余额明细列表适配器
 */
public class GiftBalanceDetailListAdapter extends CommonAdapter<BalanceInfo> {
    /**
     * Passed to ExpiryDateUtil.formatValidPeriod when building the period text.
     */
    public Context context;

    /**
     * 构造函数
     *
     * @param context context
     * @param items 数据集
     */
    public GiftBalanceDetailListAdapter(Context context, List<BalanceInfo> items) {
        this(context, R.layout.item_funds_list, items);
        this.context = context;
    }

    /**
     * A caller-supplied layout must contain the fund_amount_text and fund_amount_period_text
     * views, or findView returns null and binding fails.
     */
    public GiftBalanceDetailListAdapter(Context context, int layoutId, List<BalanceInfo> items) {
        super(context, layoutId, items);
        this.context = context;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, int position) {
        BalanceInfo balanceInfo = getItem(position);
        // The amount is the stored balance divided by 100 before StringUtils.formatPrice, so a
        // balance of 1500 is passed in as 15.
        TextView balanceText = (TextView) holder.findView(R.id.fund_amount_text);
        // 处理过期资金明细样式
        if (ExpiryDateUtil.isExpired(balanceInfo)) {
            // Rows are recycled, so the strike-through flag is set or cleared on every bind, and
            // the other paint flags are kept. Without the else branch, a reused row from an
            // expired entry would stay struck through.
            balanceText.setPaintFlags(balanceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            balanceText.setPaintFlags(balanceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // 数据加载
        balanceText.setText(StringUtils.formatPrice(balanceInfo.getBalance() / 100));
        TextView validPeriodText = (TextView) holder.findView(R.id.fund_amount_period_text);
        validPeriodText.setText(ExpiryDateUtil.formatValidPeriod(balanceInfo, context));
    }
}
