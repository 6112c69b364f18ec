/*
 * Supplies custom data-binding attributes that layouts set in XML: an approval-status label, a
 * constraint that moves a layout below another view, and a timestamp shown as local text. Data
 * binding calls each static method with the view and the bound value whenever that value changes.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.utils.DateUtil;

public class CommonBindingAdapter {
    @BindingAdapter(value = {"auditStatusTextLabel"}, requireAll = true)
    public static void bindingAuditStatusTextLabel(TextView textView, BatchStatus batchStatus) {
        // batchStatus must not be null, because switching on a null enum throws
        // NullPointerException. Any status not listed here leaves the text, color and background
        // as they were.
        switch (batchStatus){
            case UN_AUDIT:
                textView.setText(R.string.scan_waiting_approval_label);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.scan_text_color_un_audit));
                textView.setBackgroundResource(R.drawable.scan_custom_radius_background_8dp_unaudit);
                break;
            case AUDITED:
                textView.setText(R.string.scan_passed_label);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.scan_text_color_audited));
                textView.setBackgroundResource(R.drawable.scan_custom_radius_background_8dp_audited);
                break;
            case REJECTED:
                textView.setText(R.string.scan_rejected_label);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.scan_text_color_reject));
                textView.setBackgroundResource(R.drawable.scan_custom_radius_background_8dp);
                break;
            default:
                break;
        }
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams, meaning the view sits inside
     * a ConstraintLayout, or the cast fails. topToBottom takes the id of the view to sit below.
     */
    @BindingAdapter(value = {"layoutCustomConstraintTopToBottomOf"}, requireAll = true)
    public static void bindingLayoutTopToOtherLayoutBottom(ConstraintLayout constraintLayout, int topToBottom) {
        ((ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams()).topToBottom = topToBottom;
        // Changing a field of the params object does not trigger a layout pass by itself, so one
        // is requested here.
        constraintLayout.requestLayout();
    }

    @BindingAdapter(value = {"timestampToLocalString"}, requireAll = true)
    public static void bindingTimestampToLocalTimeString(TextView textView, long timestamp) {
        // The long value is passed unchanged; DateUtil does all the formatting.
        textView.setText(DateUtil.parseTimestampToLocalString(timestamp));
    }
}
