/*
 * List adapter that binds balance records to rows. Each row shows the amount, struck through when
 * the balance has expired, and a formatted expiry date. The two-argument constructor uses the
 * item_activity_foundationinfo layout, and convert fills one row's views for a given position.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.huawei.allianceapp.beans.metadata.BalanceInfo;

import java.util.List;

/**
 * 余额Adapater
 *
 */
public class BalanceAdapter2 extends BaseListAdapter<BalanceInfo> {
    /**
     * 上下文
     */
    public Context context;


    /**
     * BalanceAdapter
     *
     * @param context     上下文
     * @param topicIdInfo 返回内容
     */
    public BalanceAdapter2(Context context, List<BalanceInfo> topicIdInfo) {
        // Fixes the row layout to item_activity_foundationinfo.
        this(context, R.layout.item_activity_foundationinfo, topicIdInfo);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        BalanceInfo info = getItem(position);

        // 金额
        TextView moneyText = (TextView) holder.findView(R.id.money);
        // 过期展示线
        if (BalanceHelper.isExpired(info)) {
            // Both branches set the flag explicitly because a held view can be bound again, so a
            // strike-through left by an expired item must be cleared for a valid one.
            moneyText.setPaintFlags(moneyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            moneyText.setPaintFlags(moneyText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // 格式化金额
        String amount = StringUtils2.formatPrice(info.getBalance() / 100.0);
        // The text set here is balance / 100.0 run through formatPrice; a stored 1250 becomes 12.5
        // before formatting.
        moneyText.setText(amount);
        // 过期日期
        TextView dateText = (TextView) holder.findView(R.id.expiry_date);
        // The expiry text needs a context, which is why the adapter keeps one.
        String day = BalanceHelper.formatExpiryDate(info, context);
        dateText.setText(day);
    }

    /**
     * BalanceAdapter
     *
     * @param context     上下文
     * @param layoutId    布局id
     * @param topicIdInfo 返回内容
     */
    public BalanceAdapter2(Context context, int layoutId, List<BalanceInfo> topicIdInfo) {
        super(context, layoutId, topicIdInfo);
        this.context = context;
    }
}
