/*
 * Base screen that lists payment disputes and lets the user filter them by month range and
 * business type. onCreateView binds the views, then setUp builds the status-name map and a fresh
 * BillQuery. It asks the subclass for its business-type adapter and config, defaults the range to
 * the current month and starts the first load. loadDisputes sends a synchronous gateway request on
 * a background thread and posts the response to FragmentHandler on the main looper, which calls
 * updateInfo. updateInfo turns codes into display names and fills the list. The date popup and
 * business-type grid both write into the shared disputeFilter and then call loadDisputes again.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.AmountFormatter;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.BackgroundExecutor;
import com.huawei.allianceapp.BillQuery;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.ui.widget.DoubleDatePickWindows;
import com.huawei.allianceapp.DisputeAdapter;
import com.huawei.allianceapp.FilterGridAdapter;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.GetDisputeRsp;
import com.huawei.allianceapp.beans.metadata.Dispute;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply createBusinessTypeAdapter and initConfig; initConfig is expected to set
 * billType and fill businessTypeNames, since both are read when disputes load and display.
 */
public abstract class DisputeInfoBasicFragment extends BaseFragment {

    private static final String TAG = "DisputeInfoBasicFragment";

    @BindView(R.id.dispute_earning_wait_pb)
    public ProgressBar mProgressBar;

    @BindView(R.id.dispute_earning_list)
    public ListView listView;

    /**
     * Created in setUp over an empty LinkedList; updateInfo only swaps its items and never
     * replaces the adapter.
     */
    public DisputeAdapter disputeAdapter;

    @BindView(R.id.dispute_datePicker)
    public CheckBox datePicker;

    @BindView(R.id.dispute_timeRange)
    public TextView timeRange;

    @BindView(R.id.dispute_businessTypeCheckBox)
    public CheckBox businessTypeCheckBox;

    @BindView(R.id.dispute_businessTypeGridView)
    public GridView businessTypeGridView;

    @BindView(R.id.businessTypeLoyout)
    public LinearLayout businessTypeLayout;

    @BindView(R.id.earning_no_data)
    public LinearLayout earning_no_data;

    @BindView(R.id.businessTypeEmptyArea)
    public LinearLayout businessTypeEmptyArea;

    public FilterGridAdapter businessTypeAdapter;

    /**
     * Current query state, shared by the date popup, the business-type grid and the background
     * request; an empty businessType means no business-type filter.
     */
    public BillQuery disputeFilter;

    public DoubleDatePickWindows datePickerPopup;

    /**
     * Kept from onAttach, which runs before onCreateView, so subclasses can use it while setUp
     * builds their adapter.
     */
    public Context hostContext;

    /**
     * Bound to the main looper, so the background result in loadDisputes is handled on the UI
     * thread.
     */
    public Handler handler = new FragmentHandler(this);

    /**
     * Sent as the "billType" request parameter; subclasses set it in initConfig, which setUp calls
     * before the first loadDisputes.
     */
    public String billType;

    /**
     * Maps a grid cell's display text to the business-type code placed in the filter when that
     * cell is tapped.
     */
    public Map<String, String> businessTypeCodes = new HashMap<>();

    /**
     * Dispute status code to localized label, filled by initStatusNames with codes "0" to "3".
     */
    public Map<String, String> statusNames = new HashMap<>();

    /**
     * Business-type code to localized label, filled by the subclass and read by convertDisputes.
     */
    public Map<String, String> businessTypeNames = new HashMap<>();

    /**
     * Set in onDetach and checked by updateInfo, so a response arriving after detach does not
     * touch the views.
     */
    public boolean detached = false;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dispute_info_basic, container, false);
        // Views must be bound before setUp, which already uses listView, timeRange and the other
        // bound fields.
        ButterKnife.bind(this, view);
        // setUp creates businessTypeAdapter, so it must run before bindBusinessTypeAdapter hands
        // that adapter to the grid.
        setUp();
        bindBusinessTypeAdapter();
        setListeners();
        return view;
    }

    @Override
    public void onDetach() {

        super.onDetach();
        AlianceAppLog.info(TAG, "onDetach");
        detached = true;
    }

    /**
     * Rewrites each Dispute in place, replacing its status and business-type codes with labels and
     * returning the same list. A code with no label becomes "". For example, status "1" becomes
     * the dispute_processing text and status "9" becomes "". A null input yields a new empty list.
     */
    public final List<Dispute> convertDisputes(List<Dispute> disputes) {

        if (disputes == null) {
            disputes = new ArrayList<>(0);
            AlianceAppLog.warn(TAG, " convert : list is null");
            return disputes;
        }

        String disputeStatusCode;
        String businessTypeCode;
        String disputeStatusName;
        String businessType;

        for (Dispute dispute : disputes) {

            disputeStatusCode = dispute.getDisputestatus();
            businessTypeCode = dispute.getBusinessType();
            disputeStatusName = statusNames.get(disputeStatusCode);
            businessType = businessTypeNames.get(businessTypeCode);

            // 处理争议状态名称及业务类型
            if (disputeStatusName != null) {
                dispute.setDisputestatus(disputeStatusName);
            } else {
                dispute.setDisputestatus("");
            }

            if (businessType != null) {
                dispute.setBusinessType(businessType);
            } else {
                dispute.setBusinessType("");
            }
        }
        return disputes;
    }

    /**
     * Order matters here: disputeFilter must exist before setDefaultTimeRange writes into it.
     * initConfig must set billType before loadDisputes reads it.
     */
    public final void setUp() {

        initStatusNames();
        disputeFilter = new BillQuery();

        // 业务类型列表
        businessTypeAdapter = createBusinessTypeAdapter();

        // 可配置的源数据
        initConfig();

        setDefaultTimeRange();
        disputeAdapter = new DisputeAdapter(this.getContext(), new LinkedList<Dispute>());
        listView.setAdapter(disputeAdapter);
        loadDisputes();
    }

    public final void initStatusNames() {

        statusNames.put("0", getResources().getString(R.string.dispute_submit));
        statusNames.put("1", getResources().getString(R.string.dispute_processing));
        statusNames.put("2", getResources().getString(R.string.dispute_canceled));
        statusNames.put("3", getResources().getString(R.string.dispute_rejected));
    }

    /**
     * Wires the two filter toggles and the business-type grid; each confirmed filter change ends
     * in loadDisputes.
     */
    public final void setListeners() {

        datePicker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // Only a check opens the popup; the confirm, reset and dismiss paths uncheck the
                // box so the next tap can open it again.
                if (checked) {
                    showDatePicker();
                }
            }
        });

        businessTypeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {

                if (isOpen) {
                    // Opening the business-type panel resets the date checkbox, so only one filter
                    // toggle shows as active.
                    datePicker.setChecked(false);
                    businessTypeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                businessTypeLayout.setVisibility(View.GONE);
            }
        });

        businessTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped cell's text is the lookup key, so grid labels must match the keys of
                // businessTypeCodes exactly.
                CharSequence selectedText = ((TextView) view).getText();
                String businessTypeCode = businessTypeCodes.get(selectedText);
                // 再次选中同一业务类型时取消该筛选
                if (disputeFilter.businessType.equals(businessTypeCode)) {
                    // An empty value is left out of the request by loadDisputes, so this clears
                    // the filter to all business types.
                    disputeFilter.businessType = "";
                } else {
                    disputeFilter.businessType = businessTypeCode;
                }
                loadDisputes();
                businessTypeAdapter.setSelectedPosition(position);
                businessTypeAdapter.notifyDataSetChanged();
                // Unchecking runs the checkbox listener above, which hides the panel after a
                // choice is made.
                businessTypeCheckBox.setChecked(false);
            }
        });
        // Tapping outside the grid inside the panel closes it the same way.
        businessTypeEmptyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessTypeCheckBox.setChecked(false);
            }
        });
    }

    public final void bindBusinessTypeAdapter() {

        businessTypeGridView.setAdapter(businessTypeAdapter);
    }

    /**
     * Resets both ends of the range to the current month. The compact form goes into the request
     * fields and the dotted form into the label text.
     */
    public final void setDefaultTimeRange() {

        if (this.datePickerPopup == null) {
            this.datePickerPopup = new DoubleDatePickWindows(this.getActivity());
        }
        // 起止时间默认取当前时间。注意月份比正常计数小1
        Calendar today = Calendar.getInstance();
        disputeFilter.disputeEndTime = TimeUtil.formatYearMonthCompact(today.getTime());
        disputeFilter.endDateText = TimeUtil.formatYearMonthDot(today.getTime());
        // For example, in March get(Calendar.MONTH) returns 2, so 3 is passed to the popup.
        datePickerPopup.setEndDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 0);
        disputeFilter.disputeStartTime = TimeUtil.formatYearMonthCompact(today.getTime());
        disputeFilter.startDateText = TimeUtil.formatYearMonthDot(today.getTime());
        datePickerPopup.setStartDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 0);
        // The label reads start text, the localized "to" string, then end text, and the same form
        // is rebuilt after onConfirm.
        String timeRangeStr =
                disputeFilter.startDateText + getResources().getString(R.string.to) + disputeFilter.endDateText;
        timeRange.setText(timeRangeStr);
    }

    /**
     * Called from setUp after the business-type adapter exists and before the default range and
     * first load.
     */
    public abstract void initConfig();

    /**
     * Called from setUp before initConfig, so it must not depend on mappings that initConfig
     * fills.
     */
    public abstract FilterGridAdapter createBusinessTypeAdapter();

    /**
     * Creates the popup lazily and registers a fresh callback on each show. Confirm and reset both
     * rewrite disputeFilter and reload; every exit path unchecks datePicker.
     */
    public final void showDatePicker() {

        if (this.datePickerPopup == null) {
            this.datePickerPopup = new DoubleDatePickWindows(this.getActivity());
        }
        datePickerPopup.setFocusable(false);
        datePickerPopup.setOutsideTouchable(false);
        // Anchored to the bottom of the earningContent view, so the fragment's view must already
        // exist; this is only reached from a checkbox listener set up after inflation.
        datePickerPopup.showAtLocation(getView().findViewById(R.id.earningContent), android.view.Gravity.BOTTOM, 0, 0);
        datePickerPopup.setCallback(new DoubleDatePickWindows.DatePicketCallback() {
            @Override
            public void onConfirm(Calendar startDate, Calendar endDate) {

                // The same dates fill both the request fields and the display texts of the filter.
                disputeFilter.setDateRange(startDate.getTime(), endDate.getTime(), startDate.getTime(),
                        endDate.getTime());
                // 更新时间区间显示控件的内容
                timeRange.setText(disputeFilter.startDateText + getResources().getString(R.string.to)
                        + disputeFilter.endDateText);
                datePicker.setChecked(false);
                loadDisputes();
            }

            @Override
            public void onReset() {

                // Reset restores the current-month range rather than clearing the dates.
                setDefaultTimeRange();
                datePicker.setChecked(false);
                loadDisputes();
            }
        });
        datePickerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                datePicker.setChecked(false);
            }
        });
    }

    /**
     * Hides the no-data view and shows the spinner first. It then builds the parameters and sends
     * the request off the UI thread, handing the result to handler with what = 1.
     */
    public final void loadDisputes() {

        showLoading(true);
        earning_no_data.setVisibility(View.GONE);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                Map<String, Object> parameters = new HashMap<>(4);
                // Filter fields are read when the background task runs, not when loadDisputes is
                // called.
                parameters.put("billStatus", disputeFilter.billStatus);
                parameters.put("disputeStartTime", disputeFilter.disputeStartTime);
                parameters.put("disputeEndTime", disputeFilter.disputeEndTime);
                parameters.put("billType", billType);

                // A blank business type is left out entirely, so the request covers every business
                // type.
                if (!AmountFormatter.isBlank(disputeFilter.businessType)) {
                    parameters.put("businessType", disputeFilter.businessType);
                }
                GetDisputeRsp response =
                        OpenGwHandler.requestSync(getContext(), "OpenOther.Delegate.OpenTrade_Developer_getDispute",
                                parameters, GetDisputeRsp.class);
                Message message = handler.obtainMessage();
                // 1 is the only code FragmentHandler handles; it routes the message to updateInfo.
                message.what = 1;
                message.obj = response;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the list's layout space while the spinner shows.
     */
    public final void showLoading(boolean loading) {

        if (loading) {
            // 正在加载，显示进度条
            mProgressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            // 加载完成，隐藏进度条
            mProgressBar.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread via FragmentHandler. The list is replaced only when there is no
     * error code and the result is non-null. The no-data view depends only on the result, so an
     * error with a null result keeps the old items but still shows the no-data view.
     */
    public final void updateInfo(GetDisputeRsp response) {

        AlianceAppLog.info(TAG, "updateInfo");
        if (detached) {

            AlianceAppLog.info(TAG, "fragment is detach, return");
            return;
        }

        // 交易记录信息列表
        showLoading(false);
        if (response.getErrorCode() == null && response.getResult() != null) {
            disputeAdapter.setItems(convertDisputes(response.getResult()));
        }

        if (response.getResult() == null || response.getResult().size() == 0) {
            earning_no_data.setVisibility(View.VISIBLE);
        } else {
            earning_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * When the tab is hidden, both toggles are unchecked; unchecking the business-type box also
     * hides its panel through its listener.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        if (hidden) {
            businessTypeCheckBox.setChecked(false);
            datePicker.setChecked(false);
        }
    }

    /**
     * Holds the fragment only weakly, so a pending result does not keep a detached fragment in
     * memory.
     */
    public static final class FragmentHandler extends Handler {

        public final WeakReference<DisputeInfoBasicFragment> fragmentRef;

        public FragmentHandler(DisputeInfoBasicFragment fragment) {

            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            DisputeInfoBasicFragment fragment = fragmentRef.get();

            // The fragment has been collected, so the late response is dropped.
            if (fragment == null) {
                return;
            }

            switch (msg.what) {

                case 1:
                    fragment.updateInfo((GetDisputeRsp) msg.obj);
                    break;
                default:
            }
        }
    }
}
