/*
 * A RelativeLayout widget for entering an SMS verification code. It inflates one of two layouts,
 * keeps references to its input, tip, send control and passed icon, and switches them between
 * states. setLayoutType rebuilds the children, so watchers and click listeners added earlier stay
 * on the discarded views and must be added again afterward.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.TextChangeListener;
import com.huawei.allianceapp.StringUtils;

public class SmsAuthCodeLayout extends RelativeLayout {

    public EditText authCodeInput;

    public TextView tipView;

    public Button authCodeButton;

    public TextView authCodeTextView;

    public ImageView passedIcon;

    /**
     * 0 selects the layout whose send control is a Button; any other value selects the second
     * layout, where the same id is bound as a TextView.
     */
    public int layoutType = 0;

    public SmsAuthCodeLayout(Context context) {
        super(context);

        // Field initializers have run once super returns, so this first inflate always uses
        // layoutType 0.
        initViews(context);
    }

    public SmsAuthCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public SmsAuthCodeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    public void addAuthCodeWatcher(TextChangeListener watcher) {
        this.authCodeInput.addTextChangedListener(watcher);
    }

    public final void initViews(Context context) {
        boolean defaultLayout = layoutType == 0;
        int layout = defaultLayout ? R.layout.view_auth_code_layout : R.layout.view_auth_code_layout_2;

        // Inflated without a parent; the root is attached as a child by addView at the end of this
        // method.
        View contentView = LayoutInflater.from(context).inflate(layout, null);

        this.authCodeInput = contentView.findViewById(R.id.smsAuthCodeInput);
        this.tipView = contentView.findViewById(R.id.smsAuthCodeTip);

        // Only the field matching the current type is assigned here; the other keeps whatever it
        // held before.
        if (defaultLayout) {
            this.authCodeButton = contentView.findViewById(R.id.smsAuthCodeButton);
        } else {
            this.authCodeTextView = contentView.findViewById(R.id.smsAuthCodeButton);
        }

        this.passedIcon = contentView.findViewById(R.id.smsAuthCodePassed);

        addView(contentView);
    }

    /**
     * Works on the trimmed text, so input of only spaces counts as empty and shows the required
     * tip; otherwise the tip is hidden and true is returned.
     */
    public boolean validateAuthCodeInput() {
        String inputTxt = getAuthCodeInput();
        if (StringUtils.isEmpty(inputTxt)) {
            tipView.setText(R.string.sms_auth_code_required);
            tipView.setVisibility(View.VISIBLE);

            return false;
        }

        tipView.setVisibility(View.GONE);

        return true;
    }

    /**
     * For type 0 this sets the Button's background, text and enabled state; for type 1 it sets
     * only the TextView's text and enabled state; other types change nothing.
     */
    public void updateAuthCodeButton(String txt, boolean enabled, int bgRes) {
        if (layoutType == 0) {
            authCodeButton.setBackgroundResource(bgRes);
            authCodeButton.setText(txt);
            authCodeButton.setEnabled(enabled);
        }

        if (layoutType == 1) {
            authCodeTextView.setText(txt);
            authCodeTextView.setEnabled(enabled);
        }
    }

    public void setTipTextAndVisibility(int strResId, int visibility) {
        tipView.setText(strResId);
        tipView.setVisibility(visibility);
    }

    public String getAuthCodeInput() {
        return this.authCodeInput.getText().toString().trim();
    }

    public TextView getSmsAuthCodeTip() {
        return tipView;
    }

    public void setAuthCodeButtonOnClick(OnClickListener listener) {
        if (authCodeTextView != null) {
            authCodeTextView.setOnClickListener(listener);
        }

        if (authCodeButton != null) {
            authCodeButton.setOnClickListener(listener);
        }
    }

    /**
     * On success it hides the tip, disables further input, shows the passed icon and hides both
     * send controls; on failure it shows the invalid-code tip and leaves the input editable.
     */
    public void setAuthCodeTip(boolean isPassed) {
        if (isPassed) {
            tipView.setVisibility(View.GONE);

            authCodeInput.setEnabled(false);

            passedIcon.setVisibility(View.VISIBLE);
            if (authCodeButton != null) {
                authCodeButton.setVisibility(View.GONE);
            }

            if (authCodeTextView != null) {
                authCodeTextView.setVisibility(View.GONE);
            }
        } else {
            tipView.setText(R.string.sms_auth_code_invalid);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views are removed before reinflating, so the new layout replaces the old one instead of
     * stacking on it.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;

        removeAllViews();

        initViews(getContext());
    }
}
