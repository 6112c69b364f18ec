/*
 * Checks form fields and shows each verdict in the UI by showing or hiding tip views, the
 * verification-code layout and a verified icon, and returns whether the input passes so callers
 * can gate a submit step on it. The email and phone checks follow one pattern. Blank or malformed
 * input fails with a tip. Input equal to the known value passes with the icon and no code entry.
 * Any other valid input passes but opens the code layout and resets a running countdown.
 */
package com.huawei.allianceapp.identityverify.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

/**
 * Info Valid Util
 *
 */
public class InfoValidUtil {
    /**
     * Both child views are looked up inside verificationCodeLayout, so it must contain
     * authCodeButton and authCodeTip; the icon is hidden first and only the unchanged-address
     * branch shows it again.
     */
    public static boolean validateEmailInput(String curEmail, String emailNo, TextView emailTip,
                                             VerificationCodeLayout verificationCodeLayout, ImageView verifyIcon,
                                             CountDownTimer countDownTimer) {
        TextView sendCode = verificationCodeLayout.findViewById(R.id.authCodeButton);
        TextView authCodeTip = verificationCodeLayout.findViewById(R.id.authCodeTip);
        if (verifyIcon != null) {
            verifyIcon.setVisibility(View.GONE);
        }

        if (StringUtils.isBlank(curEmail)) {
            emailTip.setText(R.string.email_required);
            emailTip.setVisibility(View.VISIBLE);
            // Only the blank case dims the send button; the malformed case leaves its alpha as it
            // was.
            sendCode.setAlpha(0.5f);
            verificationCodeLayout.setVisibility(View.GONE);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(curEmail).matches()) {
            emailTip.setText(R.string.email_invalid);
            emailTip.setVisibility(View.VISIBLE);
            verificationCodeLayout.setVisibility(View.GONE);
            return false;
        } else {
            // Reaching here means curEmail is non-blank and well formed, so a null emailNo simply
            // fails equals and takes the code-entry path.
            if (curEmail.equals(emailNo)) {
                verificationCodeLayout.setVisibility(View.GONE);
                if (verifyIcon != null) {
                    verifyIcon.setVisibility(View.VISIBLE);
                }
                emailTip.setVisibility(View.GONE);
                return true;
            } else {
                verificationCodeLayout.setVisibility(View.VISIBLE);
                emailTip.setVisibility(View.GONE);
                sendCode.setAlpha(1f);
                // CountDownTimer.cancel does not call onFinish, so it is called by hand to run the
                // timer's finish handling before the code field is reset for the new address.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    verificationCodeLayout.resetAuthCode();
                }
                authCodeTip.setVisibility(View.GONE);
                return true;
            }
        }
    }

    public static boolean validateEmail(int errorId, String display, String tip, TextView emailTip, View layoutEmail) {
        if (StringUtils.isBlank(display)) {
            emailTip.setText(R.string.email_required);
            emailTip.setVisibility(View.VISIBLE);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(display).matches()) {
            emailTip.setText(R.string.email_invalid);
            emailTip.setVisibility(View.VISIBLE);
            return false;
        } else {
            emailTip.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Mirrors validateEmailInput for phone numbers, with validity decided by
     * ValidateUtil.isValidPhoneNumber instead of a regex.
     */
    public static boolean validatePhoneInput(String curPhone, String phoneNo, TextView phoneTip,
                                             VerificationCodeLayout verificationCodeLayout, ImageView verifyIcon,
                                             CountDownTimer countDownTimer) {
        TextView sendCode = verificationCodeLayout.findViewById(R.id.authCodeButton);
        TextView authCodeTip = verificationCodeLayout.findViewById(R.id.authCodeTip);
        if (verifyIcon != null) {
            verifyIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(curPhone)) {
            phoneTip.setText(R.string.phone_required);
            phoneTip.setVisibility(View.VISIBLE);
            sendCode.setAlpha(0.5f);
            verificationCodeLayout.setVisibility(View.GONE);
            return false;
        } else if (!ValidateUtil.isValidPhoneNumber(curPhone)) {
            phoneTip.setText(R.string.phone_invalid);
            phoneTip.setVisibility(View.VISIBLE);
            verificationCodeLayout.setVisibility(View.GONE);
            return false;
        } else {
            // The emptiness check keeps an unset phoneNo from counting as a match; curPhone is
            // already non-blank here.
            if (!TextUtils.isEmpty(phoneNo) && curPhone.equals(phoneNo)) {
                verificationCodeLayout.setVisibility(View.GONE);
                if (verifyIcon != null) {
                    verifyIcon.setVisibility(View.VISIBLE);
                }
                phoneTip.setVisibility(View.GONE);
                return true;
            } else {
                verificationCodeLayout.setVisibility(View.VISIBLE);
                phoneTip.setVisibility(View.GONE);

                sendCode.setAlpha(1f);
                // As in the email path, onFinish is invoked explicitly because cancel alone skips
                // it, then the code input is reset.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    verificationCodeLayout.resetAuthCode();
                }
                authCodeTip.setVisibility(View.GONE);
                return true;
            }
        }
    }

    /**
     * The picked area passes once its text and the picked city are set; the county may be empty.
     */
    public static boolean validateArea(TextView areaInput, String cityName, String countyName, TextView areaTip) {
        // The area text is checked with isBlank, but cityName only with TextUtils.isEmpty, so null
        // or "" fails while a city of spaces passes.
        if (StringUtils.isBlank(areaInput.getText().toString()) || TextUtils.isEmpty(cityName)) {
            areaTip.setVisibility(View.VISIBLE);
            return false;
        }
        areaTip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Fails with phoneTip shown when the country field is blank or countryTelCode is null or
     * empty. Otherwise it passes if the tel code starts with '4' or phoneNo is non-empty; e.g.
     * code "45" with phoneNo "" passes, code "12" with "" fails.
     */
    public static boolean validateCountryInput(TextView countryPrefix, String countryTelCode, String phoneNo, TextView phoneTip) {

        if (StringUtils.isBlank(countryPrefix.getText().toString())) {
            phoneTip.setVisibility(View.VISIBLE);
            return false;
        } else if (!TextUtils.isEmpty(countryTelCode) && ( countryTelCode.charAt(0) == '4' || !TextUtils.isEmpty(phoneNo))) {
            phoneTip.setVisibility(View.GONE);
            return true;
        } else {
            phoneTip.setVisibility(View.VISIBLE);
            return false;
        }

    }
}
