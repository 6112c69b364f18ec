/*
 * Runs the account-confirmation step of face verification inside LocalFaceRecognitionActivity. It
 * gets a face verification URL, either from the fragment arguments or from a gateway request, and
 * reads key, code and verify type out of it. It then asks the server whether the face application
 * may go on. Depending on the answer, the activity is told verification succeeded, a tip dialog
 * appears, an error state is shown, or the account name and agreement checkbox appear. Ticking the
 * checkbox enables the next-step button, which queries and signs the privacy agreement before
 * moving on. Network calls run as AsyncTasks on the NETWORK pool and write shared fields back on
 * the main thread.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.FaceApplyTipDialog;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PhotoCallback;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.QuerySignInfoReq;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.beans.http.SignAgreementReq;
import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.beans.metadata.TermsSignatureInfo;
import com.huawei.allianceapp.identityverify.bean.CheckFaceApplyReq;
import com.huawei.allianceapp.identityverify.bean.CheckFaceApplyRsp;
import com.huawei.allianceapp.identityverify.bean.GetFaceValidUrlRsp;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyReq;
import com.huawei.allianceapp.terms.bean.ClickableTextBean;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Host-side state lives in LocalFaceRecognitionActivity, reached only through activityRef; key,
 * code and faceVerifyType are written here and copied to that activity as soon as they are known.
 */
public class AccountConfirmFragment extends BaseFragment {

    // 1: face verify url comes with the arguments; otherwise it is requested from the server
    public int faceVerifyEntry = 0;

    /**
     * Cached so that a second onCreateView returns the same view without reinflating it or reading
     * the arguments again.
     */
    public View rootView;

    /**
     * Set only when the host is a LocalFaceRecognitionActivity; otherwise it stays null.
     */
    public WeakReference<LocalFaceRecognitionActivity> activityRef;

    public StateLayout stateLayout;

    public RelativeLayout agreementLayout;

    public TextView userAccountName;

    public CheckBox agreementCheckBox;

    public ClickableRichTextView privacyText;

    public LinearLayout accountConfirmLayout;

    public Button nextStepButton;

    /**
     * Starts at 0; set from the "UserType" argument when faceVerifyEntry is 0, or from the URL's
     * faceVerifyType parameter when it is 1. For any other entry value it keeps 0.
     */
    public int faceVerifyType;

    public interface FaceUrlCallback {
        void onFaceUrl(String faceVerifyUrl);
    }

    /**
     * Query parameter "code" from the face URL; null until parseKeyAndCode runs or when the URL
     * lacks it.
     */
    public String code;

    /**
     * Query parameter "key" from the face URL, handled the same way as code.
     */
    public String key;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflation, view setup and the network loads happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_confirm, container, false);
            // initViews must run before readArguments, because readUserType and the async
            // callbacks dereference activityRef and the views it looks up.
            initViews();
            readArguments();
        }
        return rootView;
    }

    private void readArguments() {
        Bundle bundleArguments = getArguments();
        if (bundleArguments == null) {
            Logger.logDebug("AccountConfirmFragment", "empty bundleArguments");
            // Without arguments, no URL can be loaded, so the state-3 view with its retry handler
            // is shown instead.
            showStateLayout(3);
            return;
        }
        // Read first because readUserType, loadFaceUrl and parseFaceVerifyType all branch on it; a
        // missing key yields 0.
        faceVerifyEntry = bundleArguments.getInt("faceVerifyEntry");
        // Must precede loadFaceVerifyUrl, since requestFaceVerifyUrl sends faceVerifyType.
        readUserType(bundleArguments);
        loadFaceVerifyUrl(bundleArguments);
        // Replaces the privacy text set in initViews with a copy whose version query value is the
        // latest agreement version; the callback fires only when a non-empty version came back.
        loadLatestAgreementVersion(new PhotoCallback<String>() {
            @Override
            public void onResult(String latestVersion) {
                String lang =
                        AccountManager.getInstance().isOverseas() ? "en_us" : "zh_cn";
                String content = RemoteConfigManager.getInstance().getConfigString(
                        "face_recognition_privacy_declare_new");
                Optional<ClickableTextBean> targetAgreement =
                        GsonUtils.getObjectList(content, ClickableTextBean.class)
                                .stream()
                                .filter(item -> lang.equalsIgnoreCase(item.getLang()))
                                .findFirst();
                if (targetAgreement.isPresent()) {
                    String text;
                    try {
                        text = URLDecoder.decode(targetAgreement.get().getMainText(), "UTF-8");
                        // Rewrites the digits after a "version=" that follows a "?", keeping the
                        // part before them. Example: "...terms?lang=en&version=3" with
                        // latestVersion "7" becomes "...terms?lang=en&version=7".
                        text = text.replaceAll("(\\?.*?)(version=)\\d+",
                                "$1$2" + latestVersion);
                    } catch (UnsupportedEncodingException e) {
                        Logger.logDebug("AccountConfirmFragment",
                                "statement text UnsupportedEncodingException");
                        // On failure the text from initViews stays as it is.
                        return;
                    }
                    privacyText.setText(text);
                    privacyText.setSpanOnClick((textInner, urlInner) -> TermsEnum.jumpUrl(
                            R.string.blank_string, urlInner));
                }
            }
        });
    }

    /**
     * Looks up all views and wires their listeners; the privacy text shown here uses the
     * configured version until readArguments' callback replaces it.
     */
    private void initViews() {
        if (getActivity() instanceof LocalFaceRecognitionActivity) {
            activityRef = new WeakReference<>((LocalFaceRecognitionActivity) getActivity());
        }

        stateLayout = rootView.findViewById(R.id.state_layout);
        accountConfirmLayout = rootView.findViewById(R.id.account_confirm_layout);
        agreementLayout = rootView.findViewById(R.id.agreement_layout);

        TextView titleView = rootView.findViewById(R.id.actionbar_title_tv);
        titleView.setText(R.string.verify_realname);

        ImageView closeIv = rootView.findViewById(R.id.actionbar_back_iv);
        closeIv.setOnClickListener(this::onBackClicked);

        userAccountName = rootView.findViewById(R.id.user_account_name);

        agreementCheckBox = rootView.findViewById(R.id.agreement_sign_checkbox);
        agreementCheckBox.setOnCheckedChangeListener(this::onAgreementChecked);
        privacyText = rootView.findViewById(R.id.privacy_text);
        // Picks the remote-config entry whose lang matches, case-insensitively, "en_us" for
        // overseas accounts or "zh_cn" otherwise. With no match, the text view keeps its layout
        // content.
        String lang = AccountManager.getInstance().isOverseas() ? "en_us" : "zh_cn";
        String content = RemoteConfigManager.getInstance().getConfigString(
                "face_recognition_privacy_declare_new");
        Optional<ClickableTextBean> targetAgreement =
                GsonUtils.getObjectList(content, ClickableTextBean.class)
                        .stream()
                        .filter(item -> lang.equalsIgnoreCase(item.getLang()))
                        .findFirst();
        if (targetAgreement.isPresent()) {
            try {
                privacyText.setText(URLDecoder.decode(targetAgreement.get().getMainText(), "UTF-8"));
                privacyText.setSpanOnClick((text, url) -> TermsEnum.jumpUrl(R.string.blank_string, url));
            } catch (UnsupportedEncodingException e) {
                Logger.logDebug("AccountConfirmFragment", "statement text UnsupportedEncodingException");
            }
        }
        nextStepButton = rootView.findViewById(R.id.face_next_step);
        nextStepButton.setOnClickListener(this::onNextStepClicked);

        // State 3 is the error view used throughout this fragment; clicking it reloads the face
        // URL.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClicked);
    }

    private void onBackClicked(View view) {
        finishActivity();
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Value 4 hides the state layout and shows the account and agreement sections; any other value
     * hides those sections and hands the value to stateLayout.setState.
     */
    private void showStateLayout(int stateLayoutType) {
        if (stateLayoutType == 4) {
            setViewVisibility(stateLayout, View.GONE);
            setViewVisibility(accountConfirmLayout, View.VISIBLE);
            setViewVisibility(agreementLayout, View.VISIBLE);
        } else {
            setViewVisibility(accountConfirmLayout, View.GONE);
            setViewVisibility(agreementLayout, View.GONE);
            setViewVisibility(stateLayout, View.VISIBLE);
            stateLayout.setState(stateLayoutType);
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    /**
     * Relies on key, code and faceVerifyType having been set by parseFaceUrl, which onFaceUrlReady
     * runs just before this call.
     */
    public final void checkFaceApplyResult() {
        CheckFaceApplyReq checkFaceApplyReq = new CheckFaceApplyReq();
        checkFaceApplyReq.setKey(key);
        checkFaceApplyReq.setCode(code);
        checkFaceApplyReq.setFaceVerifyType(faceVerifyType);
        Map<String, Object> tmpMap = new HashMap<>(1);
        tmpMap.put("req", checkFaceApplyReq);
        new AsyncTask<Map<String, Object>, Void, CheckFaceApplyRsp>() {
            @Override
            public CheckFaceApplyRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenUP_Server4User_checkFaceApplyResult", maps[0],
                        CheckFaceApplyRsp.class);
            }

            @Override
            public void onPostExecute(CheckFaceApplyRsp result) {
                Logger.logInfo("AccountConfirmFragment", "checkFaceApplyResult rsp");
                if (result == null) {
                    Logger.logWarning("AccountConfirmFragment",
                            "checkFaceApplyResult rsp is null");
                    showStateLayout(3);
                    return;
                }
                // A non-empty error code decides the outcome: "70001201" opens a tip dialog whose
                // confirm button finishes the activity, and any other code shows state 3.
                if (!TextUtils.isEmpty(result.getErrorCode())) {
                    Logger.logWarning("AccountConfirmFragment",
                            "checkFaceApplyResult rsp errorCode:" + result.getErrorCode());
                    if (result.getErrorCode().equals("70001201")) {
                        LocalFaceRecognitionActivity activity = activityRef.get();
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            FaceApplyTipDialog dialog = new FaceApplyTipDialog(activity);
                            // The method reference points at the AsyncTask's own onConfirm below,
                            // which forwards to the fragment's finishActivity.
                            dialog.setOnConfirmListener(this::onConfirm);
                            dialog.show();
                        }
                    } else {
                        showStateLayout(3);
                    }
                    return;
                }
                // A verify result of 1 hands control straight to the activity; any other value
                // shows the confirmation page with the returned account name.
                if (result.getFaceVerifyResult() == 1) {
                    LocalFaceRecognitionActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.onFaceVerifySuccess();
                    }
                } else {
                    showStateLayout(4);
                    userAccountName.setText(result.getHwAccount());
                }
            }

            public final void onConfirm() {
                finishActivity();
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK), tmpMap);
    }

    /**
     * Guards against a null reference, a collected activity, and one that is already finishing or
     * destroyed, so calling it repeatedly is harmless.
     */
    public final void finishActivity() {
        if (activityRef != null) {
            LocalFaceRecognitionActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * Yields "" when the response is null, its error code is empty or not "0", or no entry has
     * agreement type 1358. onPostExecute then skips the callback, so the caller only ever sees a
     * non-empty version.
     */
    public final void loadLatestAgreementVersion(PhotoCallback photoCallback) {
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... voids) {
                QuerySignInfoRsp querySignInfoRsp = queryAgreementInfo();
                if (querySignInfoRsp == null) {
                    return "";
                }
                String errCode = querySignInfoRsp.getErrorCode();
                if (TextUtils.isEmpty(errCode)) {
                    return "";
                }
                if ("0".contentEquals(errCode)) {
                    String latestVersion = "";
                    if (!CollectionUtils.isEmpty(querySignInfoRsp.getQuerySignInfoList())) {
                        // Takes the latest version of the first entry with agreement type 1358.
                        for (DetailSignatureInfo info : querySignInfoRsp.getQuerySignInfoList()) {
                            if (1358 == info.getAgrType()) {
                                // 协议类型
                                latestVersion = String.valueOf(info.getLatestVersion());
                                break;
                            }
                        }
                    }
                    return latestVersion;
                }
                Logger.logDebug("AccountConfirmFragment", "query Fail errCode:" + errCode);
                return "";
            }

            @Override
            public void onPostExecute(String latestVersion) {
                if (photoCallback != null && !TextUtils.isEmpty(latestVersion)) {
                    photoCallback.onResult(latestVersion);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    /**
     * Loads the URL and, once it is non-empty, parses it and checks the face application through
     * onFaceUrlReady.
     */
    public final void loadFaceVerifyUrl(Bundle args) {
        loadFaceUrl(args, this::onFaceUrlReady);
    }

    /**
     * Calls back only when the response exists and has an empty error code; the URL passed on may
     * still be empty, which onFaceUrlReady handles.
     */
    public final void requestFaceVerifyUrl(int verifyType, FaceUrlCallback callback) {
        GetFaceVerifyReq faceVerifyReq = new GetFaceVerifyReq();
        faceVerifyReq.setFaceVerifyType(verifyType);

        Map<String, Object> tmpMap = new HashMap<>(1);
        tmpMap.put("req", faceVerifyReq);
        new AsyncTask<Map<String, Object>, Void, GetFaceValidUrlRsp>() {

            @Override
            public GetFaceValidUrlRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceValidateUrl", maps[0],
                        GetFaceValidUrlRsp.class);
            }

            @Override
            public void onPostExecute(GetFaceValidUrlRsp result) {
                if (result == null) {
                    showStateLayout(3);
                    return;
                }
                if (!TextUtils.isEmpty(result.getErrorCode())) {
                    // 判断是否已经核身通过
                    if ("70005090".equals(result.getErrorCode())) {
                        LocalFaceRecognitionActivity activity = activityRef.get();
                        if (activity != null) {
                            activity.onFaceVerifySuccess();
                        }
                    } else {
                        showStateLayout(3);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onFaceUrl(result.getFaceVerifyUrl());
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK), tmpMap);
    }

    /**
     * With entry 1, the callback runs at once with the "faceVerifyUrl" argument; otherwise the URL
     * is fetched with the current faceVerifyType and delivered later on the main thread.
     */
    public final void loadFaceUrl(Bundle args, FaceUrlCallback callback) {
        if (faceVerifyEntry == 1) {
            callback.onFaceUrl(args.getString("faceVerifyUrl"));
        } else {
            requestFaceVerifyUrl(faceVerifyType, callback);
        }
    }

    public final void readUserType(Bundle bundleArguments) {
        // Only the server-request path takes the type from the arguments, defaulting to 1 when
        // "UserType" is absent; for entry 1 it comes from the URL instead.
        if (faceVerifyEntry == 0) {
            faceVerifyType = bundleArguments.getInt("UserType", 1);
            LocalFaceRecognitionActivity activity = activityRef.get();
            if (activity != null) {
                activity.setFaceVerifyType(faceVerifyType);
            }
        }
    }

    public final void onFaceUrlReady(String faceVerifyUrl) {
        // An empty or null URL stops the flow at the state-3 error view.
        if (TextUtils.isEmpty(faceVerifyUrl)) {
            Logger.logDebug("AccountConfirmFragment", "scan face verify url is empty error");
            showStateLayout(3);
            return;
        }
        // Parsing must come first, since checkFaceApplyResult sends the key, code and type it
        // stores.
        parseFaceUrl(faceVerifyUrl);
        checkFaceApplyResult();
    }

    /**
     * The next-step button's enabled state simply follows the checkbox.
     */
    public final void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            nextStepButton.setEnabled(true);
        } else {
            nextStepButton.setEnabled(false);
        }
    }

    public final void onNextStepClicked(View view) {
        signAgreement(new SignAgreementCallback(AccountConfirmFragment.this));
    }

    /**
     * getArguments() can be null here only if readArguments returned early, and then
     * faceVerifyEntry is still 0, so the arguments are never read. The agreement version is not
     * reloaded.
     */
    public final void onRetryClicked(View view) {
        showStateLayout(1);
        loadFaceVerifyUrl(getArguments());
    }

    public final void proceedToNextStep() {
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            activity.showNextFragment();
        }
    }

    /**
     * 查询用户是否签署了人脸识别的隐私协议
     */
    public final QuerySignInfoRsp queryAgreementInfo() {
        QuerySignInfoReq req = new QuerySignInfoReq();
        // 通过AccountManager获取账号所在国家
        String countryCode = AccountManager.getInstance().getCountryCode();
        req.addSignInfo(new QuerySignInfo(1358, countryCode));
        Map<String, Object> param = new HashMap<>(1);
        param.put("req", req);

        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement", param, QuerySignInfoRsp.class);
    }

    /**
     * Shows a progress dialog on the calling thread, then in the background returns 0 only when
     * the sign request answers with error code "0". Any other outcome goes to
     * photoCallback.onError.
     */
    public final void signAgreement(PhotoCallback photoCallback) {
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null,
                getActivity().getString(R.string.agreement_signing));
        new AsyncTask<Void, Void, Integer>() {
            @Override
            public Integer doInBackground(Void... voids) {
                // Results: -1 for a null query response, an empty error code, or no sign response
                // with a non-empty error code; a parsed non-"0" query code is returned as is.
                // Example: query "0" with a type-1358 entry at version 5, sign answers "0", result
                // 0.
                QuerySignInfoRsp querySignInfoRsp = queryAgreementInfo();
                if (querySignInfoRsp == null) {
                    return -1;
                }
                String errCode = querySignInfoRsp.getErrorCode();
                if (TextUtils.isEmpty(errCode)) {
                    return -1;
                }
                if ("0".contentEquals(errCode)) {
                    if (!CollectionUtils.isEmpty(querySignInfoRsp.getQuerySignInfoList())) {
                        // Each entry with agreement type 1358 is signed at its latest version; the
                        // first sign response that carries an error code ends the loop with that
                        // code.
                        for (DetailSignatureInfo info : querySignInfoRsp.getQuerySignInfoList()) {
                            if (1358 == info.getAgrType()) {
                                // 协议类型
                                long version = info.getLatestVersion();
                                SignAgreementReq request = new SignAgreementReq();
                                request.addSignature(new TermsSignatureInfo(1358,
                                        "cn", "zh_cn", version));
                                Map<String, Object> tmpMap = new HashMap<>(1);
                                tmpMap.put("req", request);
                                BaseRsp rsp = OpenGwHandler.requestSyncDetailed(
                                        AllianceApplication.getInstance().getApplicationContext(),
                                        "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement", tmpMap,
                                        BaseRsp.class);
                                if (rsp != null && !TextUtils.isEmpty(rsp.getErrorCode())) {
                                    Logger.logInfo("AccountConfirmFragment", "sign errCode:" + rsp.getErrorCode());
                                    return Integer.parseInt(rsp.getErrorCode());
                                }
                            }
                        }
                    }
                } else {
                    Logger.logDebug("AccountConfirmFragment", "query Fail errCode:" + errCode);
                    return Integer.parseInt(errCode);
                }
                return -1;
            }

            @Override
            public void onPostExecute(Integer code) {
                LocalFaceRecognitionActivity activity = activityRef.get();
                // The dialog is cancelled only while the activity is still alive; the callback is
                // invoked in either case.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.cancel();
                }

                if (photoCallback != null) {
                    if (code == 0) {
                        photoCallback.onSuccess();
                    } else {
                        photoCallback.onError(code);
                    }
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    /**
     * Key and code are always taken from the URL; the type is taken only on the arguments-URL
     * path.
     */
    public final void parseFaceUrl(String faceVerifyUrl) {
        Uri uri = Uri.parse(faceVerifyUrl);
        parseKeyAndCode(uri);
        parseFaceVerifyType(uri);
    }

    /**
     * getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs; then key
     * and code keep their earlier values. The values, possibly null, are still copied to the
     * activity.
     */
    public final void parseKeyAndCode(Uri uri) {
        try {
            key = uri.getQueryParameter("key");
            code = uri.getQueryParameter("code");
        } catch (UnsupportedOperationException e) {
            Logger.logDebug("AccountConfirmFragment", "get urlKey or urlCode from faceUrl failed");
        }
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            activity.setUrlKey(key);
            activity.setUrlCode(code);
        }
    }

    /**
     * Only the entry-1 path reads the type here; the request path already set it from the
     * arguments.
     */
    public final void parseFaceVerifyType(Uri uri) {
        if (faceVerifyEntry != 1) {
            return;
        }

        String faceVerifyTypeStr = "";
        try {
            faceVerifyTypeStr =
                    uri.getQueryParameter("faceVerifyType");
        } catch (UnsupportedOperationException e) {
            Logger.logDebug("AccountConfirmFragment", "get faceVerifyType from faceUrl failed");
        }
        // Example: "faceVerifyType=2" gives 2, while a missing, empty or non-digit value such as
        // "a1" falls back to 1.
        if (!TextUtils.isEmpty(faceVerifyTypeStr) && TextUtils.isDigitsOnly(faceVerifyTypeStr)) {
            faceVerifyType = Integer.parseInt(faceVerifyTypeStr);
        } else {
            faceVerifyType = 1;
        }

        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            activity.setFaceVerifyType(faceVerifyType);
        }
    }
}
