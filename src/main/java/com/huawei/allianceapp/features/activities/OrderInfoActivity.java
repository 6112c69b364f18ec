/*
 * Shows the details of a single order. onCreate looks up the views, then init checks connectivity,
 * reads the signPartys and orderId extras, loads the status, pay-type and contract-type labels,
 * and shows the progress bar before requestOrderDetail fetches the order on the network thread
 * pool. The response handler runs on the main thread: it stores the order in orderInfo and calls
 * bindOrderInfo, which writes each field into its view. An error code swaps the content for state
 * 3 of the state layout, and no network shows state 5. Tapping the network error page reruns init,
 * so the whole sequence can repeat.
 */
package com.huawei.allianceapp.features.activities;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CurrencyUtils;
import com.huawei.allianceapp.DateFormatUtils;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.adapter.OrderListAdapter;
import com.huawei.allianceapp.beans.http.OrderDetailReq;
import com.huawei.allianceapp.beans.metadata.OrderDetailRsp;
import com.huawei.allianceapp.beans.metadata.OrderInfoForRsp;
import com.huawei.allianceapp.beans.metadata.ReceiptInfo;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Order Infomation Activity.
 *
 */
public class OrderInfoActivity extends BaseSecondActivity {
    /**
     * Status labels indexed by the position of a status in OrderListAdapter.statusCodes; init
     * loads them before the request, so bindOrderInfo can rely on them.
     */
    public String[] orderStatusArray;

    /**
     * Purchase type labels, indexed directly by the order's purchase type code.
     */
    public String[] payTypeArray;

    public TextView orderIdView;

    public TextView statusView;

    public TextView titleView;

    public TextView locationView;

    public TextView postCodeView;

    public TextView contactNameView;

    public TextView cellPhoneView;

    public TextView wareNameView;

    public TextView moneyView;

    public TextView contractTypeView;

    public TextView purchaseTypeView;

    public MultiImageView payingCredentialsView;

    public TextView refusalReasonsView;

    public LinearLayout contentLayout;

    public ProgressBar progressBar;

    public TextView amountTitleView;

    public FrameLayout orderInfoLayout;

    public StateLayout stateLayout;

    public TextView createTimeView;

    public LinearLayout createTimeLayout;

    public TextView endTimeView;

    public LinearLayout endTimeLayout;

    /**
     * Order from the last response that carried no error code; it stays null until then, and
     * bindOrderInfo does nothing while it is null.
     */
    public OrderInfoForRsp orderInfo;

    /**
     * Read from the signPartys extra. A value of 2 gives the flow amount title with no currency.
     * Any other value gives the money title, whose currency placeholder is filled once the order
     * is known.
     */
    public int signPartys;

    // Contract type codes mapped to their display labels.
    public Map<Integer, String> contractTypeMap = new HashMap<>();

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }

    @Override
    public String getPageId() {
        return "balance.rechargeRecord.orderInfo";
    }

    /**
     * initView must run before init, because init writes into the views that initView looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        initView();
        setupActionBar(getString(R.string.order_detail));
        init();
    }

    /**
     * Looks each view up once. The retry listener on the network error page is bound here, so it
     * is attached only once even though init may run many times.
     */
    private void initView() {
        orderIdView = findViewById(R.id.orderId);
        statusView = findViewById(R.id.status);
        titleView = findViewById(R.id.title);
        locationView = findViewById(R.id.location);
        postCodeView = findViewById(R.id.postCode);
        contactNameView = findViewById(R.id.contactName);
        cellPhoneView = findViewById(R.id.cellPhone);
        wareNameView = findViewById(R.id.wareName);
        moneyView = findViewById(R.id.money);
        contractTypeView = findViewById(R.id.contractType);
        purchaseTypeView = findViewById(R.id.purchaseType);
        payingCredentialsView = findViewById(R.id.payingCredentials);
        refusalReasonsView = findViewById(R.id.refusalReasons);
        contentLayout = findViewById(R.id.order_info_ll);
        progressBar = findViewById(R.id.order_info_pb);
        amountTitleView = findViewById(R.id.amount);
        orderInfoLayout = findViewById(R.id.order_info_layout);
        stateLayout = findViewById(R.id.state_layout);
        createTimeView = findViewById(R.id.create_time);
        createTimeLayout = findViewById(R.id.create_time_layout);
        endTimeView = findViewById(R.id.end_time);
        endTimeLayout = findViewById(R.id.end_time_layout);
        findViewById(R.id.net_error_page).setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        init();
    }

    /**
     * Runs on create and on every retry. With no connection it hides the order and shows state 5,
     * and it neither shows the progress bar nor sends a request.
     */
    private void init() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            orderInfoLayout.setVisibility(View.GONE);
            stateLayout.setState(5);
            stateLayout.setVisibility(View.VISIBLE);
            return;
        }
        orderInfoLayout.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.GONE);
        signPartys = getIntExtra2("signPartys");
        if (signPartys == 2) {
            amountTitleView.setText(getString(R.string.transaction_amount_flow));
        } else {
            // The currency is unknown until the order arrives, so the placeholder is filled with
            // an empty string here and replaced in bindOrderInfo.
            amountTitleView.setText(String.format(Locale.ENGLISH, getString(R.string.transaction_amount_money), ""));
        }
        orderStatusArray = getResources().getStringArray(R.array.array_order_status);
        Resources resources = getResources();
        // The map is filled only while it is empty, so a retry that reruns init does not insert
        // the labels again. Codes absent from the map, such as 2 or 4, give a null label in
        // bindOrderInfo.
        if (contractTypeMap.size() == 0) {
            contractTypeMap.put(1, resources.getString(R.string.cash_recharge));
            contractTypeMap.put(3, resources.getString(R.string.resource_replacement));
            contractTypeMap.put(5, resources.getString(R.string.pure_largess));
            contractTypeMap.put(6, resources.getString(R.string.consumption_rebate));
        }
        payTypeArray = getResources().getStringArray(R.array.array_pay_type);
        showLoading(true);
        String orderId = getStringExtra2("orderId");
        requestOrderDetail(orderId);
    }

    /**
     * Builds the request for one order id and runs the blocking gateway call on the network thread
     * pool. When the current team is not owned by the user, the selected team's id is sent as the
     * user id. onPostExecute then handles the result on the main thread.
     */
    public final void requestOrderDetail(String orderId) {
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        req.setServiceName("HuaweiDeveloper");
        if (AccountUtils.isTeamNotOwnedByUser(this)) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(this);
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                req.setUserID(teamBean.getId());
            }
        }
        Map<String, Object> param = new HashMap<String, Object>(1);
        param.put("req", req);
        new AsyncTask<Map<String, Object>, Void, OrderDetailRsp>() {
            @Override
            public OrderDetailRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderDetail", params[0],
                        OrderDetailRsp.class);
            }

            @Override
            public void onPostExecute(OrderDetailRsp rsp) {
                // A response with no error code counts as success. A null response also takes this
                // branch: it hides the progress bar but binds nothing, so the fields keep their
                // earlier text.
                if (rsp == null || rsp.getErrorCode() == null) {
                    orderInfoLayout.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.GONE);
                    showLoading(false);
                    if (rsp != null) {
                        orderInfo = rsp.getOrderInfo();
                        bindOrderInfo();
                    }
                    return;
                }
                // Any error code hides the order and shows state 3; showLoading is not called on
                // this path.
                orderInfoLayout.setVisibility(View.GONE);
                stateLayout.setState(3);
                stateLayout.setVisibility(View.VISIBLE);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), param);
    }

    /**
     * Turns null as well as empty text into an empty string, so setText is given a string in both
     * cases.
     */
    public final String emptyIfNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Copies orderInfo into the views. Each optional part (receipt, contract dates, purchase type,
     * credentials) is written only when present, so otherwise its views keep their earlier
     * content.
     */
    public final void bindOrderInfo() {
        if (orderInfo == null) {
            return;
        }
        orderIdView.setText(emptyIfNull(orderInfo.getOrderId()));
        // The array's elements pair with OrderListAdapter's status codes (which skip 10); a status
        // with no element leaves the previous text.
        int statusIndex = Arrays.asList(OrderListAdapter.statusCodes).indexOf(orderInfo.getStatus());
        // indexOf returns -1 for an unknown status, which the lower bound rejects.
        if (statusIndex >= 0 && statusIndex < orderStatusArray.length) {
            statusView.setText(orderStatusArray[statusIndex]);
        }
        ReceiptInfo receiptInfo = orderInfo.getReceiptInfo();
        if (receiptInfo != null) {
            titleView.setText(emptyIfNull(receiptInfo.getTitle()));
            // Province, city and location are joined with single spaces, and a missing part leaves
            // a gap; province "A", no city and location "B" give "A  B".
            locationView.setText(String.format(Locale.ENGLISH, "%s %s %s",
                    emptyIfNull(receiptInfo.getProvince()),
                    emptyIfNull(receiptInfo.getCity()),
                    emptyIfNull(receiptInfo.getLocation())));
            postCodeView.setText(emptyIfNull(receiptInfo.getPostCode()));
            contactNameView.setText(emptyIfNull(receiptInfo.getContactName()));
            cellPhoneView.setText(emptyIfNull(receiptInfo.getCellPhone()));
        }
        wareNameView.setText(emptyIfNull(orderInfo.getWareName()));
        String currency = CurrencyUtils.getCurrencySymbol(this, orderInfo.getCurrency());
        // With signPartys 2 the title has no currency, so the text set in init stays.
        if (signPartys != 2) {
            amountTitleView.setText(String.format(Locale.ENGLISH, getString(R.string.transaction_amount_money), currency));
        }
        moneyView.setText(StringUtils3.formatPrice(orderInfo.getMoney()));
        // Codes below 1 leave the contract type view untouched; other codes are looked up in
        // contractTypeMap.
        if (orderInfo.getContractType() >= 1) {
            String contract = contractTypeMap.get(orderInfo.getContractType());
            contractTypeView.setText(contract);
            // Only non-cash contract types show the effective and expiry dates. The test compares
            // the mapped label with the cash recharge string, so code 1 and unmapped codes keep
            // the date rows hidden.
            if (!TextUtils.isEmpty(contract) && !contract.equals(getString(R.string.cash_recharge))) {
                createTimeLayout.setVisibility(View.VISIBLE);
                endTimeLayout.setVisibility(View.VISIBLE);
                createTimeView.setText(DateFormatUtils.formatDateWithDashes(orderInfo.getEffectiveDate()));
                endTimeView.setText(DateFormatUtils.formatDateWithDashes(orderInfo.getExpireDate()));
            }
        }
        // A negative purchase type means none is shown; otherwise the code is used directly as an
        // index into payTypeArray.
        if (orderInfo.getPurchaseType() >= 0) {
            purchaseTypeView.setText(payTypeArray[orderInfo.getPurchaseType()]);
        }
        if (!TextUtils.isEmpty(orderInfo.getPayingCredentials())) {
            // Credentials arrive as one comma-separated string; for example "a.png,b.png" becomes
            // two entries passed to the image view.
            String[] arr = orderInfo.getPayingCredentials().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i]);
            }
            payingCredentialsView.setImagesData(list);
        }
        refusalReasonsView.setText(emptyIfNull(orderInfo.getRefusalReasons()));
    }

    /**
     * While loading, the content is made INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
