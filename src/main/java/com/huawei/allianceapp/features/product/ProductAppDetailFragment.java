/*
 * Shows an app product's detail page. State, audit opinion and version come from the fragment
 * arguments; language, description, summary and developer contacts are fetched by app id.
 * onCreateView binds the views and, when arguments exist, shows the argument fields and starts
 * loadAppDetail on a pool thread. A successful response goes as message 1 through FragmentHandler
 * to the main thread, where onMessage calls bindAppInfo. Every text update goes through
 * setTextIfPresent, so missing values leave the layout's text unchanged.
 */
package com.huawei.allianceapp.features.product;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.beans.http.GetAppDetailRsp;
import com.huawei.allianceapp.beans.metadata.AppInfo;
import com.huawei.allianceapp.beans.metadata.AppLanguage;
import com.huawei.allianceapp.beans.metadata.ContactInfo;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;

import java.util.List;
import java.util.Locale;
import com.huawei.allianceapp.ThreadPools;

public class ProductAppDetailFragment extends ProductBaseFragment {
    @BindView(R2.id.product_detail_state_tv)
    public TextView mStateTV;

    @BindView(R2.id.product_detail_audit_opinion_tv)
    public TextView mAuditOpinionTV;

    @BindView(R2.id.product_detail_version_tv)
    public TextView mVersionTV;

    @BindView(R2.id.product_supprt_language_tv)
    public TextView mSupportLanguageTV;

    @BindView(R2.id.product_introduce_tv)
    public TextView mIntroduceTV;

    @BindView(R2.id.product_brief_tv)
    public TextView mBriefTV;

    @BindView(R2.id.product_develop_author)
    public TextView mDevelopAuthorTV;

    @BindView(R2.id.product_develop_address)
    public TextView mDevelopAddressTV;

    @BindView(R2.id.product_develop_email)
    public TextView mDevelopEmailTV;

    public View rootView;

    /**
     * Posts to the main looper and holds this fragment weakly; messages for a fragment that has
     * been collected are dropped.
     */
    public FragmentHandler handler = new FragmentHandler(this);

    @NonNull
    @Override
    public String getPageId() {
        return "empty";
    }

    /**
     * Only AppInfo payloads are bound; other message objects get the base handling alone.
     */
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg != null && msg.obj != null && msg.obj instanceof AppInfo) {
            bindAppInfo((AppInfo) msg.obj);
        }
    }

    /**
     * An empty error code means success; the AppInfo is then sent as message 1 so it is bound on
     * the main thread. With an error code, onLoadFailed runs directly on the pool thread and the
     * code is logged.
     */
    public final void loadAppDetail(long appId) {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                ApiClient2 client = ApiClient2.getInstance(getContext());

                GetAppDetailRsp rsp = client.getAppDetail(appId);

                final String errCode = rsp.getErrorCode();
                if (TextUtils.isEmpty(errCode)) {
                    Message msg = handler.obtainMessage();
                    // 1: load success
                    msg.what = 1;
                    msg.obj = rsp.getAppInfo();
                    handler.sendMessage(msg);
                } else {
                    onLoadFailed();
                    AlianceAppLog.e("ProductDetailFragment", "getFontDetail Fail errCode=" + errCode);
                }
            }
        });
    }

    /**
     * Builds a fallback developer name from the stored user info, trying devName, then devNameEn,
     * then realName. Only null is skipped, so an empty devName is returned as "", which
     * setTextIfPresent then shows as nothing. Missing user or developer info gives "".
     */
    public final String getDeveloperName() {
        UserInfo user = UserInfoManager.getUserInfo(getContext());
        if (user != null && user.getDeveloperInfo() != null) {
            String developerName = user.getDeveloperInfo().getDevName();
            String developerNameEn = user.getDeveloperInfo().getDevNameEn();
            String realeName = user.getDeveloperInfo().getRealName();
            if (developerName != null) {
                return developerName;
            } else if (developerNameEn != null) {
                return developerNameEn;
            } else if (realeName != null) {
                return realeName;
            } else {
                return "";
            }

        }
        return "";
    }

    /**
     * Takes the first language entry whose code equals defaultLang ignoring case and shows its
     * description and summary; for example, default "en-us" matches "EN-US". With no match or an
     * empty default, the strings stay "" and those views keep their text. A null language list
     * skips this part, but the contacts are still shown.
     */
    public void bindAppInfo(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        String langExpected = "";
        String introText = "";
        String briefText = "";
        List<AppLanguage> langs = appInfo.getLanguages();
        if (langs != null) {
            int langNum = langs.size();
            int i = 0;
            String defaultLangInfo = appInfo.getDefaultLang();
            while (i < langNum) {
                AppLanguage appLanguage = langs.get(i);
                if (appLanguage != null && !TextUtils.isEmpty(defaultLangInfo)
                        && defaultLangInfo.equalsIgnoreCase(appLanguage.getLanguage())) {
                    introText = appLanguage.getAppDesc();
                    briefText = appLanguage.getBriefInfo();
                    langExpected = appLanguage.getLanguage();
                    break;
                }
                i++;
            }
            showSupportLanguage(langExpected);
            setTextIfPresent(mIntroduceTV, introText);
            setTextIfPresent(mBriefTV, briefText);
        }
        String contactsInfo = appInfo.getContactInfo();
        showContactInfo(contactsInfo);
    }

    /**
     * Uppercases with Locale.ENGLISH so the lookup key does not depend on the device locale; for
     * example, "zh-cn" becomes "ZH-CN". An empty code changes nothing.
     */
    public final void showSupportLanguage(String languageCode) {
        if (!TextUtils.isEmpty(languageCode)) {
            String languageDesc = LanguageCache.getInstance()
                    .getLanguageValue(languageCode.toUpperCase(Locale.ENGLISH));
            setTextIfPresent(mSupportLanguageTV, languageDesc);
        }
    }

    public final void showStateInfo(String state, String auditOpinion, String version) {
        setTextIfPresent(mStateTV, state);
        setTextIfPresent(mAuditOpinionTV, auditOpinion);
        setTextIfPresent(mVersionTV, version);
    }

    /**
     * Parses the contact JSON into ContactInfo and shows its email, address and author. When the
     * string is empty or parses to null, only the author view is filled, from getDeveloperName.
     */
    public final void showContactInfo(String contactsInfo) {
        if (!TextUtils.isEmpty(contactsInfo)) {
            ContactInfo info = JsonUtils.fromJson(contactsInfo, ContactInfo.class);
            if (info != null) {
                setTextIfPresent(mDevelopEmailTV, info.getEmail());
                setTextIfPresent(mDevelopAddressTV, info.getAddress());
                setTextIfPresent(mDevelopAuthorTV, info.getDevName());
                return;
            }

        }
        setTextIfPresent(mDevelopAuthorTV, getDeveloperName());
    }

    /**
     * Without arguments nothing is shown or loaded, and the inflated layout is returned unchanged.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_app_detail, container, false);
        ButterKnife.bind(this, rootView);

        if (loadArguments()) {
            showStateInfo(productState, auditOpinion, productVersion);
            loadAppDetail(productId);
        }
        return rootView;
    }

}
