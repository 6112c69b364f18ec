package com.huawei.allianceapp.features.settings.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.terms.PrivacyClickSpan;
import com.huawei.allianceapp.PackageUtils;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.AgreementManager;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Calendar;

public class AboutActivity extends BaseSecondActivity {
    private static final String TAG = "AboutActivity";

    public TextView copyrightView;

    public TextView openSourceView;

    public TextView logoNameView;

    public TextView appDescView;

    public CheckBox hiAnalyticsSwitch;

    public RelativeLayout hiAnalyticsLayout;

    public LinearLayout detailedContentLayout;

    public RelativeLayout hotlineLayout;

    /**
     * Passed to every getLocalizedString call to pick the string variant; read in onCreate and
     * again in onResume.
     */
    public Boolean isOverseas;

    /**
     * Boxed Boolean, unboxed by the if in bindViews, so it must be set before bindViews runs.
     */
    public Boolean isLoggedIn;

    /**
     * The five localized texts below are filled by loadAgreementTexts and joined by
     * setOpenSourceText; applyLinkSpans finds three of them inside that joined string to place the
     * links.
     */
    public String openSourceText;

    public String userAgreementText;

    public String privacyText;

    public String andText;

    public String commaText;

    public String region;

    /**
     * Order matters: the texts are loaded first because setOpenSourceText, called further down,
     * joins them and searches within them.
     */
    private void bindViews() {
        loadAgreementTexts();
        setupActionBar(StringUtils2.getLocalizedString(this, "about", isOverseas));
        logoNameView.setText(StringUtils2.getLocalizedString(this, "huawei_developer_alliance", isOverseas));
        PackageInfo pi = PackageUtils.getPackageInfo(this, "com.huawei.allianceapp");
        // The version line is set only when package info exists and has a non-empty versionName;
        // otherwise the view keeps its layout text.
        if (pi != null && !TextUtils.isEmpty(pi.versionName)){
            appDescView.setText(getResources().getString(R.string.alliance_about_version) + " " + pi.versionName);
        }
        // The detailed content block is visible only when the country code is exactly "cn"; any
        // other value, including null, hides it.
        if ("cn".equals(RegionManager.getInstance().getCountryCode())) {
            detailedContentLayout.setVisibility(View.VISIBLE);
        } else {
            detailedContentLayout.setVisibility(View.GONE);
        }
        // Only a logged-in user gets the link text; otherwise the view is left as the layout
        // defines it.
        if (isLoggedIn) {
            setOpenSourceText();
            openSourceView.setVisibility(View.VISIBLE);
        }
        setCopyrightText();
        // This row needs both a stored token and the login flag (see isUserLoggedIn), a stricter
        // test than isLoggedIn alone.
        hiAnalyticsLayout.setVisibility(isUserLoggedIn() ? View.VISIBLE : View.GONE);
        // Set before bindListeners attaches the change listener, so restoring the saved state here
        // sends no switch report.
        hiAnalyticsSwitch.setChecked(AgreementManager.getInstance().isHiAnalyticsEnabled());
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.about";
    }

    public final void setCopyrightText() {
        // The current year is appended right after the localized prefix with no separator, so any
        // spacing has to come from the string itself.
        SpannableString spannableString = new SpannableString(StringUtils2.getLocalizedString(this, "alliance_copyright_info", isOverseas) +
                Calendar.getInstance().get(Calendar.YEAR));
        copyrightView.setText(spannableString);
    }

    public final void setOpenSourceText() {
        // Placeholder texts "Open source", ",", "Terms", "and", "Privacy" join to "Open source,
        // Terms and Privacy"; single spaces are added everywhere except before the comma text.
        SpannableString textSpanned = new SpannableString(openSourceText + commaText + ' ' + userAgreementText + ' ' + andText + ' ' + privacyText);
        applyLinkSpans(textSpanned);
        openSourceView.setText(textSpanned);
        // Without a link movement method the clickable spans added by applyLinkSpans would not
        // receive taps.
        ClickableLinkMovementMethod linkMovementMethod = ClickableLinkMovementMethod.getInstance();
        openSourceView.setMovementMethod(linkMovementMethod);
    }

    public final void loadAgreementTexts() {
        openSourceText = StringUtils2.getLocalizedString(this, "alliance_user_open_source", isOverseas);
        userAgreementText = StringUtils2.getLocalizedString(this, "alliance_user_agreement", isOverseas);
        privacyText = StringUtils2.getLocalizedString(this, "alliance_private_privacy", isOverseas);
        andText = StringUtils2.getLocalizedString(this, "and", isOverseas);
        commaText = StringUtils2.getLocalizedString(this, "allianceapp_comma", isOverseas);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logVerbose(TAG, "onCreate");
        setContentView(R.layout.activity_about_alliance);
        // All three flags are read before bindViews, which uses them for string choice, visibility
        // and the link spans.
        isOverseas = AccountUtils.isSiteIdStale(this);
        isLoggedIn = RegionManager.getInstance().isLogin();
        region = RegionManager.getInstance().getRegion();
        copyrightView = findViewById(R.id.copy_right);
        openSourceView = findViewById(R.id.open_source_and_statement_en);
        logoNameView = findViewById(R.id.logo_name);
        appDescView = findViewById(R.id.app_desc);
        hiAnalyticsSwitch = findViewById(R.id.hianalytics_switch_rbt);
        hiAnalyticsLayout = findViewById(R.id.hianalytics_switch_layout);
        detailedContentLayout = findViewById(R.id.ll_detailed_content);
        hotlineLayout = findViewById(R.id.about_rl_hotline);
        getWindow().setStatusBarColor(getResources().getColor(R.color.line_f1f3f5));
        // Any exception while filling the views is only logged, leaving the screen partly filled;
        // bindListeners still runs afterwards.
        try {
            bindViews();
        } catch (Exception e) {
            AppLog.logDebug(TAG, "onCreate Exception");
        }
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the same three flags whenever the screen returns to the foreground.
        isOverseas = AccountUtils.isSiteIdStale(this);
        isLoggedIn = RegionManager.getInstance().isLogin();
        region = RegionManager.getInstance().getRegion();
    }

    /**
     * Static, so it holds no reference to the activity; each toggle is sent to the report helper
     * and saved as the analytics setting in that order.
     */
    public static class HiAnalyticsSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ReportHelper.getInstance().onSwitchState(isChecked);
            AgreementManager.getInstance().setHiAnalyticsEnabled(isChecked);
        }
    }

    /**
     * True only when a token is present and the region manager also reports a login; either one
     * missing gives false.
     */
    public final boolean isUserLoggedIn() {
        Token token = AccountManager2.getToken(this);
        boolean isLogin = RegionManager.getInstance().isLogin();
        return null != token && isLogin;
    }

    public final void onHotlineClicked(View view) {
        // A null view or a click that isFastClick flags is ignored, so repeated taps do not start
        // the dial screen twice.
        if (view == null || isFastClick()) {
            return;
        }
        // The number comes from a string resource, prefixed with "tel:".
        Uri uri = Uri.parse("tel:" + getResources().getString(R.string.alliance_about_phone));
        Intent intentReport = new Intent(Intent.ACTION_DIAL);
        // The dial intent is started only if some activity resolves ACTION_DIAL; otherwise the tap
        // does nothing.
        if ((intentReport.resolveActivity(getPackageManager())) != null) {
            intentReport.setData(uri);
            IntentUtils.safeStartActivity(this, intentReport);
        }
    }

    public final void bindListeners() {
        hiAnalyticsSwitch.setOnCheckedChangeListener(new HiAnalyticsSwitchListener());
        hotlineLayout.setOnClickListener((view) -> onHotlineClicked(view));
    }

    /**
     * For each of the three texts, the first occurrence in the joined string gets a click span for
     * its terms type plus the standard blue color. A text not found (index -1) is skipped, so a
     * missing translation just leaves that part plain. The click span uses the isLoggedIn and
     * region values held at the moment of the call.
     */
    public final void applyLinkSpans(SpannableString textSpanned) {
        int startIndex;
        startIndex = textSpanned.toString().indexOf(userAgreementText);
        if (startIndex >= 0) {
            textSpanned.setSpan(new PrivacyClickSpan(this, TermsEnum.DEVELOPER_AGREEMENT, isLoggedIn, region),
                    startIndex, startIndex + userAgreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(new ForegroundColorSpan(this.getColor(R.color.alliance_standard_color_blue_style)),
                    startIndex, startIndex + userAgreementText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        startIndex = textSpanned.toString().indexOf(privacyText);
        if (startIndex >= 0) {
            textSpanned.setSpan(new PrivacyClickSpan(this, TermsEnum.USER_PRIVACY, isLoggedIn, region),
                    startIndex, startIndex + privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(new ForegroundColorSpan(this.getColor(R.color.alliance_standard_color_blue_style)),
                    startIndex, startIndex + privacyText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        startIndex = textSpanned.toString().indexOf(openSourceText);
        if (startIndex >= 0) {
            textSpanned.setSpan(new PrivacyClickSpan(this, TermsEnum.USER_SOURCE, isLoggedIn, region),
                    startIndex, startIndex + openSourceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(new ForegroundColorSpan(this.getColor(R.color.alliance_standard_color_blue_style)),
                    startIndex, startIndex + openSourceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
