/*
 * Revalidates an email field on every text change. It hands the new text, the stored email, the
 * base-class error view and the code layout, clear icon and timer fields to
 * InfoValidUtil.validateEmailInput. The fields are public and are read at each change, so
 * replacing one later changes what the next call receives.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

/**
 * Auth Email Watcher
 *
 */
public class AuthEmailTextWatcher extends NoNoneTextWatcher {
    public String email;

    public VerificationCodeLayout codeLayout;

    public ImageView clearIcon;

    public CountDownTimer countDownTimer;

    public AuthEmailTextWatcher(TextView textView, String email, VerificationCodeLayout codeLayout,
        ImageView clearIcon, CountDownTimer countDownTimer) {
        super(textView);
        this.email = email;
        this.codeLayout = codeLayout;
        this.clearIcon = clearIcon;
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        InfoValidUtil.validateEmailInput(charSequence.toString(), email, super.getView(), codeLayout,
            clearIcon, countDownTimer);
    }
}
