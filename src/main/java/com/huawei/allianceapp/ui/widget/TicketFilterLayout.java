/*
 * Ticket filter built on BasicFilterLayout with one row of status tags. createFilterView inflates
 * the content, fills the row with six labels and binds a listener that stores the chosen status in
 * filterStatus, which getFilterStatus returns; onReset clears the row and sets the status back to
 * 0 when the clear control is tapped.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.views.datapicker.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TicketFilterLayout extends BasicFilterLayout {
    private static final String TAG = "TicketFilterLayout";

    public FlowLayout statusFlowLayout;

    /**
     * Status last reported by the flow layout's selection listener; 0 at start and after a clear.
     */
    public int filterStatus = 0;

    /**
     * 实例化工单过滤对象
     *
     * @param context parent context
     */
    public TicketFilterLayout(Context context) {
        this(context, null);
    }

    /**
     * 实例化工单过滤对象
     *
     * @param context parent context
     * @param attrs is AttributeSet
     */
    public TicketFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 实例化工单过滤对象
     *
     * @param context parent context
     * @param attrs is AttributeSet
     * @param defStyle defStyle
     */
    public TicketFilterLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * 实例化工单过滤对象
     *
     * @param context parent context
     * @param attrs is AttributeSet
     * @param defStyle defStyle
     * @param defStyleRes defStyleRes
     */
    public TicketFilterLayout(
            Context context,
            AttributeSet attrs,
            int defStyle,
            int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void onReset(View view) {
        // Only the clear control resets; any other view passed in is just logged.
        if (R.id.tvClear == view.getId()) {
            statusFlowLayout.clearSelection();
            filterStatus = 0;
        } else {
            AppLog.logInfo(TAG, "execute else: onFilterClick");
        }
    }

    @Override
    public View createFilterView() {
        // Inflated with no parent, so the root element's layout params are dropped.
        View filterView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_filter_ticket_view, null);
        // statusFlowLayout is set only here, so onReset and bindSelectListener need
        // createFilterView to have run first.
        statusFlowLayout = (FlowLayout) filterView.findViewById(R.id.status_item);
        initStatusItems();
        return filterView;
    }

    public final void bindSelectListener() {
        statusFlowLayout.setNotifySelectItemListener(new FlowLayout.SelectItemListener() {
            @Override
            public void onItemSelected(String selectName, int status) {
                // Stores the status the flow layout reports; the tag text is not kept.
                filterStatus = status;
            }
        });
    }

    /**
     * 获取状态
     *
     * @return status
     */
    public int getFilterStatus() {
        return filterStatus;
    }

    public final void initStatusItems() {
        // Six labels in fixed order, starting with the all entry; this order is what setData
        // receives.
        List<String> statusTags = new ArrayList<>();
        statusTags.add(getResources().getString(R.string.ticket_status_all));
        statusTags.add(getResources().getString(R.string.ticket_status_processing));
        statusTags.add(getResources().getString(R.string.ticket_status_to_be_confirmed));
        statusTags.add(getResources().getString(R.string.ticket_status_details_to_be_provided));
        statusTags.add(getResources().getString(R.string.ticket_status_awaiting_evaluation));
        statusTags.add(getResources().getString(R.string.ticket_status_close));
        statusFlowLayout.setData(statusTags);
        bindSelectListener();
    }
}
