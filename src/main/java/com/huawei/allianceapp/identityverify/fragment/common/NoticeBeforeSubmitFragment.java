/*
 * Shows the consent screen that comes before a submission: an agreement checkbox whose tip appears
 * while it is unchecked, an optional marketing-email (EDM) checkbox, and the agreement and privacy
 * statements. Statement texts come from remote-config JSON lists, are filtered by the account
 * language and are URL-decoded, while the EDM row is hidden when AcceptEDMModel reports that
 * consent was already given. The host reads the checkbox state through the public getters and then
 * calls signAgreement, which queries the agreement status and signs its latest version on a
 * network executor before reporting to a ResultCallback4. The view fields are only set in
 * onCreateView, so the other instance methods need the view to exist first.
 */
package com.huawei.allianceapp.identityverify.fragment.common;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.identityverify.model.AcceptEDMModel;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.QuerySignInfoReq;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.beans.http.SignAgreementReq;
import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.beans.metadata.TermsSignatureInfo;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;
import com.huawei.allianceapp.terms.bean.ClickableTextBean;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The type Notice Before Submit Fragment
 */
public class NoticeBeforeSubmitFragment extends BaseFragment {

    private static final String TAG = "NoticeBeforeSubmitFragment";

    /**
     * Remote-config keys whose values are JSON lists of ClickableTextBean, each entry tagged with
     * a language code and holding URL-encoded main text.
     */
    private static final String ACCEPT_EDM = "accept_EDM";

    private static final String DECLARE = "agree_developer_agreement";

    private static final String PRIVACY = "privacy_declare";

    /**
     * Set once in onCreateView and reused after that; stays null until the first inflation.
     */
    public View rootView;

    public CheckBox agreementCheckBox;

    public CheckBox edmCheckBox;

    public ClickableRichTextView edmText;

    public ClickableRichTextView agreementText;

    public ClickableRichTextView privacyText;

    public TextView agreementCheckTip;

    public LinearLayout edmLayout;

    @Override
    public String getPageId() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation and setup run only on the first call, so a fragment whose view is recreated
        // gets the same view back with its checkbox state intact, and setupStatements is not run
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notice_before_submit, container, false);
            agreementCheckBox = rootView.findViewById(R.id.agreement_checkBox);
            edmCheckBox = rootView.findViewById(R.id.EDM_checkBox);
            agreementText = rootView.findViewById(R.id.agreement_text);
            edmText = rootView.findViewById(R.id.EDM_text);
            privacyText = rootView.findViewById(R.id.privacy_text);
            agreementCheckTip = rootView.findViewById(R.id.agreement_check_tip);
            edmLayout = rootView.findViewById(R.id.EDM_layout);
            setupStatements();
        }
        return rootView;
    }

    private void setupStatements() {
        // Code used to pick config entries, compared case-insensitively, so an entry tagged
        // "EN_US" still matches.
        String lang = AccountManager.getInstance().isEnglish() ? "en_us" : "zh_cn";

        // The EDM result arrives through a callback, so the EDM row may be updated after the
        // agreement and privacy texts are already set.
        AcceptEDMModel.getInstance()
            .fetchAcceptEDM(acceptEDMRsp -> applyEdmResult(lang, acceptEDMRsp));

        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        List<ClickableTextBean> clickableTextBeans =
            GsonUtils.getObjectList(instance.getConfigString(DECLARE), ClickableTextBean.class);
        Optional<ClickableTextBean> statementText = clickableTextBeans.stream()
            .filter(textBean -> matchesAgreementLang(lang, textBean))
            .findFirst();
        // If no entry matches the language, the agreement text keeps its layout default and no
        // link handler is attached.
        if (statementText.isPresent()) {
            String decodedText;
            try {
                // A decoding failure is only logged, and the text and click handler are then left
                // unset.
                decodedText = URLDecoder.decode(statementText.get().getMainText(), "UTF-8");
                agreementText.setText(decodedText);
                agreementText.setSpanOnClick((text, linkUrl) -> onAgreementClick(text, linkUrl));
            } catch (UnsupportedEncodingException e) {
                Logger.logDebug(TAG, "statement text UnsupportedEncodingException");
            }
        }
        // Same steps as the agreement statement, using the PRIVACY key and its own click handler.
        List<ClickableTextBean> privacy =
            GsonUtils.getObjectList(RemoteConfigManager.getInstance().getConfigString(PRIVACY), ClickableTextBean.class);
        Optional<ClickableTextBean> privacyDeclare = privacy.stream()
            .filter(textBean -> matchesPrivacyLang(lang, textBean)).findFirst();
        if (privacyDeclare.isPresent()) {
            String decodedText;
            try {
                decodedText = URLDecoder.decode(privacyDeclare.get().getMainText(), "UTF-8");
                privacyText.setText(decodedText);
                privacyText.setSpanOnClick((text, linkUrl) -> onPrivacyClick(text, linkUrl));
            } catch (UnsupportedEncodingException e) {
                Logger.logDebug(TAG, "statement text UnsupportedEncodingException");
            }
        }
        // Unchecking before attaching the listener means this reset does not fire
        // onAgreementCheckedChanged, so the tip keeps its layout visibility until the user toggles
        // the box.
        agreementCheckBox.setChecked(false);
        agreementCheckBox.setOnCheckedChangeListener(this::onAgreementCheckedChanged);
    }

    /**
     * Chooses between hiding the EDM row and filling its text; lang is the same "en_us" or "zh_cn"
     * code used by setupStatements.
     */
    public final void applyEdmResult(String lang, AcceptEDMRsp acceptEDMRsp) {
        // Consent counts as given only when the response exists, has an empty error code and
        // reports acceptEDM equal to 1; a null response, any error code or a null flag all take
        // the else branch.
        if (acceptEDMRsp != null && TextUtils.isEmpty(acceptEDMRsp.getErrorCode())
            && acceptEDMRsp.getAcceptEDM() != null
            && acceptEDMRsp.getAcceptEDM() == Integer.parseInt("1")) {
            // The box is checked before the row is hidden, so isEdmChecked reports true even
            // though the user never sees it.
            edmCheckBox.setChecked(true);
            edmLayout.setVisibility(View.GONE);
        } else {
            // In this branch the EDM checkbox keeps its current state and only its text is filled
            // from config.
            RemoteConfigManager instance = RemoteConfigManager.getInstance();
            List<ClickableTextBean> clickableTextBeans =
                GsonUtils.getObjectList(instance.getConfigString(ACCEPT_EDM), ClickableTextBean.class);
            Optional<ClickableTextBean> statementText = clickableTextBeans.stream()
                .filter(textBean -> NoticeBeforeSubmitFragment.matchesEdmLang(lang, textBean)).findFirst();
            if (statementText.isPresent()) {
                String context;
                try {
                    context = URLDecoder.decode(statementText.get().getMainText(), "UTF-8");
                    edmText.setText(context);
                } catch (UnsupportedEncodingException e) {
                    Logger.logDebug(TAG, "statement text UnsupportedEncodingException");
                }
            }
        }
    }

    /**
     * The first parameter holds the language code, not an EDM value.
     */
    public static boolean matchesEdmLang(String acceptEdm, ClickableTextBean textBean) {
        return acceptEdm.equalsIgnoreCase(textBean.getLang());
    }

    /**
     * Keeps the tip in sync with the box: checked hides it with GONE so it frees its space,
     * unchecked shows it.
     */
    public final void onAgreementCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            agreementCheckTip.setVisibility(View.GONE);
        } else {
            agreementCheckTip.setVisibility(View.VISIBLE);
        }
    }

    public static boolean matchesAgreementLang(String lang, ClickableTextBean clickableTextBean) {
        return lang.equalsIgnoreCase(clickableTextBean.getLang());
    }

    /**
     * Both span handlers ignore the clicked text and open only the link URL.
     */
    public static void onAgreementClick(String text, String linkUrl) {
        TermsEnum.jumpUrl(R.string.blank_string, linkUrl);
    }

    public static boolean matchesPrivacyLang(String lang, ClickableTextBean clickableTextBean) {
        return lang.equalsIgnoreCase(clickableTextBean.getLang());
    }

    public static void onPrivacyClick(String text, String linkUrl) {
        TermsEnum.jumpUrl(R.string.blank_string, linkUrl);
    }

    /**
     * Needs onCreateView to have run; before that the checkbox field is null.
     */
    public boolean isAgreementChecked() {
        return agreementCheckBox.isChecked();
    }

    public boolean isEdmChecked() {
        return edmCheckBox.isChecked();
    }

    /**
     * Lets the host show the tip directly, for example when submission is attempted without
     * agreeing.
     */
    public void setAgreementTipVisibility(int visibility) {
        agreementCheckTip.setVisibility(visibility);
    }

    /**
     * Must be called while attached to an activity, because the progress dialog is built from
     * getActivity() before the background work starts.
     */
    public void signAgreement(ResultCallback4 callback) {
        final ProgressDialog progressDialog = ProgressDialog
            .show(getActivity(), null, getActivity().getString(R.string.agreement_signing));
        // Network calls run on the NETWORK pool; the result is an error code where 0 means
        // success.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            public Integer doInBackground(Void... unused) {
                QuerySignInfoRsp signInfoRsp = fetchSignInfo();
                String returnCode = signInfoRsp.getErrorCode();
                // An empty error code from the query is treated as failure and mapped to -1.
                if (TextUtils.isEmpty(returnCode)) {
                    return -1; // fetchSignInfoStatus fail.
                }
                // Any non-zero query code is passed back as the result; it must parse as an int.
                if (!"0".contentEquals(returnCode)) {
                    Logger.logDebug(TAG, "query Fail errCode:" + returnCode);
                    return Integer.parseInt(returnCode); // fetchSignInfoStatus fail.
                }
                // Only entries of agreement type 1000 are signed, at their latest version. The
                // first signing call that returns a non-empty code ends the loop with that code,
                // so a "0" from signing yields 0 and onSuccess.
                if (!CollectionUtils.isEmpty(signInfoRsp.getQuerySignInfoList())) {
                    for (DetailSignatureInfo requestInfo : signInfoRsp.getQuerySignInfoList()) {
                        if (1000 == requestInfo.getAgrType()) {
                            long version = requestInfo.getLatestVersion();
                            String returnSign = signAgreement(version);
                            if (!TextUtils.isEmpty(returnSign)) {
                                Logger.logInfo(TAG, "sign errCode:" + returnSign);
                                return Integer.parseInt(returnSign);
                            }
                        }
                    }
                }
                // Reached when the list is empty, no entry has type 1000, or every signing call
                // returned an empty code.
                return -1;
            }

            @Override
            public void onPostExecute(Integer returnCode) {
                // The dialog is cancelled only while its activity is still alive; the callback is
                // invoked either way.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    progressDialog.cancel();
                }

                // For example, a query returning "0" followed by a sign returning "0" gives 0 and
                // onSuccess; a query returning "401" gives 401 and onFailure(401).
                if (callback != null) {
                    if (returnCode == 0) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(returnCode);
                    }
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK));
    }

    /**
     * Blocking request, so it must stay off the main thread; it asks for the status of agreement
     * type 1000 for the account's country.
     */
    private QuerySignInfoRsp fetchSignInfo() {
        QuerySignInfoReq querySignInfoReq = new QuerySignInfoReq();
        String countryCode = AccountManager.getInstance().getCountryCode();
        querySignInfoReq.addSignInfo(new QuerySignInfo(1000, countryCode));
        // Capacity 1 fits the single "req" entry the gateway call takes.
        Map<String, Object> inputArgs = new HashMap<>(1);
        inputArgs.put("req", querySignInfoReq);
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
            "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement", inputArgs, QuerySignInfoRsp.class);
    }

    /**
     * Blocking request that signs agreement type 1000 at the given version, with fixed "cn" and
     * "zh_cn" values whatever the account's country or language.
     */
    private String signAgreement(long version) {
        SignAgreementReq signAgreementReq = new SignAgreementReq();
        signAgreementReq
            .addSignature(new TermsSignatureInfo(1000, "cn", "zh_cn",
                version));
        Map<String, Object> inputArgs = new HashMap<>(1);
        inputArgs.put("req", signAgreementReq);
        BaseRsp baseResponse = OpenGwHandler.requestSyncDetailed(
            AllianceApplication.getInstance().getApplicationContext(),
            "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement", inputArgs, BaseRsp.class);
        // The caller reads an empty code as nothing to report and keeps checking the remaining
        // entries.
        return baseResponse.getErrorCode();
    }
}
