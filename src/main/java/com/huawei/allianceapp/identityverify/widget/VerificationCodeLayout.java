/*
 * Builds a compound verification-code field: an input, a request button, a passed icon and a tip
 * line, plus a checkPassed flag that holds the last verification outcome. Callers feed results in
 * through setAuthCodeCheckStatus, then call checkAuthCode to validate before going on.
 * resetAuthCode returns both the views and the flag to their starting state. Each constructor
 * inflates the layout through initView.
 */
package com.huawei.allianceapp.identityverify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils;

public class VerificationCodeLayout extends RelativeLayout {

    public EditText authCodeInput;
    public TextView tipView;
    public TextView authCodeButton;
    public ImageView passedIcon;

    /**
     * Written only by setAuthCodeCheckStatus and resetAuthCode, and read by checkAuthCode.
     */
    public boolean checkPassed = false;
    public VerificationCodeLayout(Context context) {
        super(context);
        initView(context);
    }

    public VerificationCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VerificationCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void addAuthCodeTextWatcher(SmartAuthCodeTextWatcher watcher) {
        authCodeInput.addTextChangedListener(watcher);
    }

    public final void initView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.view_verification_code_layout, null);
        authCodeInput = content.findViewById(R.id.authCodeInput);
        tipView = content.findViewById(R.id.authCodeTip);
        authCodeButton = content.findViewById(R.id.authCodeButton);
        passedIcon = content.findViewById(R.id.authCodePassed);
        addView(content);
    }


    /**
     * A layout that is not visible always passes, and the tip is left untouched. Blank input is
     * tested before the flag, so an empty field shows the required message rather than the invalid
     * one. For example, a visible field with text "1234" and checkPassed false shows the invalid
     * tip and returns false.
     */
    public boolean checkAuthCode() {
        if (getVisibility() == View.VISIBLE) {
            if (StringUtils.isBlank(getAuthCodeInput())) {
                tipView.setText(R.string.sms_auth_code_required);
                tipView.setVisibility(View.VISIBLE);
                return false;
            }
            if (!checkPassed) {
                tipView.setText(R.string.sms_auth_code_invalid);
                tipView.setVisibility(View.VISIBLE);
                return false;
            }
            tipView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Clears checkPassed, so checkAuthCode fails for a visible field until a new passing status
     * arrives.
     */
    public void resetAuthCode() {
        checkPassed = false;
        authCodeInput.setText("");
        authCodeInput.setEnabled(true);
        tipView.setVisibility(View.GONE);
        authCodeButton.setVisibility(View.VISIBLE);
        passedIcon.setVisibility(View.GONE);
    }

    public void setAuthCodeButtonState(String text, boolean isEnabled) {
        authCodeButton.setText(text);
        authCodeButton.setEnabled(isEnabled);
    }

    public void showTip(int stringId, int visibility) {
        tipView.setText(stringId);
        tipView.setVisibility(visibility);
    }

    public String getAuthCodeInput() {
        return authCodeInput.getText().toString().trim();
    }

    public TextView getAuthCodeTip() {
        return tipView;
    }

    public void setAuthCodeButtonOnClick(View.OnClickListener listener) {
        if (authCodeButton != null) {
            authCodeButton.setOnClickListener(listener);
        }
    }

    /**
     * The flag is stored in both branches, so a failed result also clears an earlier pass as far
     * as checkAuthCode is concerned. On failure only the tip changes, and the input stays
     * editable.
     */
    public void setAuthCodeCheckStatus(boolean passed) {
        checkPassed = passed;
        if (checkPassed) {
            tipView.setVisibility(View.GONE);
            authCodeInput.setEnabled(false);
            passedIcon.setVisibility(View.VISIBLE);
            if (authCodeButton != null) {
                authCodeButton.setVisibility(View.GONE);
            }
        } else {
            tipView.setText(R.string.sms_auth_code_invalid);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a string resource id for the placeholder shown while the input is empty.
     */
    public void setAuthCodeInputHint(int stringId) {
        authCodeInput.setHint(stringId);
    }
}
