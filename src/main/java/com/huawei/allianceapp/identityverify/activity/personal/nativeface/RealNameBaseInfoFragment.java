/*
 * Collects a name and a code checked against the ID-card pattern, re-checks both on every edit,
 * and sends them to the server for verification before the flow moves on. Both text watchers call
 * updateNextButtonState, which enables the next button only when both fields pass. The button runs
 * verifyCtfCode, whose request runs on a network pool thread and whose result is handled on the
 * main thread. The host activity is held weakly; it supplies the key and code sent with the
 * request and, on success, receives the values and shows the next fragment.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.ValidationPatterns;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.identityverify.bean.VerifyCtfCodeReq;
import com.huawei.allianceapp.identityverify.bean.VerifyCtfCodeRsp;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RealNameBaseInfoFragment extends BaseFragment {

    /**
     * Cached, so later onCreateView calls return the same view, with its listeners and typed text,
     * instead of inflating a new one.
     */
    public View rootView;

    /**
     * Weak, so the activity can be collected while a request is pending; each get() result is
     * checked for null, and the action is skipped if the activity is gone.
     */
    public WeakReference<LocalFaceRecognitionActivity> activityRef;

    /**
     * Copied once from the activity when the view is first created, together with requestCode, and
     * sent unchanged with every verification request.
     */
    public String requestKey;

    public String requestCode;

    public EditText realNameInput;

    public EditText ctfCodeInput;

    public TextView realNameTipView;

    public TextView ctfCodeTipView;

    public Button nextStepButton;

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before loadActivityInfo, because initViews is what assigns
        // activityRef.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_real_name_base_info, container, false);
            initViews();
            loadActivityInfo();
        }
        return rootView;
    }

    private void loadActivityInfo() {
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            requestKey = activity.getUrlKey();
            requestCode = activity.getUrlCode();
        }
    }

    private void initViews() {
        // Left null when the host is any other activity type.
        if (getActivity() instanceof LocalFaceRecognitionActivity) {
            activityRef = new WeakReference<>(((LocalFaceRecognitionActivity) getActivity()));
        }
        TextView actionbar_title = rootView.findViewById(R.id.actionbar_title_tv);
        ImageView actionbar_left = rootView.findViewById(R.id.actionbar_back_iv);
        actionbar_title.setText(R.string.verify_realname);
        actionbar_left.setOnClickListener(this::onBackClick);
        realNameInput = rootView.findViewById(R.id.realName);
        realNameTipView = rootView.findViewById(R.id.realNameTip);
        // afterTextChanged is overridden without calling super, so the tip's visibility is handled
        // inside updateNextButtonState on each edit.
        realNameInput.addTextChangedListener(new TextVisibilityWatcher(realNameTipView) {
            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        ctfCodeInput = rootView.findViewById(R.id.ctfCode);
        ctfCodeTipView = rootView.findViewById(R.id.ctfCodeTip);
        // The pattern and the two messages here must match those in updateNextButtonState, which
        // repeats this check.
        ctfCodeInput.addTextChangedListener(new ValidationTextWatcher(ctfCodeTipView, ValidationPatterns.ID_CARD_PATTERN,
            getString(R.string.id_card_no_required), getString(R.string.ctf_code_invalid)) {
            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        nextStepButton = rootView.findViewById(R.id.next_step);
        nextStepButton.setOnClickListener(this::onNextClick);
    }

    private void onBackClick(View view) {
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    private void onNextClick(View view) {
        verifyCtfCode();
    }

    /**
     * The name result comes from TextVisibilityWatcher.updateVisibility. Because &&
     * short-circuits, the ID check and its tip update run only after the name passes. For example,
     * an empty name with a well-formed code keeps the button disabled and leaves the code's tip as
     * it was.
     */
    public final void updateNextButtonState() {
        String realName = realNameInput.getText().toString();
        String ctfCode = ctfCodeInput.getText().toString();

        boolean isRealNameValid = TextVisibilityWatcher.updateVisibility(realName, realNameTipView);
        boolean isCtfCodeValid = false;
        // the certificate code is only validated once the real name is valid
        if (isRealNameValid && ValidationTextWatcher.validate(ctfCode, ctfCodeTipView, ValidationPatterns.ID_CARD_PATTERN,
            getString(R.string.id_card_no_required), getString(R.string.ctf_code_invalid))) {
            isCtfCodeValid = true;
        }

        if (isRealNameValid && isCtfCodeValid) {
            nextStepButton.setEnabled(true);
        } else {
            nextStepButton.setEnabled(false);
        }
    }

    /**
     * Server errors reuse the tip view that shows local format messages for the code field.
     */
    public final void showCtfCodeError(String content) {
        ctfCodeTipView.setVisibility(View.VISIBLE);
        ctfCodeTipView.setText(content);
    }

    /**
     * The response is checked in a fixed order: null, then a non-empty errorCode, then a non-zero
     * resultCode; the first match shows a message and stops. For example, an empty errorCode with
     * resultCode 3 shows the message for "3". Only an empty errorCode with resultCode 0 reaches
     * the success path.
     */
    public final void verifyCtfCode() {
        VerifyCtfCodeReq req = new VerifyCtfCodeReq();
        req.setKey(requestKey);
        req.setCode(requestCode);
        // Final and captured by the task, so the activity gets exactly the values that were sent,
        // even if the fields are edited while the request is in flight.
        final String realName = realNameInput.getText().toString().trim();
        final String ctfCode = ctfCodeInput.getText().toString().trim();
        req.setRealName(realName);
        req.setCtfCode(ctfCode);
        req.setSupportBlockNewFlow(1);

        Map<String, Object> headers = new HashMap<>(1);
        headers.put("req", req);

        new AsyncTask<Map<String, Object>, Void, VerifyCtfCodeRsp>() {
            @Override
            public VerifyCtfCodeRsp doInBackground(Map<String, Object>... maps) {
                Context context = AllianceApplication.getInstance().getApplicationContext();
                return OpenGwHandler.requestSyncDetailed(context,
                        "OpenCommon.DelegateTm.OpenUP_Server4User_verifyCtfCode",
                        maps[0], VerifyCtfCodeRsp.class);
            }

            @Override
            public void onPostExecute(VerifyCtfCodeRsp verifyCtfCodeRsp) {
                AppLog.logInfo("RealNameBaseInfoFragment", "verifyCtfCode rsp");
                if (verifyCtfCodeRsp == null) {
                    AppLog.logWarning("RealNameBaseInfoFragment", "verifyCtfCode rsp is null");
                    // There is no server code to look up, so a fixed fallback code supplies the
                    // message.
                    showCtfCodeError(ErrorCodeMessages.getInstance().getErrorMessage("99999"));
                    return;
                }

                if (!TextUtils.isEmpty(verifyCtfCodeRsp.getErrorCode())) {
                    AppLog.logWarning("RealNameBaseInfoFragment",
                        "verifyCtfCode rsp errorCode:" + verifyCtfCodeRsp.getErrorCode());
                    showCtfCodeError(ErrorCodeMessages.getInstance().getErrorMessage(verifyCtfCodeRsp.getErrorCode()));
                    return;
                }

                if (verifyCtfCodeRsp.getResultCode() != 0) {
                    AppLog.logWarning("RealNameBaseInfoFragment",
                        "RealNameBaseInfoFragment rsp result code:" + verifyCtfCodeRsp.getResultCode());
                    showCtfCodeError(ErrorCodeMessages.getInstance()
                            .getErrorMessage(String.valueOf(verifyCtfCodeRsp.getResultCode())));
                    return;
                }
                // The values are set before showNextFragment, so they are already on the activity
                // when the next step appears.
                LocalFaceRecognitionActivity activity = activityRef.get();
                if (activity != null) {
                    activity.setRealName(realName);
                    activity.setCtfCode(ctfCode);
                    activity.showNextFragment();
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK), headers);
    }
}
