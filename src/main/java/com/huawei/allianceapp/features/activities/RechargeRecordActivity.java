/*
 * Shows a paged list of orders fetched through OpenGwHandler.requestSync and lets the user narrow
 * it by a date range and by sets of filter toggles. onCreate sends the first page request.
 * loadOrders builds the query through buildOrderRequest from the shared filter lists, the dates,
 * signPartys and the paging counters, then runs it on the network executor. On the UI thread it
 * either replaces or extends the orders list depending on refreshFlag. Toggle changes flow through
 * onCheckedChanged into filterConditions, which maps each toggle id to the list it edits and the
 * value it adds. Confirming either popup resets paging to record 1 and sets refreshFlag before
 * reloading, and scrolling to the bottom requests the next page while no load is in flight.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.ui.widget.DoubleDatePickWindows;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.adapter.OrderListAdapter;
import com.huawei.allianceapp.beans.http.DeveloperGetOrderListReq;
import com.huawei.allianceapp.beans.http.DeveloperGetOrderListRsp;
import com.huawei.allianceapp.beans.metadata.CustomPopupWindow;
import com.huawei.allianceapp.beans.metadata.OrderInfoForRsp;
import com.huawei.allianceapp.beans.metadata.RechargeRecordFilterCondition;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseSecondActivity
        implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        AbsListView.OnScrollListener {

    /**
     * 日期icon
     */
    @BindView(R2.id.date)
    ImageView date;

    /**
     * 筛选icon
     */
    @BindView(R2.id.triangle_filter)
    ImageView triangleFilter;

    /**
     * 筛选
     */
    @BindView(R2.id.filter)
    TextView filter;

    /**
     * 起始时间
     */
    private String startDate;

    /**
     * 结束时间
     */
    private String endDate;

    /**
     * 时间
     */
    @BindView(R2.id.time)
    TextView time;

    /**
     * 记录列表
     */
    @BindView(R2.id.orderList)
    ListView listView;

    /**
     * 筛选弹框
     */
    private CustomPopupWindow filterPopup;

    /**
     * 时间弹框
     */
    private DoubleDatePickWindows datePopup;

    /**
     * 加载结束标识
     */
    private boolean loadFinishFlag = true;

    /**
     * 进度条
     */
    @BindView(R2.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * 视图更新底部
     */
    private View loadingFooter;

    /**
     * 显示列表总数量
     */
    private int totalCount;

    /**
     * 最后一个元素序号
     */
    private int lastVisibleItem;

    /**
     * 显示列表总数量
     */
    private int totalItemCount;

    /**
     * 排序方式
     */
    private int sortType;

    /**
     * 起始记录
     */
    private int fromRecCount;

    /**
     * 最大记录数
     */
    private int maxReqCount;

    /**
     * 签约方
     */
    private int signPartys;

    /**
     * 刷新标识
     */
    private boolean refreshFlag = true;

    /**
     * 最近一次请求序号
     */
    private int requestSeq;

    /**
     * 无充值
     */
    @BindView(R2.id.recharge_no_data)
    View rechargeNoData;

    /**
     * 订单列表
     */
    private List<OrderInfoForRsp> orders;

    /**
     * Adapter
     */
    private OrderListAdapter orderAdapter;

    /**
     * 未选中时间时默认值
     */
    private int unsetValue = 1000;

    /**
     * 起始时间—年
     */
    private int startYear = unsetValue;

    /**
     * 起始时间—月
     */
    private int startMonth = unsetValue;

    /**
     * 起始时间—日
     */
    private int startDay = unsetValue;

    /**
     * 结束时间—年
     */
    private int endYear = unsetValue;

    /**
     * 结束时间—月
     */
    private int endMonth = unsetValue;

    /**
     * 结束时间—日
     */
    private int endDay = unsetValue;

    /**
     * 购买方式
     */
    private List<String> purchaseTypes = new ArrayList<>();

    /**
     * 合同类型：
     */
    private List<String> contractTypes = new ArrayList<>();

    /**
     * 交易类型：
     */
    private List<String> financialTypes = new ArrayList<>();

    /**
     * 开票状态：
     */
    private List<String> receiptStatuses = new ArrayList<>();

    /**
     * 交易状态：
     */
    private List<String> statuses = new ArrayList<>();

    /**
     * 使用去向（签约方为2时）
     */
    private List<String> useWareIds = new ArrayList<>();

    /**
     * 使用去向（其他签约方）
     */
    private List<String> useWareIdsOther = new ArrayList<>();

    /**
     * 控件id，及控件对应的condition（ConditionIds, changedConditionId）
     */
    private Map<Integer, RechargeRecordFilterCondition> filterConditions = new HashMap<>();

    /**
     * A fixed page identifier for this screen; it does not depend on any state.
     */
    @NonNull
    @Override
    public String getPageId() {
        return "balance.rechargeRecord";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        // Filled before any toggle can fire onCheckedChanged, which looks up conditions in this
        // map.
        initFilterConditions();
        // Kept for reuse. It is attached while a next page loads and removed when that response
        // arrives.
        loadingFooter = getLayoutInflater().inflate(R.layout.list_loading_footer, null);
        // Binding must come before setLoading and the listener setup below, because both use the
        // bound views.
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.account_recharge_record));
        // signPartys decides which filter sections the popup shows and which fields
        // buildOrderRequest sends. The value 2 takes its own branch in both places.
        signPartys = getIntExtra2("signPartys");
        sortType = 0;
        // Record numbers start at 1 and pages hold 20 records. onScrollStateChanged advances
        // fromRecCount by maxReqCount.
        fromRecCount = 1;
        maxReqCount = 20;
        setLoading(true);

        // refreshFlag starts true, so this first load replaces the list rather than appending to
        // it.
        if (refreshFlag) {
            loadOrders(signPartys, fromRecCount);
        }

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops any popup still held, so none stays shown after the activity is
        // destroyed.
        if (null != filterPopup) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        if (null != datePopup) {
            datePopup.dismiss();
            datePopup = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlianceAppLog.e("RechargeRecordActivity", " click item flag :   " + view.getTag());
        // 加载中的底部布局也可被点击，其位置不在列表内
        if (orders != null && position >= 0 && position < orders.size()) {
            // Opens the detail screen for the tapped order, passing its order id and the current
            // signPartys.
            Intent intent = new Intent();
            intent.setClass(this, OrderInfoActivity.class);
            intent.putExtra("orderId", orders.get(position).getOrderId());
            intent.putExtra("signPartys", signPartys);
            startActivity(intent);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 计算最后可见条目的索引
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        // While the loading footer is attached, this count includes it, because the list counts
        // footer views as items.
        this.totalItemCount = totalItemCount;
        AlianceAppLog.e("RechargeRecordActivity", "onScroll last: " + lastVisibleItem + ", total: " + this.totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // lastVisibleItem equals totalItemCount only when the last row is on screen. For example,
        // first 15 with 5 visible and 20 total gives 20 == 20, which triggers the checks below
        // once scrolling is idle.
        if (lastVisibleItem == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
            AlianceAppLog.e("RechargeRecordActivity", "onScrollStateChanged loadFinishFlag =" + loadFinishFlag);
            // loadFinishFlag is false while a page request is in flight, which keeps a second page
            // request from overlapping it.
            if (!loadFinishFlag) {
                return;
            }
            // 如果剩余记录不足也不发送请求
            if (fromRecCount + maxReqCount > totalCount) {
                // Example with totalCount 45: from 1, since 21 <= 45, it moves to 21. From 21,
                // since 41 <= 45, it moves to 41 and loads the last five records. From 41, 61 >
                // 45, so no further request is sent.
                return;
            }
            // 加载还需要重新请求数据
            fromRecCount += maxReqCount;
            AlianceAppLog.e("RechargeRecordActivity", "onScrollStateChanged fromRecCount:" + fromRecCount);
            // Set back to true in onPostExecute of the matching response. The footer added next
            // stays visible until then.
            loadFinishFlag = false;
            listView.addFooterView(loadingFooter);
            loadOrders(signPartys, fromRecCount);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle in the popup has this activity as its listener. A toggle whose id has no
        // entry in the map changes nothing.
        RechargeRecordFilterCondition condition = filterConditions.get(buttonView.getId());
        if (condition != null) {
            updateCondition(isChecked, condition.getSelectedConditionIds(), condition.getChangedConditionId());
        }
    }

    @OnClick({R2.id.llyout_date, R2.id.llyout_filter})
    void onClick(View v) {
        // The date and filter bars highlight their icon or label and then open the matching popup.
        // Each popup's dismiss listener restores the normal look.
        switch (v.getId()) {
            case R2.id.llyout_date:
                date.setBackground(getResources().getDrawable(R.mipmap.date2));
                showDatePicker();
                break;
            case R2.id.llyout_filter:
                filter.setTextColor(getResources().getColor(R.color.color_text_tab_select, null));
                triangleFilter.setBackground(getResources().getDrawable(R.drawable.ic_filter_pressed, null));
                showFilterPopup();
                break;
            default:
                break;
        }
    }

    private void loadOrders(final int signPartys, final int fromRecCount) {
        // Only the UI thread touches requestSeq, both here and in onPostExecute. Each call takes a
        // new number so the response check below can tell the latest request apart.
        final int requestId = ++requestSeq;
        new AsyncTask<Map<String, Object>, Void, DeveloperGetOrderListRsp>() {
            @Override
            protected DeveloperGetOrderListRsp doInBackground(Map<String, Object>... params) {
                String method = "OpenOther.Delegate.OpenTrade_Developer_getOrderList";

                // The map from buildOrderRequest arrives as params[0]. The call blocks this
                // background thread, and a null result is handled in onPostExecute.
                return OpenGwHandler.requestSync(getApplicationContext(), method, params[0], DeveloperGetOrderListRsp.class);
            }

            @Override
            protected void onPostExecute(DeveloperGetOrderListRsp rsp) {
                // A response to an older request is ignored once a newer one has been sent.
                if (requestId != requestSeq) {
                    return;
                }
                // Cleared even when rsp is null, so a failed response does not block later scroll
                // paging.
                loadFinishFlag = true;
                // setLoading(false) makes the list visible, so it must run before the count check,
                // which may swap in the no-data view instead.
                setLoading(false);

                if (rsp != null) {
                    // A zero retCount hides the list and shows the no-data view. A null rsp keeps
                    // the visibility set by setLoading(false).
                    if (rsp.getRetCount() == 0) {
                        rechargeNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        rechargeNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                }

                // Without refreshFlag the new page goes onto the existing list; with it, the
                // response replaces the list.
                if (!isRefreshing()) {
                    // 若是加载状态，先移除加载布局
                    listView.removeFooterView(loadingFooter);
                    // 再加载列表
                    if (isValidResponse(rsp)) {
                        // totalCount comes from each valid response and bounds the paging check in
                        // onScrollStateChanged.
                        totalCount = rsp.getTotalCount();
                        orders.addAll(rsp.getOrderList());
                    }
                } else {
                    // 刷新则更换原有列表
                    listView.removeFooterView(loadingFooter);
                    if (isValidResponse(rsp)) {
                        totalCount = rsp.getTotalCount();
                        orders = rsp.getOrderList();
                    }
                    // Cleared after every refresh, whether its response was valid or not, so the
                    // next scroll-triggered page appends.
                    refreshFlag = false;
                }

                // 显示更新
                if (orderAdapter != null) {
                    orderAdapter.setItems(orders);
                } else {
                    orderAdapter = new OrderListAdapter(RechargeRecordActivity.this, orders);
                    listView.setAdapter(orderAdapter);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK),
                buildOrderRequest(signPartys, fromRecCount));
    }

    private boolean isValidResponse(DeveloperGetOrderListRsp rsp) {
        // Only a non-null response with a non-null order list counts as valid; retCount is not
        // checked here.
        return rsp != null && rsp.getOrderList() != null;
    }

    /**
     * Builds a single-entry map whose "request" value carries the paging values, a sort on
     * createTime using sortType, and only the filters that are currently set.
     */
    private Map<String, Object> buildOrderRequest(int signPartys, int fromRecCount) {
        DeveloperGetOrderListReq req = new DeveloperGetOrderListReq();
        req.setSortType(sortType);
        req.setSortField("createTime");
        req.setServiceName("HuaweiDeveloper");
        req.setFromRecCount(fromRecCount);
        req.setMaxReqCount(maxReqCount);

        List<Integer> signPartyList = new ArrayList<>();
        // The request takes a list, so the single signPartys value is wrapped in one.
        signPartyList.add(signPartys);
        req.setSignPartys(signPartyList);

        if (isNotEmpty(startDate)) {
            // The start date gets the start of the day and the end date the end of the day, both
            // at a fixed +0800 offset, so a range whose two dates are equal covers that whole day.
            req.setFromCreateTime(startDate + "T00:00:00+0800");
        }
        if (isNotEmpty(endDate)) {
            req.setToCreateTime(endDate + "T23:59:59+0800");
        }
        // Contract, receipt and status filters are sent for every signPartys. Empty lists are left
        // unset rather than sent empty.
        if (isListNotEmpty(contractTypes)) {
            req.setContractType(contractTypes);
        }
        if (isListNotEmpty(receiptStatuses)) {
            req.setReceiptStatus(receiptStatuses);
        }
        if (isListNotEmpty(statuses)) {
            req.setStatus(statuses);
        }

        // For signPartys 2, status 2 is sent when no status is chosen, and the use filter comes
        // from useWareIds. Other values send purchase and financial types and useWareIdsOther
        // instead, matching the sections showFilterPopup shows for each case.
        if (signPartys == 2) {
            if (!isListNotEmpty(statuses)) {
                List<String> statusList = new ArrayList<>();
                statusList.add("2");
                req.setStatus(statusList);
            }

            if (isListNotEmpty(useWareIds)) {
                req.setWareId(useWareIds);
            }
        } else {
            if (isListNotEmpty(purchaseTypes)) {
                req.setPurchaseType(purchaseTypes);
            }

            if (isListNotEmpty(financialTypes)) {
                req.setFinancialType(financialTypes);
            }

            if (isListNotEmpty(useWareIdsOther)) {
                req.setWareId(useWareIdsOther);
            }
        }

        Map<String, Object> request = new HashMap<>(1);
        request.put("request", req);
        return request;
    }

    private boolean isNotEmpty(String value) {
        // Both null and the empty string count as unset.
        if (value != null && !"".equals(value)) {
            return true;
        }
        return false;
    }

    private boolean isListNotEmpty(List list) {
        // Both null and size zero count as empty. The raw List parameter accepts any element type.
        if (list != null && list.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Replaces each start or end field still holding unsetValue (1000) with today's value and
     * leaves fields that are already set alone. Calendar.MONTH is zero-based, so January is stored
     * as 0.
     */
    private void updateDateFields(Calendar now) {
        if (unsetValue == startYear) {
            startYear = now.get(Calendar.YEAR);
        }
        if (unsetValue == startMonth) {
            startMonth = now.get(Calendar.MONTH);
        }
        if (unsetValue == startDay) {
            startDay = now.get(Calendar.DAY_OF_MONTH);
        }
        if (unsetValue == endYear) {
            endYear = now.get(Calendar.YEAR);
        }
        if (unsetValue == endMonth) {
            endMonth = now.get(Calendar.MONTH);
        }
        if (unsetValue == endDay) {
            endDay = now.get(Calendar.DAY_OF_MONTH);
        }
    }

    private void updateCondition(boolean isChecked, List<String> filterParams, String changed) {
        // Checking adds the value, and unchecking removes one occurrence of it through
        // List.remove(Object). The list mirrors the checked toggles as long as each check is
        // paired with one uncheck.
        if (isChecked) {
            filterParams.add(changed);
        } else {
            filterParams.remove(changed);
        }
    }

    /**
     * A new date popup replaces the field on every call. Both callbacks restart from record 1
     * with refreshFlag set, so the response replaces the list instead of appending to it.
     */
    private void showDatePicker() {
        Calendar instance = Calendar.getInstance();
        updateDateFields(instance);

        datePopup = new DoubleDatePickWindows(this);
        datePopup.setCallback(new DoubleDatePickWindows.DatePicketCallback() {
            @Override
            public void onConfirm(Calendar start, Calendar end) {
                // Stored as yyyy-MM-dd; buildOrderRequest adds the time of day and the offset.
                startDate = TimeUtil.formatDate(start.getTime(), "yyyy-MM-dd");
                endDate = TimeUtil.formatDate(end.getTime(), "yyyy-MM-dd");
                time.setVisibility(View.VISIBLE);
                time.setText(startDate + getString(R.string.to) + endDate);

                // Dismissing runs the dismiss listener set below, which restores the date icon.
                datePopup.dismiss();

                setLoading(true);
                fromRecCount = 1;
                refreshFlag = true;
                loadOrders(signPartys, fromRecCount);
            }

            @Override
            public void onReset() {
                // Empty strings make buildOrderRequest skip both date bounds.
                startDate = "";
                endDate = "";
                time.setVisibility(View.GONE);

                setLoading(true);
                fromRecCount = 1;
                refreshFlag = true;
                loadOrders(signPartys, fromRecCount);
            }
        });

        datePopup.setBackgroundDrawable(new BitmapDrawable());
        datePopup.setOutsideTouchable(false);
        datePopup.showAtLocation((View) findViewById(R.id.recharge_container), Gravity.BOTTOM, 0, 0);
        // Attached after showAtLocation. It runs on any dismissal, including the one in the
        // confirm callback.
        datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                date.setBackground(getResources().getDrawable(R.mipmap.date1));
            }
        });
    }

    /**
     * Registers each filter toggle id with the list it edits and the value it contributes.
     * filter_use_26 and filter_use_29 feed useWareIds, the list sent for signPartys 2, while the
     * use_tb ids feed useWareIdsOther.
     */
    private void initFilterConditions() {
        initUseConditions();
        filterConditions.put(R2.id.filter_purchase_0, new RechargeRecordFilterCondition(purchaseTypes, "0"));
        filterConditions.put(R2.id.filter_purchase_1, new RechargeRecordFilterCondition(purchaseTypes, "1"));
        filterConditions.put(R2.id.filter_contract_1, new RechargeRecordFilterCondition(contractTypes, "1"));
        filterConditions.put(R2.id.filter_contract_3, new RechargeRecordFilterCondition(contractTypes, "3"));
        filterConditions.put(R2.id.filter_contract_5, new RechargeRecordFilterCondition(contractTypes, "5"));
        filterConditions.put(R2.id.filter_contract_6, new RechargeRecordFilterCondition(contractTypes, "6"));
        filterConditions.put(R2.id.filter_financial_0, new RechargeRecordFilterCondition(financialTypes, "0"));
        filterConditions.put(R2.id.filter_financial_1, new RechargeRecordFilterCondition(financialTypes, "1"));
        filterConditions.put(R2.id.filter_financial_2, new RechargeRecordFilterCondition(financialTypes, "2"));
        filterConditions.put(R2.id.filter_rstatus_1, new RechargeRecordFilterCondition(receiptStatuses, "1"));
        filterConditions.put(R2.id.filter_rstatus_2, new RechargeRecordFilterCondition(receiptStatuses, "2"));
        filterConditions.put(R2.id.filter_rstatus_3, new RechargeRecordFilterCondition(receiptStatuses, "3"));
        filterConditions.put(R2.id.filter_rstatus_4, new RechargeRecordFilterCondition(receiptStatuses, "4"));
        filterConditions.put(R2.id.filter_rstatus_5, new RechargeRecordFilterCondition(receiptStatuses, "5"));
        filterConditions.put(R2.id.filter_status_1, new RechargeRecordFilterCondition(statuses, "1"));
        filterConditions.put(R2.id.filter_status_2, new RechargeRecordFilterCondition(statuses, "2"));
        filterConditions.put(R2.id.filter_status_3, new RechargeRecordFilterCondition(statuses, "3"));
        filterConditions.put(R2.id.filter_status_4, new RechargeRecordFilterCondition(statuses, "4"));
        filterConditions.put(R2.id.filter_status_6, new RechargeRecordFilterCondition(statuses, "6"));
        filterConditions.put(R2.id.filter_status_7, new RechargeRecordFilterCondition(statuses, "7"));
        filterConditions.put(R2.id.filter_status_8, new RechargeRecordFilterCondition(statuses, "8"));
        filterConditions.put(R2.id.filter_status_11, new RechargeRecordFilterCondition(statuses, "11"));
        filterConditions.put(R2.id.filter_status_12, new RechargeRecordFilterCondition(statuses, "12"));
        filterConditions.put(R2.id.filter_status_13, new RechargeRecordFilterCondition(statuses, "13"));
        filterConditions.put(R2.id.filter_status_14, new RechargeRecordFilterCondition(statuses, "14"));

        filterConditions.put(R2.id.filter_use_26, new RechargeRecordFilterCondition(useWareIds, "26"));
        filterConditions.put(R2.id.filter_use_29, new RechargeRecordFilterCondition(useWareIds, "29"));
    }

    /**
     *   消费去向
     */
    private void initUseConditions() {
        // Each use toggle contributes the number in its id, as a string, to useWareIdsOther.
        filterConditions.put(R2.id.use_tb_1, new RechargeRecordFilterCondition(useWareIdsOther, "1"));
        filterConditions.put(R2.id.use_tb_2, new RechargeRecordFilterCondition(useWareIdsOther, "2"));
        filterConditions.put(R2.id.use_tb_3, new RechargeRecordFilterCondition(useWareIdsOther, "3"));
        filterConditions.put(R2.id.use_tb_4, new RechargeRecordFilterCondition(useWareIdsOther, "4"));
        filterConditions.put(R2.id.use_tb_5, new RechargeRecordFilterCondition(useWareIdsOther, "5"));
        filterConditions.put(R2.id.use_tb_6, new RechargeRecordFilterCondition(useWareIdsOther, "6"));
        filterConditions.put(R2.id.use_tb_7, new RechargeRecordFilterCondition(useWareIdsOther, "7"));
        filterConditions.put(R2.id.use_tb_8, new RechargeRecordFilterCondition(useWareIdsOther, "8"));
        filterConditions.put(R2.id.use_tb_9, new RechargeRecordFilterCondition(useWareIdsOther, "9"));
        filterConditions.put(R2.id.use_tb_11, new RechargeRecordFilterCondition(useWareIdsOther, "11"));
        filterConditions.put(R2.id.use_tb_12, new RechargeRecordFilterCondition(useWareIdsOther, "12"));
        filterConditions.put(R2.id.use_tb_13, new RechargeRecordFilterCondition(useWareIdsOther, "13"));
        filterConditions.put(R2.id.use_tb_14, new RechargeRecordFilterCondition(useWareIdsOther, "14"));
        filterConditions.put(R2.id.use_tb_15, new RechargeRecordFilterCondition(useWareIdsOther, "15"));
        filterConditions.put(R2.id.use_tb_16, new RechargeRecordFilterCondition(useWareIdsOther, "16"));
        filterConditions.put(R2.id.use_tb_17, new RechargeRecordFilterCondition(useWareIdsOther, "17"));
        filterConditions.put(R2.id.use_tb_18, new RechargeRecordFilterCondition(useWareIdsOther, "18"));
        filterConditions.put(R2.id.use_tb_19, new RechargeRecordFilterCondition(useWareIdsOther, "19"));
        filterConditions.put(R2.id.use_tb_20, new RechargeRecordFilterCondition(useWareIdsOther, "20"));
        filterConditions.put(R2.id.use_tb_21, new RechargeRecordFilterCondition(useWareIdsOther, "21"));
        filterConditions.put(R2.id.use_tb_22, new RechargeRecordFilterCondition(useWareIdsOther, "22"));
        filterConditions.put(R2.id.use_tb_23, new RechargeRecordFilterCondition(useWareIdsOther, "23"));
        filterConditions.put(R2.id.use_tb_24, new RechargeRecordFilterCondition(useWareIdsOther, "24"));
        filterConditions.put(R2.id.use_tb_25, new RechargeRecordFilterCondition(useWareIdsOther, "25"));
        filterConditions.put(R2.id.use_tb_26, new RechargeRecordFilterCondition(useWareIdsOther, "26"));
        filterConditions.put(R2.id.use_tb_27, new RechargeRecordFilterCondition(useWareIdsOther, "27"));
        filterConditions.put(R2.id.use_tb_28, new RechargeRecordFilterCondition(useWareIdsOther, "28"));
        filterConditions.put(R2.id.use_tb_29, new RechargeRecordFilterCondition(useWareIdsOther, "29"));
        filterConditions.put(R2.id.use_tb_30, new RechargeRecordFilterCondition(useWareIdsOther, "30"));
    }

    private void showFilterPopup() {
        // A fresh layout and holder are inflated on each call, and the listeners below are
        // attached to this new set of views.
        final View popView = View.inflate(this, R.layout.popupwindow_filter, null);
        FilterViewHolder filterViewHolder = new FilterViewHolder(popView);

        // 签约方为2时，隐藏部分筛选项
        if (signPartys == 2) {
            filterViewHolder.ppFilterFinancial.setVisibility(View.GONE);
            filterViewHolder.ppFilterPurchase.setVisibility(View.GONE);
            filterViewHolder.mFilterByAccount.setVisibility(View.GONE);
            filterViewHolder.ppFilterUse.setVisibility(View.VISIBLE);
        } else {
            // For signPartys other than 2, the account, purchase and financial sections are shown
            // and the use section is hidden.
            filterViewHolder.ppFilterFinancial.setVisibility(View.VISIBLE);
            filterViewHolder.ppFilterPurchase.setVisibility(View.VISIBLE);
            filterViewHolder.mFilterByAccount.setVisibility(View.VISIBLE);
            filterViewHolder.ppFilterUse.setVisibility(View.GONE);
        }

        // The toggles that report changes to this activity. Reset walks the same array to uncheck
        // them.
        final ToggleButton[] buttonArray = {
                filterViewHolder.filterPurchase0, filterViewHolder.filterPurchase1,
                filterViewHolder.filterContract3, filterViewHolder.filterContract1,
                filterViewHolder.filterContract5, filterViewHolder.filterContract6,
                filterViewHolder.filterFinancial0, filterViewHolder.filterFinancial1, filterViewHolder.filterFinancial2,
                filterViewHolder.filterRstatus5, filterViewHolder.filterRstatus1, filterViewHolder.filterRstatus2,
                filterViewHolder.filterRstatus3, filterViewHolder.filterRstatus4,
                filterViewHolder.filterStatus1, filterViewHolder.filterStatus2, filterViewHolder.filterStatus3,
                filterViewHolder.filterStatus4, filterViewHolder.filterStatus13, filterViewHolder.filterStatus6,
                filterViewHolder.filterStatus7, filterViewHolder.filterStatus8, filterViewHolder.filterStatus12,
                filterViewHolder.filterStatus14,
                filterViewHolder.filterStatus11,
                filterViewHolder.filterPurchase0, filterViewHolder.filterPurchase1,
                filterViewHolder.filterUse26, filterViewHolder.filterUse29,
                filterViewHolder.useTb1, filterViewHolder.useTb2, filterViewHolder.useTb3, filterViewHolder.useTb4,
                filterViewHolder.useTb5, filterViewHolder.useTb6, filterViewHolder.useTb7, filterViewHolder.useTb8,
                filterViewHolder.useTb9, filterViewHolder.useTb11, filterViewHolder.useTb12, filterViewHolder.useTb13,
                filterViewHolder.useTb14, filterViewHolder.useTb15, filterViewHolder.useTb16, filterViewHolder.useTb17,
                filterViewHolder.useTb18, filterViewHolder.useTb19, filterViewHolder.useTb20, filterViewHolder.useTb21,
                filterViewHolder.useTb22, filterViewHolder.useTb23, filterViewHolder.useTb24, filterViewHolder.useTb25,
                filterViewHolder.useTb26, filterViewHolder.useTb27, filterViewHolder.useTb28, filterViewHolder.useTb29,
                filterViewHolder.useTb30
        };

        for (ToggleButton toggleButton : buttonArray) {
            toggleButton.setOnCheckedChangeListener(this);
        }

        // Reset empties five of the filter lists directly and then unchecks every checked toggle.
        // Each uncheck calls onCheckedChanged, which removes that toggle's value from its list,
        // and that includes the use lists.
        filterViewHolder.filterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseTypes.clear();
                contractTypes.clear();
                financialTypes.clear();
                receiptStatuses.clear();
                statuses.clear();
                for (ToggleButton button : buttonArray) {
                    if (button.isChecked()) {
                        button.setChecked(false);
                    }
                }
            }
        });

        // Confirm closes the popup and reloads from record 1 as a refresh, using the filter lists
        // as they stand.
        filterViewHolder.filterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopup.dismiss();

                setLoading(true);
                fromRecCount = 1;
                refreshFlag = true;
                loadOrders(signPartys, fromRecCount);
            }
        });

        // The popup window is created on the first call only and reused after that.
        if (filterPopup == null) {
            filterPopup = new CustomPopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(false);
        filterPopup.showAsDropDown(findViewById(R.id.action_bar_container));
        // Whenever the popup closes, the filter label and icon go back to their normal look.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filter.setTextColor(getResources().getColor(R.color.color_text_all_product));
                triangleFilter.setBackground(getResources().getDrawable(R.drawable.ic_filter_normal, null));
            }
        });
    }

    /**
     * Loading hides both the list and the no-data view and shows the progress bar. Ending it shows
     * the list and leaves the no-data view to onPostExecute.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            rechargeNoData.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isRefreshing() {
        // Read by onPostExecute to choose between replacing and appending.
        return refreshFlag;
    }

    /**
     * Holds the filter popup's views. ButterKnife fills its fields from the inflated layout in the
     * constructor, and the binding class clears them on unbind.
     */
    static class FilterViewHolder {
        @BindView(R2.id.filter_purchase_0)
        ToggleButton filterPurchase0;

        @BindView(R2.id.filter_purchase_1)
        ToggleButton filterPurchase1;

        @BindView(R2.id.filter_contract_3)
        ToggleButton filterContract3;

        @BindView(R2.id.filter_contract_1)
        ToggleButton filterContract1;

        @BindView(R2.id.filter_contract_5)
        ToggleButton filterContract5;

        @BindView(R2.id.filter_contract_6)
        ToggleButton filterContract6;

        @BindView(R2.id.filter_financial_0)
        ToggleButton filterFinancial0;

        @BindView(R2.id.filter_financial_1)
        ToggleButton filterFinancial1;

        @BindView(R2.id.filter_financial_2)
        ToggleButton filterFinancial2;

        @BindView(R2.id.filter_rstatus_5)
        ToggleButton filterRstatus5;

        @BindView(R2.id.filter_rstatus_1)
        ToggleButton filterRstatus1;

        @BindView(R2.id.filter_rstatus_2)
        ToggleButton filterRstatus2;

        @BindView(R2.id.filter_rstatus_3)
        ToggleButton filterRstatus3;

        @BindView(R2.id.filter_rstatus_4)
        ToggleButton filterRstatus4;

        @BindView(R2.id.filter_status_1)
        ToggleButton filterStatus1;

        @BindView(R2.id.filter_status_2)
        ToggleButton filterStatus2;

        @BindView(R2.id.filter_status_3)
        ToggleButton filterStatus3;

        @BindView(R2.id.filter_status_4)
        ToggleButton filterStatus4;

        @BindView(R2.id.filter_status_6)
        ToggleButton filterStatus6;

        @BindView(R2.id.filter_status_7)
        ToggleButton filterStatus7;

        @BindView(R2.id.filter_status_8)
        ToggleButton filterStatus8;

        @BindView(R2.id.filter_status_11)
        ToggleButton filterStatus11;

        @BindView(R2.id.filter_status_12)
        ToggleButton filterStatus12;

        @BindView(R2.id.filter_status_13)
        ToggleButton filterStatus13;

        @BindView(R2.id.filter_status_14)
        ToggleButton filterStatus14;

        @BindView(R2.id.filter_use_26)
        ToggleButton filterUse26;

        @BindView(R2.id.filter_use_29)
        ToggleButton filterUse29;

        /**
         * 重置
         */
        @BindView(R2.id.filter_reset)
        Button filterReset;

        /**
         * 确定
         */
        @BindView(R2.id.filter_ok)
        Button filterOk;

        /**
         * 交易类型
         */
        @BindView(R2.id.pp_filter_financial)
        LinearLayout ppFilterFinancial;

        /**
         * 购买方式
         */
        @BindView(R2.id.pp_filter_purchase)
        LinearLayout ppFilterPurchase;

        /**
         * 使用去向
         */
        @BindView(R2.id.pp_filter_use)
        LinearLayout ppFilterUse;

        /**
         * 充值使用去向划分为按账户分摊
         */
        @BindView(R2.id.pp_filter_recharge_use_by_account)
        LinearLayout mFilterByAccount;

        @BindView(R2.id.use_tb_26)
        ToggleButton useTb26;

        @BindView(R2.id.use_tb_29)
        ToggleButton useTb29;

        @BindView(R2.id.use_tb_30)
        ToggleButton useTb30;

        @BindView(R2.id.use_tb_1)
        ToggleButton useTb1;

        @BindView(R2.id.use_tb_2)
        ToggleButton useTb2;

        @BindView(R2.id.use_tb_3)
        ToggleButton useTb3;

        @BindView(R2.id.use_tb_4)
        ToggleButton useTb4;

        @BindView(R2.id.use_tb_5)
        ToggleButton useTb5;

        @BindView(R2.id.use_tb_6)
        ToggleButton useTb6;

        @BindView(R2.id.use_tb_7)
        ToggleButton useTb7;

        @BindView(R2.id.use_tb_8)
        ToggleButton useTb8;

        @BindView(R2.id.use_tb_9)
        ToggleButton useTb9;

        @BindView(R2.id.use_tb_11)
        ToggleButton useTb11;

        @BindView(R2.id.use_tb_12)
        ToggleButton useTb12;

        @BindView(R2.id.use_tb_13)
        ToggleButton useTb13;

        @BindView(R2.id.use_tb_14)
        ToggleButton useTb14;

        @BindView(R2.id.use_tb_15)
        ToggleButton useTb15;

        @BindView(R2.id.use_tb_16)
        ToggleButton useTb16;

        @BindView(R2.id.use_tb_17)
        ToggleButton useTb17;

        @BindView(R2.id.use_tb_18)
        ToggleButton useTb18;

        @BindView(R2.id.use_tb_19)
        ToggleButton useTb19;

        @BindView(R2.id.use_tb_20)
        ToggleButton useTb20;

        @BindView(R2.id.use_tb_21)
        ToggleButton useTb21;

        @BindView(R2.id.use_tb_22)
        ToggleButton useTb22;

        @BindView(R2.id.use_tb_23)
        ToggleButton useTb23;

        @BindView(R2.id.use_tb_24)
        ToggleButton useTb24;

        @BindView(R2.id.use_tb_25)
        ToggleButton useTb25;

        @BindView(R2.id.use_tb_27)
        ToggleButton useTb27;

        @BindView(R2.id.use_tb_28)
        ToggleButton useTb28;

        public FilterViewHolder(View view) {
            // Each annotated id must exist in the passed view, or binding fails.
            ButterKnife.bind(this, view);
        }
    }
}
