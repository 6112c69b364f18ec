/*
 * Builds a compound email code field from one inflated layout: an input, a send-code button, a
 * passed icon and a tip line. Its methods switch these views between states. setAuthCodeTip(true)
 * locks the field into the verified state by hiding the tip and button and disabling the input.
 * setEmailAuthCode undoes that by showing the button, enabling and clearing the input, and hiding
 * the icon and tip. Callers attach text watchers and click handlers through the wrapper methods.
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

import androidx.annotation.Nullable;

import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.R;

public class EmailAuthCodeLayout extends RelativeLayout {
    public EditText authCodeInput;
    public TextView sendCodeButton;
    public ImageView passedIcon;
    public TextView tipView;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public EmailAuthCodeLayout(Context context) {
        this(context, null);
    }

    public EmailAuthCodeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public EmailAuthCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public void addAuthCodeTextWatcher(SmartAuthCodeTextWatcher watcher) {
        authCodeInput.addTextChangedListener(watcher);
    }

    public final void initView(Context context) {
        // Inflating with a null root means the XML root's own layout attributes are not applied.
        // addView then gives the content default layout params.
        View content = LayoutInflater.from(context).inflate(R.layout.view_email_auth_code, null);
        this.authCodeInput = content.findViewById(R.id.contactEmailCode);
        this.sendCodeButton = content.findViewById(R.id.sencCode);
        this.passedIcon = content.findViewById(R.id.smsAuthCodePassed);
        this.tipView = content.findViewById(R.id.contactEmailCodeTip);
        this.addView(content);
    }

    public void setSendCodeState(String text, boolean isEnabled) {
        sendCodeButton.setText(text);
        sendCodeButton.setEnabled(isEnabled);
    }

    public void showTip(int stringId, int visibility) {
        tipView.setText(stringId);
        tipView.setVisibility(visibility);
    }

    /**
     * Trimmed so that leading or trailing spaces are not counted as part of the code.
     */
    public String getAuthCodeInput() {
        return authCodeInput.getText().toString().trim();
    }

    public TextView getSmsAuthCodeTip() {
        return tipView;
    }

    public void setAuthCodeTextOnClick(View.OnClickListener listener) {
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(listener);
        }
    }

    /**
     * On failure only the tip changes. The input, button and icon stay as they were, so the user
     * can try again.
     */
    public void setAuthCodeTip(boolean authCodePassed) {
        if (authCodePassed) {
            tipView.setVisibility(View.GONE);
            passedIcon.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.GONE);
            if (authCodeInput != null) {
                authCodeInput.setEnabled(false);
            }
        } else {
            tipView.setText(R.string.verification_code_incorrect);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also clears the typed text, so getAuthCodeInput returns "" until the user types again.
     */
    public void setEmailAuthCode(String sendCode) {
        sendCodeButton.setText(sendCode);
        sendCodeButton.setVisibility(View.VISIBLE);
        sendCodeButton.setEnabled(true);
        authCodeInput.setEnabled(true);
        authCodeInput.setText("");
        passedIcon.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
    }
}
