/*
 * Shows a filterable list of settlement bills and leaves the filter options, the label maps and
 * the two grid adapters to subclasses. Creating the view binds the widgets and builds the shared
 * BillQuery. It then sets a default six-month window and starts the first load. Every filter
 * change writes to the BillQuery and calls loadSettlementData, which runs the gateway request on a
 * background thread. The response is posted to SettlementHandler on the main looper, and
 * updateSettlementInfo then relabels, sorts and shows the bills. The detached flag stops view
 * updates after onDetach.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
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

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.GetSettlementRsp;
import com.huawei.allianceapp.beans.metadata.QueryTime;
import com.huawei.allianceapp.beans.metadata.SettlementInfos;
import com.huawei.allianceapp.ui.widget.DoubleDatePickWindows;
import com.huawei.allianceapp.AmountFormatter;
import com.huawei.allianceapp.BackgroundExecutor;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.BillListAdapter;
import com.huawei.allianceapp.FilterGridAdapter;
import com.huawei.allianceapp.BillQuery;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BillInfoBasicFragment extends BaseFragment {
    private static final String TAG = "BillInfoBasicFragment";
    /**
     * Sent as the billType request parameter on every load, and never assigned in this class, so
     * it stays null unless a subclass sets it.
     */
    public String billType;
    @BindView(R.id.bill_earning_wait_pb)
    public ProgressBar mProgressBar;
    @BindView(R.id.bill_earning_list)
    public ListView listView;
    @BindView(R.id.bill_datePicker)
    public CheckBox datePicker;
    @BindView(R.id.bill_timeRange)
    public TextView timeRange;
    @BindView(R.id.bill_businessTypeCheckBox)
    public CheckBox businessTypeCheckBox;
    @BindView(R.id.billStatusCheckBox)
    public CheckBox billStatusCheckBox;
    @BindView(R.id.bill_businessTypeGridView)
    public GridView billTypeGridView;
    @BindView(R.id.billStatusGridView)
    public GridView billStatusGridView;
    @BindView(R.id.businessTypeLoyout)
    public LinearLayout businessTypeLayout;
    @BindView(R.id.billStatusLoyout)
    public LinearLayout billStatusLoyout;
    @BindView(R.id.earning_no_data)
    public View earning_no_data;
    @BindView(R.id.noDataTip)
    public TextView noDataTip;
    @BindView(R.id.businessTypeEmptyArea)
    public LinearLayout businessTypeEmptyArea;
    @BindView(R.id.billStatusEmptyAera)
    public LinearLayout billStatusEmptyAera;
    /**
     * Created lazily by setDefaultTimeRange or showDatePopup; initData calls setDefaultTimeRange,
     * so it exists before the first popup is shown.
     */
    public DoubleDatePickWindows datePopup;
    public FilterGridAdapter billTypeAdapter;
    public FilterGridAdapter billStatusAdapter;
    /**
     * Maps the text shown in a business-type grid cell to the filter value sent to the server; the
     * click handler looks it up by the clicked cell's text.
     */
    public Map<String, String> businessTypeOptions = new HashMap<>();
    /**
     * Maps the text shown in a bill-status grid cell to the list of status codes it stands for.
     */
    public Map<String, List<String>> billStatusOptions = new HashMap<>();
    /**
     * Maps business-type codes from the response to display labels; convertSettlementInfos writes
     * an empty string for any code missing here.
     */
    public Map<String, String> businessTypeLabels = new HashMap<>();
    public Map<String, String> billStatusLabels = new HashMap<>();
    /**
     * Read by the background request task when it runs, not when it is queued, so later UI changes
     * can reach a request that has not started yet.
     */
    public BillQuery billQuery;
    public BillListAdapter listAdapter;
    /**
     * Runs on the main looper, so the response is handled on the UI thread whatever thread posted
     * it.
     */
    public Handler messageHandler = new SettlementHandler(this);
    /**
     * Set in onDetach and checked in updateSettlementInfo, so a response that arrives after detach
     * leaves the views alone.
     */
    public boolean detached = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_info_basic, container, false);
        // Binding has to come first because initData uses listView and timeRange, and
        // setGridAdapters needs the adapters that initData creates.
        ButterKnife.bind(this, view);
        initData();
        setGridAdapters();
        bindListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AlianceAppLog.info(TAG, "onDetach");
        detached = true;
    }

    public final void bindListeners() {
        datePicker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state drives the popup; the popup's dismiss listener unchecks it
                // again, so the two stay in step.
                if (isChecked) {
                    showDatePopup();
                } else if (datePopup != null && datePopup.isShowing()) {
                    datePopup.dismiss();
                }
            }
        });

        businessTypeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Opening this panel unchecks the status panel and the date picker, and their own
                // listeners hide them, so one filter panel is open at a time.
                if (isChecked) {
                    businessTypeLayout.setVisibility(View.VISIBLE);
                    // 关闭其他引起遮挡的布局
                    billStatusCheckBox.setChecked(false);
                    datePicker.setChecked(false);
                } else {
                    businessTypeLayout.setVisibility(View.GONE);
                }
            }
        });

        billStatusCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    billStatusLoyout.setVisibility(View.VISIBLE);
                    // 关闭其他引起遮挡的布局
                    businessTypeCheckBox.setChecked(false);
                    datePicker.setChecked(false);
                } else {
                    billStatusLoyout.setVisibility(View.GONE);
                }
            }
        });

        billTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicking the option that is already active clears the filter to an empty string,
                // and loadSettlementData then leaves out the businessType parameter, so every type
                // is returned.
                String strCurrentValue = businessTypeOptions.get(((TextView) view).getText());
                if (billQuery.businessTypeFilter.equals(strCurrentValue)) {
                    billQuery.businessTypeFilter = "";
                } else {
                    billQuery.businessTypeFilter = strCurrentValue;
                }
                // The request starts first, and the grid highlight and panel close follow on the
                // UI thread while it runs.
                loadSettlementData();
                billTypeAdapter.setSelectedPosition(position);
                billTypeAdapter.notifyDataSetChanged();
                // Unchecking the box hides businessTypeLayout through the checkbox listener.
                businessTypeCheckBox.setChecked(false);
            }
        });

        billStatusGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                List<String> strCurrentValue = billStatusOptions.get(((TextView) view).getText());
                // List.equals compares element by element, so clicking the active option again
                // resets the filter to allBillStatuses instead of an empty list.
                if (billQuery.billStatusFilter.equals(strCurrentValue)) {
                    billQuery.billStatusFilter = billQuery.allBillStatuses;
                } else {
                    billQuery.billStatusFilter = strCurrentValue;
                }
                loadSettlementData();
                billStatusAdapter.setSelectedPosition(position);
                billStatusAdapter.notifyDataSetChanged();
                billStatusCheckBox.setChecked(false);
            }
        });

        // A tap on the empty area below the grid closes the panel through the checkbox listener.
        businessTypeEmptyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                businessTypeCheckBox.setChecked(false);
            }
        });
        billStatusEmptyAera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billStatusCheckBox.setChecked(false);
            }
        });
    }

    public final void setGridAdapters() {
        billTypeGridView.setAdapter(billTypeAdapter);
        billStatusGridView.setAdapter(billStatusAdapter);
    }

    public final void initData() {
        // billQuery is created before initOptions and setDefaultTimeRange, because
        // setDefaultTimeRange writes the time fields into it.
        billTypeAdapter = createBillTypeAdapter();
        billStatusAdapter = createBillStatusAdapter();
        billQuery = new BillQuery();
        initOptions();
        setDefaultTimeRange();
        // Starts with an empty list so that updateSettlementInfo always has an adapter to fill.
        listAdapter = new BillListAdapter(getContext(), new LinkedList<>());
        listView.setAdapter(listAdapter);
        loadSettlementData();
    }

    /**
     * Called before the default range and the first load; nothing in this class fills the four
     * option and label maps that the grid clicks and convertSettlementInfos read.
     */
    public abstract void initOptions();

    public abstract FilterGridAdapter createBillTypeAdapter();

    public abstract FilterGridAdapter createBillStatusAdapter();

    public final void setDefaultTimeRange() {
        if (datePopup == null) {
            datePopup = new DoubleDatePickWindows(getActivity());
        }
        // The window ends one month before the current month and starts five months before that,
        // six months inclusive: for current month 8, the end is month 7 and the start is month 2,
        // rolling into the previous year where needed.
        Calendar enableMaxCalendar = Calendar.getInstance();
        enableMaxCalendar.add(GregorianCalendar.MONTH, -1);
        // The compact format goes into the request and the dot format is shown in timeRange.
        billQuery.queryEndTime = TimeUtil.formatYearMonthCompact(enableMaxCalendar.getTime());
        billQuery.displayEndTime = TimeUtil.formatYearMonthDot(enableMaxCalendar.getTime());
        // Calendar.MONTH is zero-based, so 1 is added before the month goes to the popup.
        datePopup.setEndDate(enableMaxCalendar.get(Calendar.YEAR), enableMaxCalendar.get(Calendar.MONTH) + 1, 0);

        enableMaxCalendar.add(GregorianCalendar.MONTH, -5);
        billQuery.queryStartTime = TimeUtil.formatYearMonthCompact(enableMaxCalendar.getTime());
        billQuery.displayStartTime = TimeUtil.formatYearMonthDot(enableMaxCalendar.getTime());
        datePopup.setStartDate(enableMaxCalendar.get(Calendar.YEAR), enableMaxCalendar.get(Calendar.MONTH) + 1, 0);

        String currentTimeRange = billQuery.displayStartTime
            + getResources().getString(R.string.to)
            + billQuery.displayEndTime;
        timeRange.setText(currentTimeRange);
    }

    public final void showDatePopup() {
        if (datePopup == null) {
            datePopup = new DoubleDatePickWindows(getActivity());
        }

        // A popup that is neither focusable nor outside-touchable closes only through its
        // callbacks or the checkbox.
        datePopup.setFocusable(false);
        datePopup.setOutsideTouchable(false);
        View parent = getView().findViewById(R.id.earningContent);
        datePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The callback is set again on each show, and it always acts on this fragment's current
        // billQuery.
        datePopup.setCallback(new DoubleDatePickWindows.DatePicketCallback() {
            @Override
            public void onReset() {
                // Reset restores the default six-month window, closes the popup and reloads.
                setDefaultTimeRange();
                datePicker.setChecked(false);
                loadSettlementData();
            }

            @Override
            public void onConfirm(final Calendar startDate, final Calendar endDate) {
                // The same start and end dates are passed for both argument pairs; updateTimeRange
                // fills the display strings that are read next.
                billQuery.updateTimeRange(startDate.getTime(), endDate.getTime(), startDate.getTime(), endDate.getTime());
                timeRange.setText(billQuery.displayStartTime
                    + getResources().getString(R.string.to)
                    + billQuery.displayEndTime);
                datePicker.setChecked(false);
                loadSettlementData();
            }
        });

        // Keeps the checkbox in step when the popup closes by other means; the checkbox listener
        // dismisses only when the popup is still showing.
        datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                datePicker.setChecked(false);
            }
        });
    }

    public final void loadSettlementData() {
        AlianceAppLog.info(TAG, "showSettlementDatas");
        // Runs on the calling thread before the task is queued, so the spinner shows and the
        // no-data view hides at once.
        setLoading(true);
        earning_no_data.setVisibility(View.GONE);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                QueryTime queryTime = new QueryTime();
                queryTime.setStartTime(billQuery.queryStartTime);
                queryTime.setEndTime(billQuery.queryEndTime);

                Map<String, Object> params = new HashMap<>(3);
                params.put("queryTime", queryTime);
                params.put("billStatus", billQuery.billStatusFilter);
                params.put("billType", billType);

                // An empty business type, the cleared state from the grid toggle, sends no
                // businessType parameter at all.
                if (!AmountFormatter.isEmpty(billQuery.businessTypeFilter)) {
                    params.put("businessType", billQuery.businessTypeFilter);
                }
                // Blocks only the background thread until the gateway replies.
                GetSettlementRsp rsp = OpenGwHandler.requestSync(getContext(),
                    "OpenOther.Delegate.OpenTrade_Developer_getSettlement", params, GetSettlementRsp.class);

                Message msg = messageHandler.obtainMessage();
                // The value 1 is the only code SettlementHandler acts on. A null response fails
                // its instanceof check and is not passed on.
                msg.what = 1;
                msg.obj = rsp;
                messageHandler.sendMessage(msg);
            }
        });
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            mProgressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's space in the layout while the spinner is shown.
            listView.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSettlementInfo(GetSettlementRsp rsp) {
        AlianceAppLog.info(TAG, "updateInfo");
        if (detached) {
            AlianceAppLog.info(TAG, "fragment is detach, return");
            return;
        }
        setLoading(false);
        // The list is replaced only when there is no error code and the bill list is present;
        // otherwise the previous items stay.
        if (rsp.getErrorCode() == null) {
            if (rsp.getBillInfos() != null) {
                listAdapter.setItems(convertSettlementInfos(rsp.getBillInfos()));
            }
        }
        // The no-data view depends only on whether the bill list is null or empty, whatever the
        // error code says.
        if (rsp.getBillInfos() == null || rsp.getBillInfos().size() == 0) {
            earning_no_data.setVisibility(View.VISIBLE);
        } else {
            earning_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the given list in place, newest start time first, and swaps each item's status and
     * type codes for labels from the two label maps. A code with no label becomes an empty string.
     * It returns the same list, or an empty one for null input.
     */
    public final List<SettlementInfos> convertSettlementInfos(List<SettlementInfos> list) {
        if (list == null) {
            AlianceAppLog.warn(TAG, " convert : list is null");
            return new ArrayList<>(0);
        }
        Collections.sort(list, new SettlementComparator());
        for (SettlementInfos settlementInfos : list) {
            if (settlementInfos == null) {
                continue;
            }
            String strBillStatus = settlementInfos.getBillStatus();
            String strBusinessType = settlementInfos.getBusinessType();
            strBillStatus = billStatusLabels.get(strBillStatus);
            strBusinessType = businessTypeLabels.get(strBusinessType);
            if (strBillStatus != null) {
                settlementInfos.setBillStatus(strBillStatus);
            } else {
                settlementInfos.setBillStatus("");
            }
            if (strBusinessType != null) {
                settlementInfos.setBusinessType(strBusinessType);
            } else {
                settlementInfos.setBusinessType("");
            }
        }
        return list;
    }

    /**
     * Orders bills by start time in descending order by comparing s2 to s1.
     */
    public static class SettlementComparator implements Serializable, Comparator<SettlementInfos> {
        public static final long serialVersionUID = -5798618324343462977L;

        @Override
        public int compare(SettlementInfos s1, SettlementInfos s2) {
            // 计费时间
            return s2.getStartTime().compareTo(s1.getStartTime());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment closes both grid panels and the date popup through their checkbox
        // listeners.
        if (hidden) {
            businessTypeCheckBox.setChecked(false);
            billStatusCheckBox.setChecked(false);
            datePicker.setChecked(false);
        }
    }

    /**
     * The WeakReference does not keep the fragment alive while a message is pending; if the
     * fragment has been collected, the message is dropped.
     */
    public static final class SettlementHandler extends Handler {
        public final WeakReference<BillInfoBasicFragment> fragmentRef;

        public SettlementHandler(BillInfoBasicFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BillInfoBasicFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (msg.what == 1) {
                Object obj = msg.obj;
                if (obj instanceof GetSettlementRsp) {
                    fragment.updateSettlementInfo((GetSettlementRsp) obj);
                }
            }
        }
    }

}
