/*
 * Provides a footer row for paged lists with four looks: a progress bar with a wait message, fully
 * hidden, bare, or a tappable error text. initView inflates the layout into this view and binds
 * the three child views through the generated binding class. setState switches their visibility,
 * and setErrorListener wires the error text to a retry callback.
 */
package com.huawei.allianceapp.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.LoadRetryListener;
import com.huawei.allianceapp.Logger2;
import com.huawei.allianceapp.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public class RefreshFooter extends LinearLayout {
    /**
     * Footer states accepted by {@link #setState(int)}
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_ERROR = 4;

    private static final String TAG = "RefreshFooter";
    @BindView(R.id.refresh_footer_tv)
    public TextView mTextView;
    @BindView(R.id.refresh_error_footer_tv)
    public TextView mErrorTextView;
    @BindView(R.id.refresh_footer_iv)
    public HwProgressBar mProgressBar;
    public Context context;

    public RefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // 17 is Gravity.CENTER, and the params ask for the full parent width and the content
        // height.
        setGravity(17);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        View v = null;
        try {
            // Inflating with this as root attaches the layout and returns this view; if it throws,
            // v stays null and the bound fields are left null.
            v = LayoutInflater.from(this.context).cloneInContext(this.context).inflate(R.layout.refresh_footer, this);
        } catch (Exception e) {
            Logger2.error(TAG, "initView Exception");
        }
        if (v != null) {
            ButterKnife.bind(this, v);
        }
    }

    public void setErrorListener(LoadRetryListener listener) {
        // Does nothing before binding has filled the field or when the listener is null, so a
        // listener passed then is never attached.
        if (mErrorTextView != null && listener != null) {
            mErrorTextView.setOnClickListener((View v) -> listener.onRetry());
        }
    }

    public void setState(int state) {
        switch (state) {
            case 1:
                mProgressBar.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(GONE);
                mTextView.setText(context.getText(R.string.loading_pls_wait));
                mTextView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            // The no-more case falls through to the error case, and the state check keeps the
            // error text hidden for it. State 3 therefore shows the footer with its text, progress
            // bar and error text all hidden, while state 4 shows only the error text.
            case 3:
                mErrorTextView.setVisibility(GONE);
            case 4:
                if (4 == state) {
                    mErrorTextView.setVisibility(VISIBLE);
                }
                mTextView.setVisibility(GONE);
                mProgressBar.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            // Complete resets the message for the next load and hides the whole footer; any other
            // value changes nothing.
            case 2:
                mTextView.setText(context.getText(R.string.loading_pls_wait));
                setVisibility(GONE);
                mErrorTextView.setVisibility(GONE);
                break;
            default:
        }
    }
}
