/*
 * Holds the consent logic shared by privacy screens. Accepting the terms records consent,
 * initializes the SDK, Retrofit and NetworkKit, optionally syncs account data, and closes the
 * activity with RESULT_OK. Refusing clears consent, broadcasts a forced-exit action and closes
 * with RESULT_CANCELED. Two helpers style a keyword inside a SpannableString: one makes it bold
 * and colors it with linkColor, the other attaches a clickable LinkSpan2.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppInitializer;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.LinkSpan2;
import com.huawei.allianceapp.RefreshCallback;
import com.huawei.allianceapp.SdkInitializer;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.hms.network.NetworkKit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Base privacy fragment.
 */
public class BasePrivacyFragment extends BaseFragment {
    /**
     * The Link color.
     */
    public int linkColor;

    @Override
    @NonNull
    public String getPageTag() {
        return "empty";
    }

    /**
     * Agree terms and conditions.
     */
    public void agreeTerms() {
        SystemUtil.ensureUuid(getContext(), "uuid_name");

        // The app id, consent flag and timestamp are stored before the SDK, Retrofit and
        // NetworkKit initialization that follows.
        AccountManager.getInstance().setAppId(String.valueOf(70013302));
        // 同意隐私协议
        AccountManager.getInstance().setPrivacyAgreed(true);
        // 记录同意隐私协议时间
        AccountManager.getInstance().setAgreeTime(System.currentTimeMillis());

        SdkInitializer.init(getContext());
        AllianceRetrofit.getInstance().init(AllianceApplication.getInstance().getApplicationContext(), "release");
        initNetworkKit();
        AlianceAppLog.info("BasePrivacyFragment", "user agree terms");

        // 若存在曾记录过隐私协议同意的标记则同步用户信息
        if (UserInfoManager.isPrivacyAgreed(getContext())) {
            // Reached only when UserInfoManager already holds an earlier consent flag; app-level
            // initialization then waits until the account sync invokes its callback.
            AccountManager.getInstance().setLoggedIn(true);
            AccountManager.getInstance().syncData(true, true, new RefreshCallback() {
                @Override
                public void callback() {
                    AppInitializer.getInstance().initApp(AllianceApplication.getInstance().getApplicationContext());
                }
            });
        }

        // setResult precedes finish so the caller receives RESULT_OK; a result set after finish
        // would not be delivered.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Refuse terms and conditions.
     */
    public void refuseTerms() {
        // 只有不存在隐私协议已同意的标识才会记录拒绝隐私协议
        if (!UserInfoManager.isPrivacyAgreed(getContext())) {
            AccountManager.getInstance().setPrivacyAgreed(false);
        }
        // Unlike the AccountManager flag above, the UserInfoManager flag is written false on every
        // refusal, so a refusal also overwrites an earlier stored consent.
        UserInfoManager.setPrivacyAgreed(getContext(), false);

        // The exit request goes through LocalBroadcastManager, so only receivers registered in
        // this process see it.
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent("com.huawei.allianceapp.FORCE_EXIT_ACTION"));

        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    public final void initNetworkKit() {
        // The initialization result is only logged; neither outcome changes the consent flow.
        NetworkKit.init(getContext(), new NetworkKit.Callback() {
            @Override
            public void onResult(boolean isSuccess) {
                AlianceAppLog.info("BasePrivacyFragment", isSuccess
                        ? "Networkkit init success" : "   Networkkit init failed");
            }
        });
    }

    /**
     * Highlight keyword.
     *
     * @param text    the text
     * @param keyword the keyword
     */
    public void highlightKeyword(SpannableString text, String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.trim();
        }

        // LITERAL makes the trimmed keyword match as plain text, so characters such as a dot or
        // plus are not treated as regex syntax; CASE_INSENSITIVE lets Privacy match privacy.
        Pattern p = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.DOTALL);
        Matcher m = p.matcher(text);
        // Only the first match is styled; later occurrences stay plain.
        if (m.find()) {
            int start = m.start();
            int end = m.end();

            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Link text.
     *
     * @param text    the text
     * @param keyword the keyword
     * @param type    the link type
     */
    public void linkText(SpannableString text, String keyword, int type) {
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.trim();
        }

        // Unlike highlightKeyword, this search is case-sensitive and uses the trimmed keyword. For
        // the text Read the Privacy Statement and the keyword " Privacy ", the index is 9 and the
        // span covers 9 to 16.
        int keywordIndex = text.toString().indexOf(keyword);
        // A keyword that is not found leaves the text unchanged.
        if (keywordIndex >= 0) {
            text.setSpan(new LinkSpan2(getContext(), type,
                            AllianceApplication.getInstance().getLinkConfig(),
                            AllianceApplication.getInstance().getLinkProvider().getLinkTarget()),
                    keywordIndex, keywordIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
