/*
 * Email version of the verification-code view. Every constructor chains to the three-argument one,
 * which calls initViews to inflate view_email_auth_code and bind the input, send button, pass icon
 * and tip. setAuthCodeTip(true) locks the input and replaces the send button with the pass icon.
 * setEmailAuthCode returns the view to its editable, unverified state, so the two work as a pair
 * around each round of checking.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.allianceapp.R;

/**
 * 邮箱认证码布局
 */
public class EmailAuthCodeLayout extends RelativeLayout {
    public EditText authCodeInput;

    public ImageView authCodePassedIcon;

    public TextView authCodeTip;

    public TextView sendCodeButton;

    /**
     * 默认构造方法
     *
     * @param context Context
     */
    public EmailAuthCodeLayout(Context context) {
        // Passing null attrs and 0 style sends every constructor through the single initViews
        // call.
        this(context, null);
    }

    /**
     * 默认构造方法
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public EmailAuthCodeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 默认构造方法
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public EmailAuthCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * addTextWatcher
     * @param textWatcher textWatcher
     */
    public void addTextWatcher(AuthCodeRequest textWatcher) {
        // As in the other code layouts, the watcher must be a TextWatcher, and nothing here
        // removes it.
        authCodeInput.addTextChangedListener(textWatcher);
    }

    public final void initViews(Context context) {
        // Same parentless inflate-then-addView pattern as AuthCodeLayout, so the root's layout_
        // attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_email_auth_code, null);
        authCodeInput = view.findViewById(R.id.contactEmailCode);
        sendCodeButton = view.findViewById(R.id.sencCode);
        authCodePassedIcon = view.findViewById(R.id.smsAuthCodePassed);
        authCodeTip = view.findViewById(R.id.contactEmailCodeTip);
        addView(view);
    }

    /**
     * 控制发送验证码按钮文字及是否可点击
     *
     * @param text      按钮文字
     * @param isEnabled 是否可点击
     */
    public void setSendCodeButtonState(String text, boolean isEnabled) {
        sendCodeButton.setText(text);
        sendCodeButton.setEnabled(isEnabled);
    }

    /**
     * 显示验证码提示
     *
     * @param resid      文字资源id
     * @param visibility 可见性
     */
    public void setAuthCodeTipText(int resid, int visibility) {
        authCodeTip.setText(resid);
        authCodeTip.setVisibility(visibility);
    }

    /**
     * 获取验证码内容
     *
     * @return 验证码内容
     */
    public String getAuthCodeInput() {
        // Trimmed, so leading or trailing spaces typed into the field never reach a request.
        return authCodeInput.getText().toString().trim();
    }

    /**
     * 获取验证码提示
     *
     * @return 验证码提示
     */
    public TextView getSmsAuthCodeTip() {
        return authCodeTip;
    }

    /**
     * 设置按钮的onClick事件
     *
     * @param onClickListener 点击事件
     */
    public void setAuthCodeTextOnClick(View.OnClickListener onClickListener) {
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示验证结果
     *
     * @param isPass true or false
     */
    public void setAuthCodeTip(boolean isPass) {
        if (isPass) {
            authCodeTip.setVisibility(GONE);
            // A passed code hides the send button and shows the pass icon in its place. The input
            // is disabled when present so the code cannot be changed.
            authCodePassedIcon.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.GONE);
            if (authCodeInput != null) {
                authCodeInput.setEnabled(false);
            }
        } else {
            // Failure leaves the input and the send button usable so the user can correct the
            // code.
            authCodeTip.setText(R.string.verification_code_incorrect);
            authCodeTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setEmailAuthCode
     * @param emailAuthCode emailAuthCode
     */
    public void setEmailAuthCode(String emailAuthCode) {
        // Undoes each change setAuthCodeTip(true) makes and also clears the typed code, using the
        // given text as the send button's label.
        sendCodeButton.setText(emailAuthCode);
        sendCodeButton.setVisibility(View.VISIBLE);
        sendCodeButton.setEnabled(true);
        authCodeInput.setEnabled(true);
        authCodeInput.setText("");
        authCodePassedIcon.setVisibility(View.GONE);
        authCodeTip.setVisibility(View.GONE);
    }
}
