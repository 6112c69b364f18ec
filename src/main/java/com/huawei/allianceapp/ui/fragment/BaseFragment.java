/*
 * Base class for app fragments that reports page enter and leave to ReportHelper from onResume()
 * and onPause(). It also offers helpers for filling developer profile views, setting throttled
 * click listeners and detecting fast clicks. Subclasses supply getPageId(), which also decides
 * whether reporting happens at all.
 */
package com.huawei.allianceapp.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.EventType;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ViewClicks;

/**
 * BaseFragment
 *
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Time in milliseconds of the last click accepted by isFastClick(); it starts at 0, so the
     * first click is never fast.
     */
    public long lastClickTime = 0;
    /**
     * getPageType
     *
     * @return AppPageType
     */
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    public abstract String getPageId();

    public String getPageIdForReport() {
        return getPageId();
    }

    /**
     * Every report is a visit event tagged with the page type and the runtime class name, so a
     * subclass that overrides getPageType() changes the tag.
     */
    public AnalyticsParams createReportEvent() {
        AnalyticsParams params = new AnalyticsParams();
        params.setActionType(EventType.VISIT_EVENT.getTypeValue());
        params.setTagType(getPageType().getTypeValue());
        params.setPageName(getClass().getName());
        params.setLauncherType(1);
        return params;
    }

    public final void reportPageLeave() {
        // Skipped when no activity is attached or when the page id is empty or "empty";
        // reportPageEnter() applies the same checks.
        if (getActivity() == null) {
            AppLog.logDebug("BaseFragment", "onPauseFragment getActivity() is null");
            return;
        }
        AnalyticsParams params = createReportEvent();
        String pageId = getPageId();
        if (TextUtils.isEmpty(pageId) || "empty".equals(pageId)) {
            AppLog.logDebug("BaseFragment", "onPauseReport pageId is empty");
            return;
        }
        ReportHelper.getInstance().onPauseFragment(getActivity(), pageId, params);
    }

    public final void reportPageEnter() {
        if (getActivity() == null) {
            AppLog.logDebug("BaseFragment", "onResumeFragment getActivity() is null");
            return;
        }
        AnalyticsParams params = createReportEvent();
        String pageId = getPageId();
        if (TextUtils.isEmpty(pageId) || "empty".equals(pageId)) {
            AppLog.logDebug("BaseFragment", "onResumeReport pageId is empty");
            return;
        }
        ReportHelper.getInstance().onResumeFragment(getActivity(), pageId, params);
    }

    /**
     * fillDeveloperInfo
     *
     * @param info Input parameter
     * @param contactJob Input parameter
     * @param phoneNumber Input parameter
     * @param recvEmail Input parameter
     * @param lang Input parameter
     */
    public void fillDeveloperInfo(DeveloperInfo info, EditText contactJob, EditText phoneNumber, CheckBox recvEmail,
                                  TextView lang) {
        if (!StringUtils2.isBlank(info.getContactJob())) {
            contactJob.setText(info.getContactJob());
        }
        if (!StringUtils2.isBlank(info.getContactPrivatePhone())) {
            // Only the text after the first '|' is shown, e.g. "a|b" shows "b"; a value without
            // '|' is shown whole.
            String phoneText = !info.getContactPrivatePhone().contains("|")
                    ? info.getContactPrivatePhone()
                    : info.getContactPrivatePhone()
                    .substring(info.getContactPrivatePhone().indexOf("|") + 1);
            phoneNumber.setText(phoneText);
        }
        if (StringUtils2.hasText(info.getAcceptEDM())) {
            // Only "1" checks the box; any other non-empty value unchecks it, and an empty value
            // leaves it as it is.
            recvEmail.setChecked(info.getAcceptEDM().equals("1"));
        }
        if (StringUtils2.hasText(info.getMsgLang())) {
            setMsgLangText(info, lang);
        }
    }

    public final void setMsgLangText(DeveloperInfo info, TextView lang) {
        String text = info.getMsgLang();
        // Codes not listed fall to the empty default and leave the current text unchanged.
        switch (text) {
            case "zh_CN":
                lang.setText("简体中文");
                break;
            case "en_US":
                lang.setText("English");
                break;
            case "fr_FR":
                lang.setText("Français");
                break;
            case "ru_RU":
                lang.setText("Русский");
                break;
            case "es_US":
                lang.setText("Español");
                break;
            case "pt_BR":
                lang.setText("Português");
                break;
            case "ko_KR":
                lang.setText("한국어");
                break;
            case "de_DE":
                lang.setText("Deutsch");
                break;
            default:
        }
    }

    public void setClickListenerIfNotNull(View view, View.OnClickListener listener) {
        // Does nothing unless both are non-null; the listener is attached through ViewClicks
        // throttling.
        if (view != null && listener != null) {
            ViewClicks.setThrottledClickListener(view, listener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageLeave();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportPageEnter();
    }

    public boolean isFastClick() {
        // A click within 500 ms of the last accepted click is fast and does not move
        // lastClickTime, so the window counts from the last accepted click: accepted at 1000, a
        // click at 1300 is fast and one at 1600 is accepted. Math.abs makes a clock that stepped
        // back be judged by distance too.
        long currentClickTime = System.currentTimeMillis();
        long diff = Math.abs(currentClickTime - lastClickTime);
        if (diff < 500) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
