/*
 * Shows bill records for the current account or team as either a settlement list or a dispute
 * list, filtered by a status group and a month range. onCreateView binds the views, wires the
 * listeners, builds the filter state and fills the tabs. onResume, the confirm button, the date
 * popup and the retry views all call refreshData, which shows the loading state and runs
 * loadSettlement or loadDispute on a pool thread. Each load makes a blocking gateway request and
 * posts the response to ResponseHandler2 on the main looper, which hands it to updateInfo to map
 * codes to display names, fill the adapter and pick the state view. presentModeSettlement chooses
 * the active list and request, and lastPresentModeSettlement holds the value restored when the
 * filter panel closes without confirming.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.DatePickerPopup;
import com.huawei.allianceapp.DateFormatUtils;
import com.huawei.allianceapp.DisputeAdapter;
import com.huawei.allianceapp.EarningListAdapter;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.OrderFilterParams;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.GetDisputeRsp;
import com.huawei.allianceapp.beans.metadata.Dispute;
import com.huawei.allianceapp.beans.metadata.GetSettlementRsp;
import com.huawei.allianceapp.beans.metadata.QueryTime;
import com.huawei.allianceapp.beans.metadata.SettlementInfos;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.widget.FilterView;
import com.huawei.allianceapp.views.datapicker.FlowLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 账单
 *
 */
public abstract class BillDetailBasicFragment extends BaseFragment {
    private static final String TAG = "BillDetailBasicFragment";

    /**
     * Message code and loadDataType for settlement results; dispute results use the literal 2 in
     * the handler, refreshData and updateInfo.
     */
    private static final int LOAD_DATA = 1;

    public FilterView filterView;

    public EarningListAdapter settlementAdapter;

    public DisputeAdapter disputeAdapter;

    public LinearLayout filterLayout;

    public FlowLayout settlementFlow;

    public TextView statusTitleText;

    public CheckBox dateCheckBox;

    /**
     * True means settlements are shown and requested, false means disputes. Tab taps change it at
     * once, but the lists and requests follow it only after confirm or a refresh.
     */
    public boolean presentModeSettlement = true;

    public DatePickerPopup datePopup;

    public RelativeLayout typeFilterEmptyArea;

    public RelativeLayout typeFilterLayout;

    public RelativeLayout statusGridLayout;

    public FlowLayout statusGridFlow;

    public TextView clearButton;

    public TextView confirmButton;

    public ListView settlementList;

    public ListView disputeList;

    public TextView titleText;

    public ImageView backButton;

    /**
     * Holds the selected status codes and the compact start and end month text sent in both
     * requests; a fresh instance is created in setupData on every onCreateView.
     */
    public OrderFilterParams mOrderFilterParam;

    /**
     * Receives load results on the main thread, because loadSettlement and loadDispute run on pool
     * threads.
     */
    public Handler handler = new ResponseHandler2(this);

    /**
     * When true, updateInfo drops any result it receives.
     */
    public boolean isFragmentDetached = false;

    public GetSettlementRsp settlementRsp;

    public GetDisputeRsp disputeRsp;

    /**
     * Sent unchanged as "billType" in both the settlement and the dispute request.
     */
    public String billType;

    /**
     * The mode saved at the last confirm or clear; restoreTabMode copies it back when the filter
     * panel closes.
     */
    public boolean lastPresentModeSettlement = true;

    public StateLayout stateLayout;

    public FrameLayout layoutFrame;

    public View mFillArea;

    /**
     * Status group label to the list of status codes it stands for; a LinkedHashMap, so the grid
     * shows groups in insertion order.
     */
    public Map<String, List<String>> statusMap = new LinkedHashMap<>();

    /**
     * Bill status code to display name, used by convertSettlements; codes missing here become an
     * empty status.
     */
    public Map<String, String> billStatusMap = new HashMap<>();

    /**
     * Business type code to display name, shared by both convert methods.
     */
    public Map<String, String> businessTypeMap = new HashMap<>();

    /**
     * Dispute status code to display name, used by convertDisputes.
     */
    public Map<String, String> disputeStatusMap = new HashMap<>();

    /**
     * Holds the fragment only through a WeakReference, so a queued message does not keep it
     * reachable. A message reaches updateInfo only when the fragment is still alive and what and
     * obj agree: 1 with a GetSettlementRsp, or 2 with a GetDisputeRsp. Any other pairing,
     * including a null response object, is dropped silently.
     */
    public static final class ResponseHandler2 extends Handler {
        private final WeakReference<BillDetailBasicFragment> weakReference;

        /**
         * 构造函数
         *
         * @param context context
         */
        public ResponseHandler2(BillDetailBasicFragment context) {
            // Bound to the main looper so updateInfo can touch views even though messages are sent
            // from pool threads.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(context);

        }

        @Override
        public void handleMessage(Message msg) {
            BillDetailBasicFragment fragment = weakReference.get();
            if (fragment != null && msg.what == LOAD_DATA && msg.obj instanceof GetSettlementRsp) {
                fragment.updateInfo((GetSettlementRsp) msg.obj, LOAD_DATA);
            } else if (fragment != null && msg.what == 2 && msg.obj instanceof GetDisputeRsp) {
                fragment.updateInfo((GetDisputeRsp) msg.obj, 2);
            }
        }
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * mOrderFilterParam must exist before initDateFilter writes the default month range into it.
     * The adapters start with empty lists and are filled later by updateInfo, and list visibility
     * starts from presentModeSettlement, which is true on a new instance.
     */
    private void setupData() {
        mOrderFilterParam = new OrderFilterParams();
        setupFilter();
        initDateFilter();
        settlementAdapter = new EarningListAdapter(getContext(), new LinkedList<>());
        disputeAdapter = new DisputeAdapter(getContext(), new LinkedList<>());
        settlementList.setAdapter(settlementAdapter);
        disputeList.setAdapter(disputeAdapter);
        updateListVisibility();
    }

    /**
     * Only sets up listeners; nothing loads here. The first request comes from onResume.
     */
    private void bindListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.actionbar_newback_iv) {
                    finishActivity();
                }
            }

        };
        backButton.setOnClickListener(listener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }

        });

        // While the filter panel is open the date checkbox cannot be clicked, so the date popup
        // cannot open over it. The status grid is hidden until a tab or status is chosen. Closing
        // the panel calls restoreTabMode, which drops any unconfirmed tab change.
        filterView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dateCheckBox.setClickable(false);
                    typeFilterLayout.setVisibility(View.VISIBLE);
                    if (statusGridFlow.getSelectView() == null && settlementFlow.getSelectView() == null) {
                        statusGridLayout.setVisibility(View.GONE);
                    }
                } else {
                    typeFilterLayout.setVisibility(View.GONE);
                    restoreTabMode();
                    dateCheckBox.setClickable(true);
                }
            }

        });

        // Positions match the order set in initTabs: 0 is settlements and shows the status grid, 1
        // is disputes and shows the fill area instead. Other positions change nothing.
        settlementFlow.setNotifySelectItemListener(new FlowLayout.SelectItemListener() {
            @Override
            public void onItemSelected(String item, int position) {
                switch (position) {
                    case 0:
                        presentModeSettlement = true;
                        statusGridLayout.setVisibility(View.VISIBLE);
                        mFillArea.setVisibility(View.GONE);
                        break;
                    case 1:
                        presentModeSettlement = false;
                        statusGridLayout.setVisibility(View.GONE);
                        mFillArea.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

        });

        // Copies the group's code list so the later clear() and add() on selectedRoles cannot
        // alter the list stored in statusMap; an equal selection is not replaced.
        statusGridFlow.setNotifySelectItemListener(new FlowLayout.SelectItemListener() {
            @Override
            public void onItemSelected(String item, int position) {
                List<String> srcStatus = statusMap.get(item);
                List<String> selectStatus = new ArrayList<>(srcStatus);
                if (!mOrderFilterParam.selectedRoles.equals(selectStatus)) {
                    mOrderFilterParam.selectedRoles = selectStatus;
                }
            }

        });

        dateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showDatePopup();
                }
            }

        });

        // Resets to settlement mode and saves it, so closing the panel keeps it, and resets the
        // statuses to the single "developer" entry. No reload happens here; the reset filter takes
        // effect on the next confirm or refresh.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentModeSettlement = true;
                saveTabMode();
                mOrderFilterParam.selectedRoles.clear();
                mOrderFilterParam.selectedRoles.add("developer");
                statusGridLayout.setVisibility(View.GONE);
                statusGridFlow.clearSelection();
                settlementFlow.clearSelection();
            }

        });

        // Saves the mode before closing the panel. setChecked(false) then fires restoreTabMode,
        // but last and present already match, so the confirmed mode stays. refreshData runs first,
        // so the request uses the new mode and statuses.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentModeSettlement) {
                    settlementList.setVisibility(View.VISIBLE);
                    disputeList.setVisibility(View.INVISIBLE);
                } else {
                    settlementList.setVisibility(View.INVISIBLE);
                    disputeList.setVisibility(View.VISIBLE);
                }
                saveTabMode();
                refreshData();
                filterView.setChecked(false);
            }

        });
        // Tapping outside the panel closes it and rolls the mode back to the last saved value.
        typeFilterEmptyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterView.setChecked(false);
                restoreTabMode();
            }

        });

        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterView.isChecked()) {
                    filterView.setChecked(false);
                } else {
                    filterView.setChecked(true);
                }
            }

        });

        // State 5 is set by showNetworkErrorIfOffline and state 3 by error responses in
        // updateInfo; tapping either view retries the current mode.
        stateLayout.getStateView(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        stateLayout.getStateView(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
    }

    /**
     * Must run first, because bindListeners and setupData dereference every field assigned here.
     */
    private void bindViews(View view) {
        dateCheckBox = view.findViewById(R.id.date_picker);
        filterView = view.findViewById(R.id.earning_filter);
        filterLayout = view.findViewById(R.id.earning_filter_layout);
        settlementFlow = view.findViewById(R.id.settlement_item);
        settlementList = view.findViewById(R.id.earning_list);
        disputeList = view.findViewById(R.id.dispute_list);
        typeFilterLayout = view.findViewById(R.id.typeFilterLayout);
        statusGridLayout = view.findViewById(R.id.statusGridLayout);
        statusGridFlow = view.findViewById(R.id.currentStatusGridView);
        clearButton = view.findViewById(R.id.filterContentClearButton);
        confirmButton = view.findViewById(R.id.filterContentConfirmButton);
        typeFilterEmptyArea = view.findViewById(R.id.typeFilterEmptyArea);
        stateLayout = view.findViewById(R.id.state_layout);
        layoutFrame = view.findViewById(R.id.earning_detail_content);
        titleText = view.findViewById(R.id.actionbar_newtitle_tv);
        backButton = view.findViewById(R.id.actionbar_newback_iv);
        statusTitleText = view.findViewById(R.id.statusGridViewTitle);
        mFillArea = view.findViewById(R.id.fill_are);
        titleText.setText(getTitleText());
        setStatusTitle();
    }

    /**
     * Resets the popup's default end to the current month and its start to five months earlier.
     * Calendar.MONTH is zero-based, hence +1, and add() carries into the year: current month 2
     * gives a start of month 9 of the previous year. Only the popup is reset; mOrderFilterParam
     * keeps its range until a date is selected.
     */
    private void initDateRange() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (datePopup == null) {
            datePopup = new DatePickerPopup(activity);
        }
        Calendar selectTime = Calendar.getInstance();
        datePopup.setDefaultDate(selectTime.get(Calendar.YEAR), selectTime.get(Calendar.MONTH) + 1, 0);
        selectTime.add(Calendar.MONTH, -5);
        datePopup.setStartDate(selectTime.get(Calendar.YEAR), selectTime.get(Calendar.MONTH) + 1,
            0);
    }

    /**
     * Preloads the popup with the last chosen range. Null calendars, meaning none chosen yet or
     * cleared in onDestroy, leave the popup's current dates. datePopup must already exist, which
     * showDatePopup ensures before calling this.
     */
    private void applyDateRange() {
        Calendar startDate = mOrderFilterParam.getStartCalendar();
        Calendar endDate = mOrderFilterParam.getEndCalendar();
        if (startDate != null) {
            datePopup.setStartDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 0);
        }

        if (endDate != null) {
            datePopup.setDefaultDate(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, 0);
        }
    }

    /**
     * Touches only the list for the given mode: showing sets stateLayout to state 1 and hides that
     * list, and hiding reverses both.
     */
    private void showLoading(boolean isShow, boolean isShowSettlement) {
        if (isShow) {
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(1);
            if (isShowSettlement) {
                settlementList.setVisibility(View.GONE);
            } else {
                disputeList.setVisibility(View.GONE);
            }
        } else {
            stateLayout.setVisibility(View.GONE);
            if (isShowSettlement) {
                settlementList.setVisibility(View.VISIBLE);
            } else {
                disputeList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts the given list in place, newest first, then rewrites each status and business type
     * code to its display name, using an empty string when a code is unmapped. It returns the same
     * mutated list; a null input returns a new empty list instead.
     */
    public final List<Dispute> convertDisputes(List<Dispute> disputes) {
        List<Dispute> destDisputes;
        if (disputes == null) {
            destDisputes = new ArrayList<>(0);
            AlianceAppLog.logDebug(TAG, " convert : list is null");
            return destDisputes;
        }
        Collections.sort(disputes, new DisputeComparator());
        for (Dispute dispute : disputes) {
            String disputeStatus = dispute.getDisputestatus();

            String disputeStatusName = disputeStatusMap.get(disputeStatus);
            String businessTypeName = businessTypeMap.get(dispute.getBusinessType());
            if (disputeStatusName != null) {
                dispute.setDisputestatus(disputeStatusName);
            } else {
                dispute.setDisputestatus("");
            }
            if (businessTypeName != null) {
                dispute.setBusinessType(businessTypeName);
            } else {
                dispute.setBusinessType("");
            }
        }

        return disputes;
    }

    /**
     * Works like convertDisputes, but keeps the raw status code in originalBillStatus before
     * replacing it, and skips null entries in the loop. An unmapped status blanks both the
     * original and the display value.
     */
    public final List<SettlementInfos> convertSettlements(List<SettlementInfos> srcSettlements) {
        List<SettlementInfos> destSettlements;
        if (srcSettlements == null) {
            destSettlements = new ArrayList<>(0);
            AlianceAppLog.logDebug(TAG, " convert : list is null");
            return destSettlements;
        }
        Collections.sort(srcSettlements, new SettlementInfosComparator());
        for (SettlementInfos settlement : srcSettlements) {
            if (settlement == null) {
                continue;
            }
            String status = settlement.getBillStatus();

            String statusName = billStatusMap.get(status);
            String businessTypeName = businessTypeMap.get(settlement.getBusinessType());
            if (statusName != null) {
                settlement.setOriginalBillStatus(settlement.getBillStatus());
                settlement.setBillStatus(statusName);
            } else {
                settlement.setOriginalBillStatus("");
                settlement.setBillStatus("");
            }
            if (businessTypeName != null) {
                settlement.setBusinessType(businessTypeName);
            } else {
                settlement.setBusinessType("");
            }
        }

        return srcSettlements;
    }

    /**
     * The hidden list is set INVISIBLE, not GONE, so it keeps its layout space.
     */
    public final void updateListVisibility() {
        if (presentModeSettlement) {
            settlementList.setVisibility(View.VISIBLE);
            disputeList.setVisibility(View.INVISIBLE);
        } else {
            settlementList.setVisibility(View.INVISIBLE);
            disputeList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab order must match the positions handled by the settlementFlow listener: 0 is settlements,
     * 1 is disputes.
     */
    public final void initTabs() {
        List<String> cheques = new ArrayList<>();
        cheques.add(getString(R.string.settlement));
        cheques.add(getString(R.string.dispute));
        settlementFlow.setData(cheques);
        statusGridFlow.setData(statusMap);
    }

    /**
     * Default range is the current month plus the five before it, six months inclusive. The
     * compact text goes into requests; the dotted text is joined as "start-end" for the checkbox
     * label. Both are computed from the same Calendar before and after the -5 shift, so the order
     * of lines matters.
     */
    public final void initDateFilter() {
        Calendar endCalendar = Calendar.getInstance(); // 获取当前月份
        mOrderFilterParam.endDateText = DateFormatUtils.formatYearMonthCompact(endCalendar.getTime());
        String endText = DateFormatUtils.formatYearMonthDots(endCalendar.getTime());
        endCalendar.add(Calendar.MONTH, -5);
        mOrderFilterParam.startDateText = DateFormatUtils.formatYearMonthCompact(endCalendar.getTime());
        String startText = DateFormatUtils.formatYearMonthDots(endCalendar.getTime());
        String curDateText = startText + "-" + endText;
        dateCheckBox.setText(curDateText);
    }

    /**
     * When offline, shows state 5, hides the content and the filter panel, and returns true.
     * Online, it hides stateLayout, shows the content and returns false.
     */
    public final boolean showNetworkErrorIfOffline() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            stateLayout.setState(5);
            stateLayout.setVisibility(View.VISIBLE);
            layoutFrame.setVisibility(View.GONE);
            typeFilterLayout.setVisibility(View.GONE);
            return true;
        }
        stateLayout.setVisibility(View.GONE);
        layoutFrame.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Runs on a pool thread and blocks on the request. The body is wrapped as {"req": {...}} with
     * the statuses, the month range and billType. "userID" is added only when the selected team is
     * not owned by the user and has a non-empty id. With no context, it returns before requesting
     * or posting anything.
     */
    public final void loadDispute(int what) {
        Map<String, Object> params1 = new HashMap<>(4);
        params1.put("billStatus", mOrderFilterParam.selectedRoles);
        params1.put("disputeStartTime", mOrderFilterParam.startDateText);
        params1.put("disputeEndTime", mOrderFilterParam.endDateText);
        params1.put("billType", billType);
        if (AccountUtils.isTeamNotOwnedByUser(getContext())) {
            TeamBean team = AccountUtils.getCurSelectTeam(getContext());
            if (team != null && !TextUtils.isEmpty(team.getId())) {
                params1.put("userID", team.getId());
            }
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("req", params1);
        Context context = getContext();
        if (context == null) {
            return;
        }

        GetDisputeRsp rsp = OpenGwHandler.requestSyncDetailed(context.getApplicationContext(),
                "OpenCommon.DelegateTm.OpenTrade_Server4User_getDispute", params, GetDisputeRsp.class);
        // what is passed through unchanged, and updateInfo uses it as loadDataType; the handler
        // forwards the response only when the response type matches it.
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = rsp;
        handler.sendMessage(message);
    }

    /**
     * Same flow as loadDispute, but the month range is nested in a QueryTime under "queryTime"
     * instead of separate dispute time keys.
     */
    public final void loadSettlement(int what) {
        QueryTime queryTime = new QueryTime();
        queryTime.setStartTime(mOrderFilterParam.startDateText);
        queryTime.setEndTime(mOrderFilterParam.endDateText);
        Map<String, Object> params1 = new HashMap<>(3);
        params1.put("queryTime", queryTime);
        params1.put("billStatus", mOrderFilterParam.selectedRoles);
        params1.put("billType", billType);
        if (AccountUtils.isTeamNotOwnedByUser(getContext())) {
            TeamBean team = AccountUtils.getCurSelectTeam(getContext());
            if (team != null && !TextUtils.isEmpty(team.getId())) {
                params1.put("userID", team.getId());
            }
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("req", params1);
        Context context = getContext();
        if (context == null) {
            return;
        }
        GetSettlementRsp rsp = OpenGwHandler.requestSyncDetailed(context.getApplicationContext(),
                "OpenCommon.DelegateTm.OpenTrade_Server4User_getSettlement", params,
                GetSettlementRsp.class);
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = rsp;
        handler.sendMessage(message);
    }

    /**
     * Undoes any tab change made since the last confirm or clear.
     */
    public final void restoreTabMode() {
        presentModeSettlement = lastPresentModeSettlement;
    }

    /**
     * Stores the current mode so a later restoreTabMode keeps it.
     */
    public final void saveTabMode() {
        if (presentModeSettlement) {
            lastPresentModeSettlement = true;
        } else {
            lastPresentModeSettlement = false;
        }
    }

    /**
     * Order matters: bindViews fills the fields the next steps use, setupData creates
     * mOrderFilterParam for the filter, and initTabs runs after setupFilter.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_earning_detail, container, false);

        bindViews(view);
        bindListeners();
        setupData();
        initTabs();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any chosen calendars, so applyDateRange has nothing to preload for this filter
        // object.
        mOrderFilterParam.setCalendarRange(null, null);
    }

    /**
     * Reloads on every resume; when offline it shows the network error state instead of
     * requesting.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showNetworkErrorIfOffline();
        } else {
            refreshData();
        }
    }

    /**
     * Replaces each space with a hyphen and a line break so the title wraps: "A B" becomes
     * "A-\nB".
     */
    public final void setStatusTitle() {
        String title = getString(R.string.settlement_status);
        title = title.replace(" ", "-\n");
        statusTitleText.setText(title);
    }

    /**
     * The loading state for the current mode is shown before the network check, which replaces it
     * with state 5 when offline. The isAdded check inside each task skips the request if the
     * fragment was removed before the task ran. The mode is read when refreshData is called, not
     * when the result arrives.
     */
    public final void refreshData() {
        showLoading(true, presentModeSettlement);

        if (!NetworkUtils.isNetworkAvailable(getActivity()) && showNetworkErrorIfOffline()) {
            return;
        }
        if (presentModeSettlement) {
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        loadSettlement(LOAD_DATA);
                    }

                }
            });
        } else {
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        loadDispute(2);
                    }

                }
            });
        }
    }

    /**
     * Returns without showing anything if there is no activity or root view. The popup is reused
     * once created and anchored to the title bar view. Both callbacks are set again on every show.
     */
    public final void showDatePopup() {
        final FragmentActivity activity = getActivity();
        View popupView = getView();
        if (activity == null || popupView == null) {
            return;
        }
        if (datePopup == null) {
            datePopup = new DatePickerPopup(activity);
        }
        applyDateRange();
        datePopup.setShowDay(false);

        datePopup.setOutsideTouchable(false);
        datePopup.showPopup(popupView.findViewById(R.id.fragment_titalbar), activity);
        datePopup.setListener(new DatePickerPopup.Callback2() {
            @Override
            public void onReset() {
                initDateRange();
            }

            @Override
            public void onDateSelected(Calendar startDate, Calendar endDate) {
                mOrderFilterParam.setCalendarRange(startDate, endDate);
                mOrderFilterParam.setDateRange(startDate.getTime(), endDate.getTime(), startDate.getTime(),
                    endDate.getTime());
                String startText = DateFormatUtils.formatYearMonthDots(startDate.getTime());
                String endText = DateFormatUtils.formatYearMonthDots(endDate.getTime());
                dateCheckBox.setText(startText + "-" + endText);
                dateCheckBox.setChecked(false);
                refreshData();
            }
        });
        datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dateCheckBox.setChecked(false);
                if (datePopup != null) {
                    datePopup.dismissPopup(activity);
                }
            }
        });
    }

    /**
     * Runs on the main thread through the handler. loadDataType picks the branch, and the result
     * must have the matching type, otherwise only a debug line is logged. The loading state for a
     * branch is cleared only when that branch's mode is still the current one.
     */
    public final void updateInfo(BaseRsp result, int loadDataType) {
        AlianceAppLog.logInfo(TAG, "updateInfo");
        if (isFragmentDetached) {
            AlianceAppLog.logInfo(TAG, "fragment is detach, return");
            return;
        }

        layoutFrame.setVisibility(View.VISIBLE);
        if (loadDataType == LOAD_DATA) {
            if (result instanceof GetSettlementRsp) {
                if (presentModeSettlement) {
                    showLoading(false, true);
                }
                settlementRsp = (GetSettlementRsp) result;
                List<SettlementInfos> settlementInfos = settlementRsp.getBillInfos();
                String errorCode = settlementRsp.getErrorCode();
                // A non-null error code means failure. One specific code goes to showNoBillError
                // with state 2 and the content still shown. Any other code shows state 3 and hides
                // the content and the filter panel, with a toast first for one further code.
                if (errorCode != null) {
                    if (errorCode.equals("90119646")) {
                        showNoBillError();
                        stateLayout.setState(2);
                        stateLayout.setVisibility(View.VISIBLE);
                    } else {
                        if ("90119651".equals(errorCode)) {
                            ToastManager.getInstance().showToast(
                                AllianceApplication.getInstance().getApplicationContext(),
                                R.string.console_permission_error_tip);
                        }
                        stateLayout.setState(3);
                        stateLayout.setVisibility(View.VISIBLE);
                        layoutFrame.setVisibility(View.GONE);
                        typeFilterLayout.setVisibility(View.GONE);
                    }
                } else {
                    layoutFrame.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.GONE);
                    // A null list leaves the adapter's earlier items in place; a non-null list is
                    // converted in place before being set.
                    if (settlementInfos != null) {
                        List<SettlementInfos> convertSettlements = convertSettlements(settlementInfos);
                        settlementAdapter.setItems(convertSettlements);
                    }

                    // The empty state 2 is shown only when settlement mode is still current, so an
                    // empty settlement result does not cover the dispute list.
                    if (presentModeSettlement
                        && (settlementInfos == null
                        || settlementInfos.size() == 0)) {
                        settlementList.setVisibility(View.INVISIBLE);
                        stateLayout.setState(2);
                        stateLayout.setVisibility(View.VISIBLE);
                    } else {
                        stateLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                AlianceAppLog.logDebug(TAG, "getRsp wrong type");
            }
        } else if (loadDataType == 2) {
            if (result instanceof GetDisputeRsp) {
                if (!presentModeSettlement) {
                    showLoading(false, false);
                }
                disputeRsp = (GetDisputeRsp) result;
                List<Dispute> disputes = disputeRsp.getResult();
                // Disputes have no special error codes: any non-null code shows state 3 and hides
                // the content and the filter panel.
                if (disputeRsp.getErrorCode() != null) {
                    stateLayout.setState(3);
                    stateLayout.setVisibility(View.VISIBLE);
                    layoutFrame.setVisibility(View.GONE);
                    typeFilterLayout.setVisibility(View.GONE);
                } else {
                    layoutFrame.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.GONE);
                    if (disputes != null) {
                        List<Dispute> convertDisputes = convertDisputes(disputes);
                        disputeAdapter.setDisputes(convertDisputes);
                    }

                    // Mirrors the settlement check: state 2 shows only when dispute mode is still
                    // current and the list is null or empty.
                    if (!presentModeSettlement && (disputes == null
                        || disputes.size() == 0)) {
                        disputeList.setVisibility(View.INVISIBLE);
                        stateLayout.setState(2);
                        stateLayout.setVisibility(View.VISIBLE);
                    } else {
                        stateLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                AlianceAppLog.logDebug(TAG, "getRsp wrong type");
            }
        }
    }

    /**
     * Called from setupData after mOrderFilterParam exists and before the default dates are set.
     */
    public abstract void setupFilter();

    public abstract void showNoBillError();

    public abstract String getTitleText();

    /**
     * Sorts by start time text in descending order. String compareTo is lexical, so the order is
     * chronological only when all values share one fixed-width format.
     */
    public static class SettlementInfosComparator implements Serializable, Comparator<SettlementInfos> {
        private static final long serialVersionUID = -6886182584253117716L;

        @Override
        public int compare(SettlementInfos lhs, SettlementInfos rhs) {
            return rhs.getStartTime().compareTo(lhs.getStartTime());
        }

    }

    /**
     * Newest first by lexical comparison, with blank start times after every non-blank one: "b",
     * "" and "a" sort to "b", "a", "".
     */
    public static class DisputeComparator implements Serializable, Comparator<Dispute> {
        private static final long serialVersionUID = -5018795838213293238L;

        @Override
        public int compare(Dispute lhs, Dispute rhs) {
            if (StringUtils3.isBlank(lhs.getBillstartTime())
                && StringUtils3.isBlank(rhs.getBillstartTime())) {
                return 0;
            } else if (StringUtils3.isBlank(lhs.getBillstartTime())) {
                return 1;
            } else if (StringUtils3.isBlank(rhs.getBillstartTime())) {
                return -1;
            } else {
                return rhs.getBillstartTime().compareTo(lhs.getBillstartTime());
            }
        }
    }
}
