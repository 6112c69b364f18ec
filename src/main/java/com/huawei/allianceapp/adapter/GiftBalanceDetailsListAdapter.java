/*
 * Binds each BalanceInfo of an account to one row of item_activity_foundationinfo, showing the
 * balance in the money view and the validity period in the expiry_date view. The styling and value
 * rules match those of the voucher balance list, while the layout and view ids differ.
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
 * 账户余额明细列表适配器
 */
public class GiftBalanceDetailsListAdapter extends CommonAdapter<BalanceInfo> {
    /**
     * Passed to ExpiryDateUtil.formatValidPeriod on each bind.
     */
    public Context context;


    /**
     * 构造函数
     *
     * @param context context
     * @param items 数据集
     */
    public GiftBalanceDetailsListAdapter(Context context, List<BalanceInfo> items) {
        this(context, R.layout.item_activity_foundationinfo, items);
        this.context = context;
    }

    /**
     * A caller-supplied layout must contain the money and expiry_date views.
     */
    public GiftBalanceDetailsListAdapter(Context context, int layoutId, List<BalanceInfo> items) {
        super(context, layoutId, items);
        this.context = context;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, int position) {
        BalanceInfo balanceInfo = getItem(position);
        // getItem returns null for a position past the end, which would fail at the first use of
        // balanceInfo below.
        TextView balanceText = (TextView) holder.findView(R.id.money);

        // 处理过期资金明细样式
        if (ExpiryDateUtil.isExpired(balanceInfo)) {
            // Because rows are reused, the flag is ORed in for expired entries and masked out
            // otherwise, so a recycled row never keeps a stale strike-through.
            balanceText.setPaintFlags(balanceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            balanceText.setPaintFlags(balanceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // The stored balance is divided by 100 before formatting, so 2500 is formatted as 25.
        balanceText.setText(StringUtils.formatPrice(balanceInfo.getBalance() / 100));

        TextView validPeriodText = (TextView) holder.findView(R.id.expiry_date);
        validPeriodText.setText(ExpiryDateUtil.formatValidPeriod(balanceInfo, context));
    }

}
