package com.huawei.allianceapp;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.watcher.AuthPhoneTextWatcher;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

/**
 * Contact phone field watcher of the verification forms. With a code layout it checks the number
 * as AuthPhoneTextWatcher does (tip, SMS code area, check icon); with the tip alone it shows the
 * tip while the field is blank.
 */
public class PhoneTextWatcher extends AuthPhoneTextWatcher {
    public PhoneTextWatcher(TextView tip) {
        super(tip, null, null);
    }

    public PhoneTextWatcher(TextView tip, VerificationCodeLayout codeLayout, CountDownTimer timer) {
        super(tip, codeLayout, timer);
    }

    public PhoneTextWatcher(TextView tip, String phone, VerificationCodeLayout codeLayout, ImageView checkIcon,
        CountDownTimer timer) {
        super(tip, phone, codeLayout, checkIcon, timer);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (codeLayout == null) {
            updateVisibility(charSequence.toString(), getView());
            return;
        }
        super.onTextChanged(charSequence, start, before, count);
    }
}
