/*
 * Shared base for identity-verification screens. It builds the two-minute countdown that locks the
 * get-code button of a VerificationCodeLayout, wires the action bar's back arrow and title, shows
 * a tip popup under an anchor view, and restyles the window's system bars from onCreate.
 * initActionBar finds its views by id, so it has an effect only once the content view holding them
 * is set. The countdown timers are returned unstarted, so the caller owns start and cancel.
 */
package com.huawei.allianceapp.identityverify.activity.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;

import java.util.Locale;

public abstract class BaseAuthenActivity extends ExtraInfoActivity {
    public ImageView backImageView;

    public TextView titleTextView;

    /**
     * Returns a timer that is not yet running; the caller must call start. It runs 120000 ms in
     * 1000 ms steps. While it counts, the button is disabled with a retry label. When it ends, the
     * get-code label comes back and the button is enabled again.
     */
    public CountDownTimer createCodeCountdown(final VerificationCodeLayout codeLayout) {
        return new CountDownTimer(120000L, 1000L) {
            @Override
            public void onFinish() {
                codeLayout.setAuthCodeButtonState(AllianceApplication.getInstance().getApplicationContext()
                    .getString(R.string.get_validation_code2), true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds left come from integer division, so 119600 ms left shows 119.
                // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
                String actionBtnTxt = String.format(Locale.ENGLISH,
                    AllianceApplication.getInstance().getApplicationContext().getString(R.string.validation_code_retry),
                    millisUntilFinished / 1000L);
                codeLayout.setAuthCodeButtonState(actionBtnTxt, false);
            }
        };
    }


    /**
     * Builds the same timer as createCodeCountdown: 120 s in 1 s ticks, the same labels and button
     * states, and it is also returned unstarted.
     */
    public CountDownTimer createCodeCountdownAlt(final VerificationCodeLayout codeLayout) {
        return new CountDownTimer(120000L, 1000L) {
            @Override
            public void onFinish() {
                codeLayout.setAuthCodeButtonState(AllianceApplication.getInstance().getApplicationContext()
                    .getString(R.string.get_validation_code2), true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String actionBtnTxt = String.format(Locale.ENGLISH,
                    AllianceApplication.getInstance().getApplicationContext()
                        .getString(R.string.validation_code_retry), millisUntilFinished / 1000L);
                codeLayout.setAuthCodeButtonState(actionBtnTxt, false);
            }
        };
    }

    /**
     * Both action bar views are optional; when the layout lacks them, the null checks skip them
     * without error.
     */
    public void initActionBar(String title) {
        backImageView = findViewById(R.id.actionbar_back_iv);
        if (backImageView != null) {
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        titleTextView = findViewById(R.id.actionbar_title_tv);
        // A null or empty title leaves whatever text the layout already shows.
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
    }

    public void showTipPopup(View view, String desc) {
        // Inflating with a null parent ignores the tip layout's own root layout params, so the
        // popup's WRAP_CONTENT size decides the size.
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_enterprise_popwindow, null);
        TextView textView = popupView.findViewById(R.id.tv_tips);
        textView.setText(desc);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Anchors the popup directly below view with no x or y offset.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow runs right after super.onCreate, before a subclass's own onCreate body
        // continues.
        setupWindow();
    }
    
    @Override
    public void setupWindow() {
        Window window = getWindow();
        // Gives an opaque light status bar with dark icons and lets content lay out under it.
        // After that, a guarded block colors the navigation bar and the decor background and makes
        // the first content child fit system windows.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getColor(R.color.line_f1f3f5));
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        try {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.alliance_color_fafafa));
            View rootView = window.getDecorView();
            if (rootView != null) {
                // backgroundColor is a color resource id from the superclass; 0 means unset and
                // falls back to the white resource.
                rootView.setBackgroundColor(ContextCompat.getColor(
                    this, backgroundColor == 0 ? R.color.alianceapp_white : backgroundColor));
            }

            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            // Only when content already has a child is that first child set to fit system windows.
            // This pads it clear of the bars that LAYOUT_FULLSCREEN lets it draw under. With no
            // child yet, the step is skipped.
            if (contentView.getChildCount() > 0) {
                ViewGroup rootContentView = (ViewGroup)contentView.getChildAt(0);
                if (rootContentView != null) {
                    rootContentView.setFitsSystemWindows(true);
                }
            }
        } catch (RuntimeException e) {
            // Failures are only logged, so the status bar styling applied before the try block
            // stays in place even when later steps throw.
            AppLog.logDebug("BaseAuthenActivity", "changeRootView RuntimeException");
        } catch (Exception e) {
            AppLog.logDebug("BaseAuthenActivity", "changeRootView Exception");
        }
    }
}
