/*
 * Compound view for entering a verification code. initViews, called by every constructor, inflates
 * view_auth_code_layout_2 and binds the input, tip, button, pass icon and title, which stay public
 * for direct use. The tip line is shared by the required message, the invalid message and
 * caller-supplied text, so whichever setter runs last decides what it shows. setAuthCodeTip(true)
 * locks the input and swaps the button for the pass icon, and nothing in this class undoes that.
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

import com.huawei.allianceapp.AuthCodeRequest;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils;

/**
 * 验证码模块布局，包含验证码输入框等所有模块
 */
public class AuthCodeLayout extends RelativeLayout {
    /**
     * Null until initViews runs; each constructor calls it before returning.
     */
    public EditText authCodeInput;

    public TextView authCodeTip;

    public TextView authCodeButton;

    public ImageView authCodePassedIcon;

    public TextView authCodeTitle;

    /**
     * 默认构造方法
     *
     * @param context Context
     */
    public AuthCodeLayout(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 有参构造方法
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public AuthCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 有参构造方法
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public AuthCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * addTextWatcher
     * @param textWatcher textWatcher
     */
    public void addTextWatcher(AuthCodeRequest textWatcher) {
        // AuthCodeRequest is passed to addTextChangedListener, so it must be a TextWatcher.
        // Nothing here removes an added watcher, so repeated calls stack them.
        authCodeInput.addTextChangedListener(textWatcher);
    }

    public final void initViews(Context context) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied; addView then attaches it with this RelativeLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_auth_code_layout_2, null);
        authCodeInput = view.findViewById(R.id.authCodeInput);
        authCodeTip = view.findViewById(R.id.authCodeTip);
        authCodeButton = view.findViewById(R.id.authCodeButton);
        authCodePassedIcon = view.findViewById(R.id.authCodePassed);
        authCodeTitle = view.findViewById(R.id.authCodeTitle);
        addView(view);
    }

    /**
     * 检验短信验证码
     *
     * @return 短信验证码输入框是否已输入
     */
    public boolean validateAuthCodeInput() {
        // The trimmed text is what gets checked, so surrounding spaces do not count as input. On
        // failure the tip shows the required-code message.
        if (StringUtils.isEmpty(getAuthCodeInput())) {
            authCodeTip.setText(R.string.sms_auth_code_required);
            authCodeTip.setVisibility(View.VISIBLE);
            return false;
        } else {
            // Clears any earlier required or invalid message once text is present.
            authCodeTip.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * 控制短信验证码文字及是否可点击
     *
     * @param text      短信验证码输入框内容
     * @param isEnabled 是否可点击
     * @param visibility 未使用
     */
    public void setAuthCodeButtonState(String text, boolean isEnabled, int visibility) {
        // Only the text and the enabled state change; the button's visibility is left as it is.
        authCodeButton.setText(text);
        authCodeButton.setEnabled(isEnabled);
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
        return authCodeInput.getText().toString().trim();
    }

    /**
     * 获取验证码提示
     *
     * @return 验证码提示
     */
    public TextView getAuthCodeTip() {
        return authCodeTip;
    }

    /**
     * 设置按钮的onClick事件
     *
     * @param onClickListener 点击事件
     */
    public void setAuthCodeButtonOnClick(View.OnClickListener onClickListener) {
        if (authCodeButton != null) {
            authCodeButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * 显示验证结果
     *
     * @param isPass true or false
     */
    public void setAuthCodeTip(boolean isPass) {
        if (isPass) {
            // On success the input is disabled so the verified code cannot be edited, and the
            // button is hidden if the layout has one.
            authCodeTip.setVisibility(GONE);
            authCodeInput.setEnabled(false);
            authCodePassedIcon.setVisibility(View.VISIBLE);
            if (authCodeButton != null) {
                authCodeButton.setVisibility(View.GONE);
            }
        } else {
            // Failure leaves the input enabled and the button visible so the user can retry.
            authCodeTip.setText(R.string.sms_auth_code_invalid);
            authCodeTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示标题
     *
     * @param title 标题
     */
    public void setAuthCodeTitle(String title) {
        authCodeTitle.setText(title);
    }
}
