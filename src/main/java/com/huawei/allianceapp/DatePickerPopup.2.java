/*
 * Shows a single-date picker in a popup that starts on today, mirrors the chosen date in a title
 * and hands a past date to a callback on confirm. The constructor's order matters: loadToday fills
 * the year, month and day fields that setupPicker and resetSelection read, and setupPicker creates
 * pickerViews, which resetSelection, bindListeners and showDate all dereference. Picker changes
 * flow through dateChangedListener into selectedDate and the title.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.views.datapicker.DatePicker;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * 日期选择弹窗类
 */
public class DatePickerPopup extends PopupWindow {
    public static final String TAG = "uv3";
    public Context context;
    public Calendar selectedDate;
    public WeakReference<Context> contextRef;
    public DatePickerCallback callback;
    public float originalAlpha = 0.0f;
    public View contentView;
    public DatePickerViews pickerViews;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public boolean showDay = true;
    /**
     * Keeps selectedDate in step with the picker so onConfirmClick reports the date last shown in
     * the title.
     */
    public DatePicker.OnSelectedDateChangedListener dateChangedListener = new DatePicker.OnSelectedDateChangedListener() {
        @Override
        public void onSelectedDateChanged(Calendar calendar) {
            selectedDate = calendar;
            showDate(selectedDate);
        }
    };

    /**
     * DatePickerCallback回调接口，用于处理日期选择事件
     *
     */
    public interface DatePickerCallback {
        void onConfirm(Calendar startDate, Calendar endDate);

        void onCancel();
    }

    public DatePickerPopup(@NonNull Context context) {
        this.callback = null;
        this.context = context;
        setupSize(context);
        this.contextRef = new WeakReference<>(context);
        // The context must be an Activity; its window alpha is read once here and stored.
        this.originalAlpha = ((Activity) context).getWindow().getAttributes().alpha;
        loadToday();
        setupPicker();
        resetSelection();
        bindListeners();
        setFocusable(true);
    }

    public final void setupPicker() {
        this.contentView = View.inflate(this.contextRef.get(), R.layout.single_popupwindow_date, null);
        this.pickerViews = new DatePickerViews(this.contentView);
        // The earliest selectable date is the year 1900 at today's month and day.
        this.pickerViews.datePicker.setStartDate(new GregorianCalendar(1900, this.currentMonth, this.currentDay));
        this.pickerViews.datePicker.setShowDay(this.showDay);
        this.pickerViews.datePicker.setType(3);
        setContentView(this.contentView);
        // Fills the title with the current date before resetSelection sets the picker, so the
        // title is not empty at first display.
        showDate(Calendar.getInstance());
    }

    public final void loadToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH.
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2);
        this.currentDay = calendar.get(5);
    }

    public final void bindListeners() {
        this.pickerViews.datePicker.setOnSelectedDateChangedListener(this.dateChangedListener);
        this.pickerViews.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerPopup.this.onConfirmClick();
            }
        });
        this.pickerViews.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerPopup.this.onCancelClick();
            }
        });
    }

    public final void onConfirmClick() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(2, 1);
        maxDate.add(this.showDay ? 5 : 2, -1);
        if (!this.showDay) {
            maxDate.set(5, maxDate.getActualMaximum(5));
        }
        if (this.callback != null) {
            // Only a date strictly before the current time is delivered, with a null end date;
            // otherwise a toast is shown. With no callback only a log is written, and the popup is
            // dismissed in every case.
            if (selectedDate.getTimeInMillis() < System.currentTimeMillis()) {
                this.callback.onConfirm(selectedDate, null);
            } else {
                ToastManager.getInstance().showToast(context, context.getString(R.string.time_should_before_current_time));
            }
        } else {
            AppLog.logDebug(TAG, " data callback is null");
        }
        dismiss();
    }

    /**
     * 设置日期选择回调
     *
     */
    public void setCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the picker to today and notifies the callback; this method does not call dismiss.
     */
    public final void onCancelClick() {
        resetSelection();
        if (this.callback != null) {
            this.callback.onCancel();
        } else {
            AppLog.logDebug(TAG, " data callback is null");
        }
    }

    public final void resetSelection() {
        // Does nothing until setupPicker has created pickerViews.
        if (this.pickerViews != null) {
            GregorianCalendar today = new GregorianCalendar(this.currentYear, this.currentMonth, this.currentDay);
            this.selectedDate = today;
            this.pickerViews.datePicker.setSelectedDate(today);
        }
    }

    public final void setupSize(Context context) {
        // Width is the display width minus a margin derived from the display density and 32;
        // height -2 is WRAP_CONTENT.
        int margin = DensityUtils.multiplyAndRound(context.getResources().getDisplayMetrics().density, 32.0f);
        setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - margin);
        setHeight(-2);
    }

    public final void showDate(Calendar calendar) {
        // A null calendar falls back to the current date instead of failing.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        String date = TimeUtil.formatDate(calendar.getTime(), "yyyy\u5e74MM\u6708dd\u65e5");
        this.pickerViews.titleText.setText(date);
    }
}
