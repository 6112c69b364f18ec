package com.huawei.allianceapp.views.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date wheels of the date popups: year, month and day columns. Dates run from the start date to
 * today; a date outside is moved to the nearest end. Every change reaches the listener as a new
 * calendar.
 */
public class DatePicker extends LinearLayout {
    /**
     * Shows the year, month and day columns.
     */
    public static final int TYPE_YEAR_MONTH_DAY = 3;

    public final NumberPicker yearPicker;

    public final NumberPicker monthPicker;

    public final NumberPicker dayPicker;

    public GregorianCalendar startDate = DataPickerTimeUtils.startOfYear();

    public GregorianCalendar selectedDate = new GregorianCalendar();

    /**
     * Number of columns shown, from the year on: 1 year, 2 year and month, 3 all.
     */
    public int type = TYPE_YEAR_MONTH_DAY;

    public boolean showDay = true;

    public OnSelectedDateChangedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addColumn(context);
        monthPicker = addColumn(context);
        dayPicker = addColumn(context);
        NumberPicker.OnValueChangeListener changeListener = (picker, oldVal, newVal) -> onWheelChanged();
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        dayPicker.setOnValueChangedListener(changeListener);
        update();
    }

    private NumberPicker addColumn(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        return picker;
    }

    /**
     * Sets the earliest date that can be picked.
     *
     * @param startDate earliest date
     */
    public void setStartDate(GregorianCalendar startDate) {
        this.startDate = startDate;
        update();
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
        update();
    }

    public void setType(int type) {
        this.type = type;
        update();
    }

    /**
     * Moves the wheels to the date, without telling the listener.
     *
     * @param date date to show
     */
    public void setSelectedDate(GregorianCalendar date) {
        this.selectedDate = (GregorianCalendar) date.clone();
        update();
    }

    public GregorianCalendar getSelectedDate() {
        return (GregorianCalendar) selectedDate.clone();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    private void onWheelChanged() {
        // The day is kept within the month, so 31 March moved to February becomes its last day.
        GregorianCalendar date = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int day = Math.min(dayPicker.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH));
        date.set(Calendar.DAY_OF_MONTH, day);
        selectedDate = date;
        update();
        if (listener != null) {
            listener.onSelectedDateChanged(getSelectedDate());
        }
    }

    /**
     * Clamps the selected date to the allowed range and sets each wheel's range and value.
     */
    private void update() {
        Calendar today = DataPickerTimeUtils.now();
        if (DataPickerTimeUtils.compareTime(selectedDate, startDate) < 0) {
            selectedDate = (GregorianCalendar) startDate.clone();
        }
        if (DataPickerTimeUtils.compareTime(selectedDate, today) > 0) {
            selectedDate = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        }
        int year = selectedDate.get(Calendar.YEAR);
        setRange(yearPicker, startDate.get(Calendar.YEAR), today.get(Calendar.YEAR), year);
        setRange(monthPicker, 1, 12, selectedDate.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH));
        monthPicker.setVisibility(type >= 2 ? View.VISIBLE : View.GONE);
        dayPicker.setVisibility(type >= TYPE_YEAR_MONTH_DAY && showDay ? View.VISIBLE : View.GONE);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // The bounds are widened before they are narrowed, so the old value never falls outside.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    /**
     * Hears each date the user picks.
     */
    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar calendar);
    }
}
