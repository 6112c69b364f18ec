/*
 * Shows recharge order records, one OrderInfoForRsp per row: the amount with a currency name or
 * symbol, the product name and icon, the creation date, the contract type and the status text.
 * Both constructors call initData, which fills the status maps by index from two resource arrays
 * and fills the contract type map from strings. bindViewHolder then reads these maps for each row,
 * so they must be filled before the list is drawn. With a null context, the maps stay empty and
 * the contract and status labels resolve to no text.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.base.CommonAdapter;
import com.huawei.allianceapp.adapter.base.CommonViewHolder;
import com.huawei.allianceapp.beans.metadata.OrderInfoForRsp;
import com.huawei.allianceapp.utils.CurrencyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 充值记录适配器
 */
public class OrderListAdapter extends CommonAdapter<OrderInfoForRsp> {
    private static final String TAG = "OrderListAdapter";
    /**
     * Maps a status code to its display name, filled by initData from R.array.array_order_status.
     */
    public SparseArray<String> statusNames = new SparseArray<>();
    /**
     * Status codes matched by index to the entries of both status resource arrays, so each array
     * needs at least 13 entries. Code 10 has no entry here.
     */
    public static Integer[] statusCodes = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14};
    /**
     * Maps a status code to a color from R.array.array_order_statue_textcolor. Contract type names
     * follow, keyed 1, 3, 5 and 6.
     */
    public SparseIntArray statusColors = new SparseIntArray();
    /**
     * 订单合同类型
     */
    public Map<Integer, String> contractTypes = new HashMap<>();

    /**
     * 构造函数
     *
     * @param context context
     * @param items 数据集
     */
    public OrderListAdapter(Context context, List<OrderInfoForRsp> items) {
        this(context, R.layout.item_activity_rechargerecord, items);
        // The delegated constructor has already run initData, so it runs twice on this path. The
        // status puts overwrite the same keys, and the empty-map check skips refilling the
        // contract types.
        initData(context);
    }

    /**
     * Calls initData after super, so the field initializers have already created the maps it
     * fills.
     */
    public OrderListAdapter(Context context, int layoutId, List<OrderInfoForRsp> items) {
        super(context, layoutId, items);
        initData(context);
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, int position) {
        OrderInfoForRsp orderInfo = getItem(position);

        TextView money = (TextView) holder.findView(R.id.money);
        TextView currency = (TextView) holder.findView(R.id.currency);

        // The price is formatted once here and either shown as is or wrapped with a symbol below.
        String moneyStr = StringUtils.formatPrice(orderInfo.getMoney());
        String currencyTypeName = orderInfo.getCurrency();
        // Currencies that CurrencyUtil marks with isYxqCurrency show their name in the separate
        // currency view and keep the bare amount.
        if (CurrencyUtil.isYxqCurrency(currencyTypeName)) {
            currency.setVisibility(View.VISIBLE);
            currency.setText(CurrencyUtil.getCurrencyName(currency.getContext(), currencyTypeName));
        } else {
            // Other currencies hide the currency view and put the symbol in front of the
            // R.string.money_format pattern, which is then filled with the formatted price.
            currency.setVisibility(View.GONE);
            String moneyFormat = money.getContext().getResources().getString(R.string.money_format);
            String moneyFormatStr = CurrencyUtil.getCurrencySymbol(money.getContext(), currencyTypeName) + moneyFormat;
            // Locale.ENGLISH fixes the locale used by String.format, so the result does not depend
            // on the device language.
            moneyStr = String.format(Locale.ENGLISH, moneyFormatStr, moneyStr);
        }
        money.setText(moneyStr);

        ImageView moneyTypeIcon = (ImageView) holder.findView(R.id.money_type_icon);
        TextView wareName = (TextView) holder.findView(R.id.wareName);
        TextView createTime = (TextView) holder.findView(R.id.createTime);
        wareName.setText(orderInfo.getWareName());
        // The product id picks the icon through setWareIcon.
        setWareIcon(orderInfo.getWareId(), moneyTypeIcon);
        // Keeps only the first ten characters of the creation time. A value shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        createTime.setText(orderInfo.getCreateTime().substring(0, 10).trim());

        // 显示合同类型
        int contractType = orderInfo.getContractType();
        TextView contract = (TextView) holder.findView(R.id.contractType);
        // Only types 1, 3, 5 and 6 have names. Zero, negative or unknown types get an empty label,
        // so a recycled row does not keep the previous text.
        if (contractTypes != null && contractType > 0 && contractTypes.containsKey(contractType)) {
            contract.setText(contractTypes.get(contractType));
        } else {
            contract.setText("");
        }

        int statusType = orderInfo.getStatus();
        // For a positive code, the name lookup and a description stored as the view tag are done
        // together. A code missing from statusNames yields a null name.
        if (statusNames != null && statusType > 0) {
            // Logs every bound status at error level, including codes that have no name.
            AlianceAppLog.logError(TAG, " status " + statusNames.get(statusType) + "  statusType = " +statusType);
            holder.findView(R.id.status).setTag(" status " + statusNames.get(statusType) + "  statusType = " +statusType);
            ((TextView) holder.findView(R.id.status)).setText(statusNames.get(statusType));
        } else {
            ((TextView) holder.findView(R.id.status)).setText("");
        }
    }




    /**
     * 初始化资源文件数据
     *
     * @param context 上下文对象
     */
    public final void initData(Context context) {
        // Without a context no resources can be read, so the maps stay as they are and rows get no
        // contract or status names.
        if (context == null) {
            AlianceAppLog.logDebug(TAG, "initData context is null");
            return;
        }
        Resources resource = context.getResources();
        String[] statusNameArray = resource.getStringArray(R.array.array_order_status);
        int[] colorStringArray = resource.getIntArray(R.array.array_order_statue_textcolor);
        // The maps are public and may be nulled from outside, so they are recreated before being
        // filled.
        if (null == statusColors) {
            statusColors = new SparseIntArray();
        }

        if (null == statusNames) {
            statusNames = new SparseArray<>();
        }

        // Pairs statusCodes[i] with entry i of each array. For example, i = 9 stores the code 11
        // with the tenth name and color, because 10 is skipped.
        for (int i = 0; i < statusCodes.length; i++) {
            statusColors.put(statusCodes[i], colorStringArray[i]);
            statusNames.put(statusCodes[i], statusNameArray[i]);
        }

        // 初始化合同类型数据
        if (contractTypes.size() == 0) {
            // The empty-map check skips refilling when initData runs again, as it does through the
            // two-argument constructor.
            contractTypes.put(1, context.getString(R.string.cash_recharge));
            contractTypes.put(3, context.getString(R.string.resource_replacement));
            contractTypes.put(5, context.getString(R.string.pure_largess));
            contractTypes.put(6, context.getString(R.string.consumption_rebate));
        }
    }

    /**
     * 根据产品ID设置图标
     *
     * @param wareId 产品ID
     * @param icon   icon对象
     */
    public final void setWareIcon(int wareId, ImageView icon) {
        // A null icon view is ignored instead of failing.
        if (icon == null) {
            return;
        }
        // Product ids 26 and 29 have dedicated icons, and every other id falls back to the general
        // promotion icon.
        switch (wareId) {
            case 26:
                icon.setImageResource(R.drawable.fund_appmarket_promot);
                break;
            case 29:
                icon.setImageResource(R.drawable.fund_paid_impression);
                break;
            default:
                icon.setImageResource(R.drawable.fund_general_promot);
                break;
        }
    }

}
