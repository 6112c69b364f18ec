/*
 * Phone counterpart of the email watcher. Each text change forwards the new text, the stored
 * phone, the base-class error view and the code layout, clear icon and timer to
 * InfoValidUtil.validatePhoneInput. The shorter constructor leaves phone at its empty-string
 * default.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

/**
 * AuthPhoneTextWatcher class
 */
public class AuthPhoneTextWatcher extends NoNoneTextWatcher {
    public String phone = "";

    public VerificationCodeLayout codeLayout;

    public ImageView clearIcon;

    public CountDownTimer countDownTimer;

    public AuthPhoneTextWatcher(TextView textView, VerificationCodeLayout layout, CountDownTimer timer) {
        super(textView);
        codeLayout = layout;
        // Watchers built with this constructor always pass a null clear icon to
        // validatePhoneInput.
        clearIcon = null;
        countDownTimer = timer;
    }

    public AuthPhoneTextWatcher(TextView textView, String phone, VerificationCodeLayout codeLayout,
        ImageView clearIcon, CountDownTimer countDownTimer) {
        super(textView);
        this.phone = phone;
        this.codeLayout = codeLayout;
        this.clearIcon = clearIcon;
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        InfoValidUtil.validatePhoneInput(charSequence.toString(), phone, super.getView(),
            codeLayout, clearIcon, countDownTimer);
    }
}
