package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.views.datapicker.DatePicker;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Popup with a start picker and an end picker. The context must be an Activity: the constructor
 * casts it for sizing and to read the window alpha.
 */
public class DatePickerPopup extends PopupWindow {
    public static final String TAG = "ha0";

    public DateRangeViews pickers;

    public WeakReference<Context> contextRef;

    public Calendar startCalendar;

    public Calendar endCalendar;

    public View contentView;

    public int startYear;

    public int startMonth;

    public int startDay;

    public int initYear;

    public int initMonth;

    public int initDay;

    public float originalAlpha = 0.0f;

    @SuppressWarnings("unused")
    public boolean defaultEnabled = true;

    public boolean showDay = false;

    public Callback2 callback = null;

    /**
     * Default constructor.
     *
     * @param context context
     */
    public DatePickerPopup(@NonNull Context context) {
        // Order matters. contextRef must be set before initPickers inflates the layout.
        // initCurrentDate must fill initMonth and initDay before initPickers uses them. Both sync
        // calls need pickers to exist. The alpha is captured before any dimming so it can be
        // restored later.
        initSize(context);
        contextRef = new WeakReference<>(context);
        originalAlpha = ((Activity) context).getWindow().getAttributes().alpha;
        initCurrentDate();
        initPickers();
        syncStartDate();
        syncEndDate();
        bindListeners();
        setFocusable(true);
    }

    /**
     * The window is dimmed to alpha 0.5, or restored to the alpha captured at construction. The
     * context must be an Activity.
     */
    public final void dimWindow(boolean isDarken, Context context) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (isDarken) {
            params.alpha = 0.5f;
        } else {
            params.alpha = originalAlpha;
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * Close the popup window and restore transparency.
     *
     * @param context context
     */
    public void dismissPopup(Context context) {
        dismiss();
        dimWindow(false, context);
    }

    public final void initPickers() {
        contentView = View.inflate(contextRef.get(), R.layout.popupwindow_date, null);
        pickers = new DateRangeViews(contentView);
        pickers.startPicker.setStartDate(new GregorianCalendar(1900, initMonth, initDay));
        pickers.endPicker.setStartDate(new GregorianCalendar(1900, initMonth, initDay));
        // showDay is still false at this point, because the constructor finishes before any
        // setShowDay call.
        pickers.startPicker.setShowDay(showDay);
        pickers.endPicker.setShowDay(showDay);
        pickers.endPicker.setType(3);
        pickers.startPicker.setType(3);
        setContentView(contentView);
    }

    public final void initCurrentDate() {
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR);
        // This can go negative; the lenient GregorianCalendar built in syncStartDate rolls it
        // back. For example, month 2 minus 5 is -3, which becomes October of the previous year. A
        // day past that month's end rolls forward into the next month.
        startMonth = now.get(Calendar.MONTH) - 5;
        startDay = now.get(Calendar.DAY_OF_MONTH);
        initYear = now.get(Calendar.YEAR);
        initMonth = now.get(Calendar.MONTH);
        initDay = now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns true when the range is rejected, after showing one toast; checks run in order, so
     * only the first failure is shown. The span counts calendar months and ignores days: Jan 2020
     * to Jan 2023 is 36 and is rejected, while Jan 2020 to Dec 2022 is 35 and is accepted.
     */
    public final boolean validateRange(Context context, Calendar start, Calendar end, Calendar now) {
        // The upper limit in now is checked in both modes.
        if (end.getTime().after(now.getTime())) {
            ToastManager.getInstance().showToast(context, R.string.end_time_cannot_after_current_month);
            return true;
        } else if (start.getTime().after(end.getTime())) {
            ToastManager.getInstance().showToast(context, R.string.start_time_should_before_end_time);
            return true;
        } else if (Math.abs((end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH)
                - start.get(Calendar.MONTH)) >= 36) {
            ToastManager.getInstance().showToast(context, R.string.time_range_should_less_three_years);
            return true;
        }
        return false;
    }

    public final void bindListeners() {
        pickers.startPicker.setOnSelectedDateChangedListener(startDateListener);
        pickers.endPicker.setOnSelectedDateChangedListener(endDateListener);
        pickers.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        pickers.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist when
     * bindListeners is called.
     */
    public DatePicker.OnSelectedDateChangedListener endDateListener = new DatePicker.OnSelectedDateChangedListener() {
        @Override
        public void onSelectedDateChanged(Calendar calendar) {
            endCalendar = calendar;
        }
    };

    public DatePicker.OnSelectedDateChangedListener startDateListener = new DatePicker.OnSelectedDateChangedListener() {
        @Override
        public void onSelectedDateChanged(Calendar calendar) {
            startCalendar = calendar;
        }
    };


    public final void confirm() {
        // Latest allowed end date: yesterday next month with days shown, else the end of the current month
        Calendar now = Calendar.getInstance();
        if (showDay) {
            now.add(Calendar.MONTH, 1);
            now.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            now.add(Calendar.MONTH, 1);
            now.add(Calendar.MONTH, -1);
            now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        // A NumberFormatException from validation is only logged. The selection is then still
        // delivered and the popup dismissed.
        try {
            if (validateRange(pickers.okButton.getContext(), startCalendar, endCalendar, now)) {
                return;
            }
        } catch (NumberFormatException e) {
            AppLog.logDebug(TAG, "onClick NumberFormat Exception");
        }
        if (callback != null) {
            callback.onDateSelected(startCalendar, endCalendar);
        } else {
            AppLog.logDebug(TAG, " data callback is null");
        }
        // Goes through dismissPopup so the window alpha is restored.
        dismissPopup(contextRef.get());
    }

    /**
     * Sets the callback invoked when the confirm or reset button is clicked.
     *
     * @param callback callback
     */
    public void setListener(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Puts both pickers back to the last setStartDate and setDefaultDate values, or to the
     * constructor defaults. The popup stays open.
     */
    public final void reset() {
        syncStartDate();
        syncEndDate();
        if (callback != null) {
            callback.onReset();
        } else {
            AppLog.logDebug(TAG, " data callback is null");
        }
    }

    /**
     * Does nothing before initPickers. It also overwrites endCalendar, so confirm uses this date
     * without waiting for a picker change event.
     */
    public final void syncEndDate() {
        if (pickers != null) {
            GregorianCalendar calendar = new GregorianCalendar(initYear, initMonth, initDay);
            endCalendar = calendar;
            pickers.endPicker.setSelectedDate(calendar);
        }
    }

    /**
     * Sets the end date shown by the end picker.
     *
     * @param year  year
     * @param month month
     * @param day   day
     */
    public void setDefaultDate(int year, int month, int day) {
        // month is zero-based, because it is passed straight to GregorianCalendar; out-of-range
        // values roll over.
        this.initYear = year;
        this.initMonth = month;
        this.initDay = day;
        syncEndDate();
    }

    public final void syncStartDate() {
        if (pickers != null) {
            GregorianCalendar calendar = new GregorianCalendar(startYear, startMonth, startDay);
            startCalendar = calendar;
            pickers.startPicker.setSelectedDate(calendar);
        }
    }

    /**
     * Sets the start date when the picker is displayed.<br>
     *
     * @param year  year
     * @param month month
     * @param day   day
     */
    public void setStartDate(int year, int month, int day) {
        this.startYear = year;
        this.startMonth = month;
        this.startDay = day;
        syncStartDate();
    }

    public final void initSize(Context context) {
        // The popup width is the display width minus the pixels dp2px returns for 32 dp. For
        // example, 96 px on a 1080 px display gives 984. The height follows the content.
        int horizontalPadding = DisplayUtils.dp2px(context, 32.0f);
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int realWidth = width - horizontalPadding;
        setWidth(realWidth);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets whether to display the day. <br>
     *
     * @param showDay showDay
     */
    public void setShowDay(boolean showDay) {
        // Stores the flag and applies it to the already configured pickers, so display, validation
        // and the end limit in confirm agree.
        this.showDay = showDay;
        if (pickers != null) {
            pickers.startPicker.setShowDay(showDay);
            pickers.endPicker.setShowDay(showDay);
        }
    }

    /**
     * Shows the popup at the bottom of the parent and dims the window. <br>
     *
     * @param parent parent
     * @param context context
     */
    public void showPopup(View parent, Context context) {
        // Returns without showing unless the context is an Activity that is not finishing, since
        // dimWindow casts it.
        if (context == null
                || !(context instanceof Activity)
                || ((Activity) context).isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        dimWindow(true, context);
    }

    /**
     * Two pickers associate callback , return the start date and end date when you click the confirm button,
     * and return reset when click the reset.
     */
    public interface Callback2 {
        void onReset();

        void onDateSelected(Calendar startCalendar, Calendar endCalendar);
    }
}
