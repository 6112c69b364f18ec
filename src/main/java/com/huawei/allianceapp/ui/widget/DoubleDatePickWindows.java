/*
 * Shows a bottom popup with two date pickers for choosing a start and an end date, and dims the
 * host activity while it is open. The constructor runs in a fixed order: size from the display,
 * default dates, inflate the pickers, push the defaults into them, then attach listeners. Picker
 * changes overwrite startCalendar and endCalendar. OK checks them against an end limit, their
 * order and a 36-month span, then reports them to the callback and closes. Reset puts the stored
 * year, month and day fields back into the pickers. The context must be an Activity, as it is cast
 * to reach the window and display.
 */
package com.huawei.allianceapp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.report.viewholder.DoubleDateViewHolder;
import com.huawei.allianceapp.utils.NumberPickerUtil;
import com.huawei.allianceapp.views.datapicker.DatePicker;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 双日期选择器
 *
 */
public class DoubleDatePickWindows extends PopupWindow {
    public static final String TAG = DoubleDatePickWindows.class.getSimpleName();

    public DoubleDateViewHolder viewHolder;

    public WeakReference<Context> contextRef;

    /**
     * Window alpha of the host activity, taken at construction and restored when the popup closes.
     */
    public float originalAlpha = 0;

    public boolean showDayDefault = true;

    public boolean showDay = false;

    public View contentView;

    public DatePicketCallback callback = null;

    /**
     * Holds the date last chosen in the start picker, or the default set by syncStartDate. Reset
     * replaces it.
     */
    public Calendar startCalendar;

    public Calendar endCalendar;

    public int startYear;

    public int startMonth;

    public int startDay;

    public int endYear;

    public int endMonth;

    public int endDay;

    /**
     * 日期回调
     */
    public interface DatePicketCallback {
        /**
         * 回调开始日期/结束日期
         */
        void onConfirm(Calendar startCalendar, Calendar endCalendar);

        /**
         * 重置,刷新日期
         */
        void onReset();
    }

    /**
     * 结束时间日期变化回调监听
     */
    public DatePicker.OnSelectedDateChangedListener endDateListener = new DatePicker.OnSelectedDateChangedListener() {
        @Override
        public void onSelectedDateChanged(Calendar calendar) {
            endCalendar = calendar;
        }
    };

    /**
     * 开始时间日期变化回调监听
     */
    public DatePicker.OnSelectedDateChangedListener startDateListener = new DatePicker.OnSelectedDateChangedListener() {
        @Override
        public void onSelectedDateChanged(Calendar calendar) {
            startCalendar = calendar;
        }
    };


    public DoubleDatePickWindows(@NonNull Context context) {
        initSize(context);
        contextRef = new WeakReference<>(context);
        // Captured before any dimming, so dismissAndRestore can return the window to this value.
        originalAlpha = ((Activity) context).getWindow().getAttributes().alpha;
        initDefaults();
        // initDefaults must run first, because initViews reads endMonth and endDay. The sync calls
        // need the view holder from initViews, otherwise they return early.
        initViews();
        syncStartDate();
        syncEndDate();
        bindListeners();
        setFocusable(true);
    }

    public final void confirmSelection() {
        // Latest allowed end date. In day mode it is one month ahead less a day: on 15 March the
        // limit is 14 April at the current time of day. In month mode the two month steps cancel
        // and the day moves to the month's last, e.g. 31 March.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.MONTH, 1);
        maxCalendar.add(showDay ? Calendar.DATE : Calendar.MONTH, -1);
        if (!showDay) {
            maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.getActualMaximum(Calendar.DATE));
        }
        try {
            if (validateRange(viewHolder.okButton.getContext(), startCalendar, endCalendar, maxCalendar)) {
                return;
            }
        } catch (NumberFormatException e) {
            AlianceAppLog.logDebug(TAG, "onClick NumberFormat Exception");
        }
        if (callback != null) {
            callback.onConfirm(startCalendar, endCalendar);
        } else {
            AlianceAppLog.logDebug(TAG, " data callback is null");
        }
        dismissAndRestore(contextRef.get());
    }

    public final void resetSelection() {
        // Rebuilds both calendars from the stored fields, so values from setStartDate or
        // setEndDate come back rather than today's defaults.
        syncStartDate();
        syncEndDate();
        if (callback != null) {
            callback.onReset();
        } else {
            AlianceAppLog.logDebug(TAG, " data callback is null");
        }
    }

    public static void invokeConfirm(DoubleDatePickWindows wndws) {
        wndws.confirmSelection();
    }

    public static void invokeReset(DoubleDatePickWindows wndws) {
        wndws.resetSelection();
    }

    /**
     * 半透明化背景
     */
    public final void setDimmed(boolean open, Context context) {
        // Dimming acts on the whole activity window, so the background is half transparent while
        // the popup shows.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (open) {
            params.alpha = 0.5f;
        } else {
            params.alpha = originalAlpha;
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * 隐藏时，需要调整
     * @param context
     */
    public void dismissAndRestore(Context context) {
        dismiss();
        setDimmed(false, context);
    }

    /**
     * 调用此方法展示控件
     * @param parent  parent
     * @param context context
     */
    public void showAt(View parent, Context context) {
        // Shows nothing, and dims nothing, when the context is null, is not an Activity, or is
        // finishing.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setDimmed(true, context);
    }

    public final void initViews() {
        contentView = View.inflate(contextRef.get(), R.layout.popupwindow_date, null);
        viewHolder = new DoubleDateViewHolder(contentView);
        // Both pickers start at year 1900 with today's month and day, which initDefaults put in
        // endMonth and endDay.
        viewHolder.startPicker.setStartDate(new GregorianCalendar(1900, endMonth, endDay));
        viewHolder.endPicker.setStartDate(new GregorianCalendar(1900, endMonth, endDay));
        viewHolder.startPicker.setShowDay(showDay);
        viewHolder.endPicker.setShowDay(showDay);
        viewHolder.endPicker.setType(3);
        viewHolder.startPicker.setType(3);
        setContentView(contentView);
    }
    public final void initDefaults() {
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        // May go negative. GregorianCalendar is lenient by default, so in syncStartDate a month of
        // -3 in March rolls back to October of the previous year, giving a default start five
        // months back.
        startMonth = calendar.get(Calendar.MONTH) - 5;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endYear = calendar.get(Calendar.YEAR);
        endMonth =  calendar.get(Calendar.MONTH);
        endDay =  calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns true when the range is rejected. The end-limit check applies in both modes.
     * Start after end is checked before the span, so the month difference is never negative there.
     */
    public final boolean validateRange(Context context,Calendar startCheck, Calendar endCheck, Calendar maxCalendar ) {
        if (endCheck.getTime().after(maxCalendar.getTime())) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.end_time_cannot_after_current_month);
            return true;
        }
        if (startCheck.getTime().after(endCheck.getTime())) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.start_time_should_before_end_time);
            return true;
        }
        // Counts whole calendar months between the dates and ignores days. January 2021 to January
        // 2024 is 36 and rejected; February 2021 to January 2024 is 35 and allowed.
        if (Math.abs(12 * (endCheck.get(Calendar.YEAR) - startCheck.get(Calendar.YEAR))
                + endCheck.get(Calendar.MONTH) - startCheck.get(Calendar.MONTH)) >= 36) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.time_range_should_less_three_years);
            return true;
        }
        return false;
    }
    public final void bindListeners() {
        // These listeners keep startCalendar and endCalendar in step with the pickers, and
        // confirmSelection reads those fields.
        viewHolder.startPicker.setOnSelectedDateChangedListener(startDateListener);
        viewHolder.endPicker.setOnSelectedDateChangedListener(endDateListener);
        viewHolder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeConfirm(DoubleDatePickWindows.this);
            }
        });
        viewHolder.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeReset(DoubleDatePickWindows.this);
            }
        });
    }

    public void setCallback(DatePicketCallback callback) {
        this.callback = callback;
    }

    public final void syncStartDate() {
        if (viewHolder == null) {
            return;
        }
        // Month is zero-based as in Calendar, so callers of setStartDate and setEndDate pass 0 for
        // January.
        startCalendar = new GregorianCalendar(startYear, startMonth, startDay);
        viewHolder.startPicker.setSelectedDate((GregorianCalendar) startCalendar);
    }

    public void setStartDate(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        syncStartDate();
    }

    public final void syncEndDate() {
        if (viewHolder == null) {
            return;
        }
        endCalendar = new GregorianCalendar(endYear, endMonth, endDay);
        viewHolder.endPicker.setSelectedDate((GregorianCalendar) endCalendar);
    }

    public void setEndDate(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        syncEndDate();
    }

    public final void initSize(Context context) {
        int width = NumberPickerUtil.roundProduct(context.getResources().getDisplayMetrics().density, 32.0F);
        // Width is the display width less 32 scaled by density. For example, 1080 pixels at
        // density 3 gives 1080 - 96 = 984.
        int popMiniWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - width;
        setWidth(popMiniWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Also applied to the pickers made in initViews, so display and the end-date check agree.
     */
    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
        if (viewHolder != null) {
            viewHolder.startPicker.setShowDay(showDay);
            viewHolder.endPicker.setShowDay(showDay);
        }
    }
}
