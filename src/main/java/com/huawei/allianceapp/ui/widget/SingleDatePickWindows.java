/*
 * Shows a popup with one date picker and a label that echoes the chosen date, for choosing a
 * single day that must lie before now. The constructor sets the size, fixes today's year, month
 * and day, inflates the picker, selects today and then attaches listeners. Picker changes update
 * selectedCalendar and the label. OK hands that date to the callback, with a null end date, when
 * it is earlier than the current time. Reset selects the stored day again.
 */
package com.huawei.allianceapp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.report.viewholder.SingleDateViewHolder;
import com.huawei.allianceapp.utils.NumberPickerUtil;
import com.huawei.allianceapp.views.datapicker.DatePicker;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SingleDatePickWindows extends PopupWindow {

    public static final String TAG = SingleDatePickWindows.class.getSimpleName();

    public SingleDateViewHolder viewHolder;

    public WeakReference<Context> contextRef;

    public float originalAlpha = 0;

    public boolean showDay = true;

    public View contentView;

    public DatePicketCallback callback = null;

    public Calendar selectedCalendar;

    public int startYear;

    public int startMonth;

    public int startDay;

    public Context context;

    /**
     * Keeps selectedCalendar, which confirmSelection reads, and the label in step with the picker.
     */
    public DatePicker.OnSelectedDateChangedListener selectionListener = new DatePicker.OnSelectedDateChangedListener() {
        @Override
        public void onSelectedDateChanged(Calendar calendar) {
            selectedCalendar = calendar;
            updateDateLabel(calendar);
        }
    };


    public SingleDatePickWindows(@NonNull Context context) {
        this.context = context;
        initSize(context);
        contextRef = new WeakReference<>(context);
        originalAlpha = ((Activity)context).getWindow()
                .getAttributes().alpha;
        // initToday must precede initContentView, which reads startMonth and startDay.
        // syncSelectedDate needs the view holder and returns early without it.
        initToday();
        initContentView();
        syncSelectedDate();
        bindListeners();
        setFocusable(true);
    }

    public interface DatePicketCallback {

        void onConfirm(Calendar startCalendar, Calendar endCalendar);

        void onReset();
    }

    public final void confirmSelection() {
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.MONTH, 1);
        maxCalendar.add(showDay ? Calendar.DATE : Calendar.MONTH, -1);
        if (!showDay) {
            maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.getActualMaximum(Calendar.DATE));
        }
        if (callback != null) {
            // Requires a time strictly before the current instant. A date built by
            // syncSelectedDate has midnight time, so today's default passes, while a later day is
            // rejected with a toast. The popup is dismissed either way.
            if (selectedCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                // A single selection uses the two-date callback shape and passes null for the end.
                callback.onConfirm(selectedCalendar, null);
            }
            else{
                ToastUtil.getInstance().showShortText(context, context.getString(R.string.time_should_before_current_time));
            }
        } else {
            AlianceAppLog.logDebug(TAG, " data callback is null");
        }
        dismiss();
    }

    public final void resetSelection() {
        // Returns the picker to the day held in startYear, startMonth and startDay, which
        // initToday sets to today.
        syncSelectedDate();
        if (callback != null) {
            callback.onReset();
        } else {
            AlianceAppLog.logDebug(TAG, " data callback is null");
        }
    }


    public static void invokeConfirm(SingleDatePickWindows windows) {
        windows.confirmSelection();
    }

    public static void invokeReset(SingleDatePickWindows windows) {
        windows.resetSelection();
    }

    
    public final void initContentView() {
        contentView = View.inflate(contextRef.get(), R.layout.single_popupwindow_date, null);
        viewHolder = new SingleDateViewHolder(contentView);
        // The picker starts at year 1900 with today's month and day.
        viewHolder.datePicker.setStartDate(new GregorianCalendar(1900, startMonth, startDay));
        viewHolder.datePicker.setShowDay(showDay);
        viewHolder.datePicker.setType(3);
        setContentView(contentView);
        // Shows the current date until the picker reports a change. This needs viewHolder, so it
        // runs after the holder is made.
        updateDateLabel(Calendar.getInstance());
    }


    public final void initToday() {
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth =  calendar.get(Calendar.MONTH);
        startDay =  calendar.get(Calendar.DAY_OF_MONTH);
    }
    
    public final void bindListeners() {
        viewHolder.datePicker.setOnSelectedDateChangedListener(selectionListener);
        viewHolder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeConfirm(SingleDatePickWindows.this);
            }
        });
        viewHolder.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeReset(SingleDatePickWindows.this);
            }
        });
    }

    public void setCallback(DatePicketCallback callback) {
        this.callback = callback;
    }

    public final void syncSelectedDate() {
        if (viewHolder == null) {
            return;
        }
        selectedCalendar = new GregorianCalendar(startYear, startMonth, startDay);
        viewHolder.datePicker.setSelectedDate((GregorianCalendar) selectedCalendar);
    }


    public final void initSize(Context context) {
        // Width is the display width less 32 scaled by density, e.g. 720 pixels at density 2 gives
        // 720 - 64 = 656. Height wraps the content.
        int width = NumberPickerUtil.roundProduct(context.getResources().getDisplayMetrics().density, 32.0F);
        int popMiniWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - width;
        setWidth(popMiniWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void updateDateLabel(Calendar calendar) {
        // A null date falls back to the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // Formats year, month and day with Chinese unit characters, with month and day padded to
        // two digits.
        String dateText = TimeUtil.formatDate(calendar.getTime(), "yyyy年MM月dd日");
        viewHolder.currentTimeView.setText(dateText);
    }
}
