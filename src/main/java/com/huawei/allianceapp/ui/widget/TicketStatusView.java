package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceapp.R;

/**
 * 工单状态类型
 *
 */
public class TicketStatusView extends AppCompatTextView {

    /**
     * 实例化view对象
     *
     * @param context parent context
     */
    public TicketStatusView(Context context) {
        this(context, null);
    }

    /**
     * 实例化view对象
     *
     * @param context parent context
     * @param attrs is AttributeSet
     */
    public TicketStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 实例化view对象
     *
     * @param context parent context
     * @param attrs is AttributeSet
     * @param defStyleAttr defStyleAttr
     */
    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a status code to its label; 1 and 4 both show the processing text, and any other value
     * leaves the current text unchanged.
     */
    public void setStatus(int status) {
        switch (status) {
            case 1:
                setText(R.string.ticket_status_processing);
                break;
            case 2:
                setText(R.string.ticket_status_processed);
                break;
            case 3:
                setText(R.string.ticket_status_close);
                break;
            case 4:
                setText(R.string.ticket_status_processing);
                break;
            default:
                break;

        }
    }

}
