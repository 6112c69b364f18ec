package com.huawei.allianceapp.identityverify.watcher;

import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;

/**
 * SmartAuthCodeTextWatcher
 */
public class SmartAuthCodeTextWatcher extends NoNoneTextWatcher {
    public OnTextWatcher listener;

    /**
     * 1 selects onSmsCodeEntered and 0 selects onEmailCodeEntered. Any other value only logs.
     */
    public int mode;

    /**
     * constructor.
     *
     * @param textView textview
     * @param watcher listener
     * @param mode mode
     */
    public SmartAuthCodeTextWatcher(TextView textView, OnTextWatcher watcher, int mode) {
        super(textView);
        this.listener = watcher;
        this.mode = mode;
    }

    // Return true if the auth code is not blank, false otherwise.
    public final boolean validateAuthCode(String authCode, TextView textView) {
        if (StringUtils.isBlank(authCode)) {
            textView.setText(R.string.sms_auth_code_required);
            textView.setVisibility(View.VISIBLE);
            return false;
        } else {
            textView.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The error view is updated on every edit, before any listener dispatch.
        validateAuthCode(charSequence.toString(), getView());
        // Dispatch happens only at exactly 6 characters, spaces included. "12345" and "1234567"
        // never reach the listener, and "12 345" does. The listener must be non-null once this
        // length is reached in mode 0 or 1.
        if (charSequence.toString().length() == 6) {
            if (1 == mode) {
                listener.onSmsCodeEntered(charSequence);
            } else if (0 == mode) {
                listener.onEmailCodeEntered(charSequence);
            } else {
                AlianceAppLog.logError("SmartAuthCodeTextWatcher", "unKnow code");
            }
        }
    }

    /**
     * OnTextWatcher class
     */
    public interface OnTextWatcher {
        /**
         * called with a complete code when mode is 1
         *
         * @param authCode authCode
         */
        void onSmsCodeEntered(CharSequence authCode);

        /**
         * called with a complete code when mode is 0
         *
         * @param authCode authCode
         */
        void onEmailCodeEntered(CharSequence authCode);
    }
}
