/*
 * Runs the on-device face verification screen: once its view is inflated it shows a confirmation
 * dialog, and confirming starts a chain of three asynchronous steps. A token request to the
 * gateway runs on the network thread pool, and the returned token goes to LivenessDetector for the
 * live face check. A successful check sends a second gateway request with that token plus the
 * name, certificate code and verify type copied from the host LocalFaceRecognitionActivity.
 * Success is reported back to that activity through a weak reference, and each failure along the
 * way ends in showError, which swaps the progress layout for the failure layout and message.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ui.dialog.CustomzieBaseDialog;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.identityverify.wrapper.LocalFaceDetectError;
import com.huawei.allianceapp.LivenessDetector;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.identityverify.bean.GetBizTokenFromMegviiRsp;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyResultFromMegviiReq;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyResultFromMegviiRsp;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * 人脸识别。
 *
 */
public class FaceRecognitionFragment extends BaseFragment {
    private static final String TAG = "FaceRecognitionFragment";

    /**
     * Weak link to the host activity, assigned in initViews only when the host is a
     * LocalFaceRecognitionActivity; several methods call get() on it directly, so they assume
     * initViews has already run.
     */
    public WeakReference<LocalFaceRecognitionActivity> activityRef;

    /**
     * Created lazily by showConfirmDialog and released in onDestroy, so it is null before the
     * first show and after destruction.
     */
    public CustomzieBaseDialog confirmDialog = null;

    public View rootView;

    public LinearLayout faceRecognitionLayout;

    public ImageView faceIconView;

    public LinearLayout failLayout;

    public TextView failMsgView;

    public Button reRecognitionButton;

    /**
     * realName, ctfCode and faceVerifyType are snapshots taken from the host in loadActivityArgs
     * and copied into the verify request; later changes in the activity are not seen here.
     */
    public String realName;

    public String ctfCode;

    public int faceVerifyType;

    @Override
    public String getPageId() {
        return null;
    }

    /**
     * Finishes the host only if it is still referenced and not already finishing or destroyed; the
     * back and retry buttons both use it, so retry closes the flow rather than restarting it.
     */
    private void closeActivity() {
        if (activityRef != null) {
            LocalFaceRecognitionActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * Reads the request fields from the host; activityRef must already be set by initViews, which
     * is why onCreateView calls this second. If the host is gone the fields keep their previous
     * values, null and 0 at first.
     */
    private void loadActivityArgs() {
        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            realName = activity.getRealName();
            ctfCode = activity.getCtfCode();
            faceVerifyType = activity.getFaceVerifyType();
        }
    }

    private void initViews() {
        TextView actionbarTitleView = rootView.findViewById(R.id.actionbar_title_tv);
        actionbarTitleView.setText(R.string.face_recognition);

        ImageView actionbarBackView = rootView.findViewById(R.id.actionbar_back_iv);
        actionbarBackView.setOnClickListener(v -> onBackClicked(v));

        faceRecognitionLayout = rootView.findViewById(R.id.face_recognition_layout);
        faceIconView = rootView.findViewById(R.id.face_icon_view);

        failLayout = rootView.findViewById(R.id.face_recognition_fail_layout);
        failMsgView = rootView.findViewById(R.id.face_recognition_fail_msg);
        reRecognitionButton = rootView.findViewById(R.id.re_recognition);
        reRecognitionButton.setOnClickListener(v -> onRetryClicked(v));

        // The weak reference is taken before showConfirmDialog, which builds the dialog from
        // activityRef.get().
        if (this.getActivity() instanceof LocalFaceRecognitionActivity) {
            this.activityRef = new WeakReference<LocalFaceRecognitionActivity>((LocalFaceRecognitionActivity) this.getActivity());
        }

        showConfirmDialog();
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    private void onRetryClicked(View view) {
        closeActivity();
    }

    /**
     * Packs the token from the token request together with the fields from loadActivityArgs; the
     * support flag is always sent as 1.
     */
    public final GetFaceVerifyResultFromMegviiReq buildVerifyRequest(String bizToken) {
        GetFaceVerifyResultFromMegviiReq req = new GetFaceVerifyResultFromMegviiReq();
        req.setBizToken(bizToken);
        req.setRealName(realName);
        req.setCtfCode(ctfCode);
        req.setFaceVerifyType(faceVerifyType);
        req.setSupportBlockNewFlow(1);
        return req;
    }

    /**
     * Requests a token with an empty req map and, back on the UI thread, passes it to
     * bizTokenCallback only when the response has no error code, a result code of 0 and a
     * remaining quantity other than 0; every other outcome shows an error instead.
     */
    public final void requestBizToken(final Consumer<String> bizTokenCallback) {
        new AsyncTask<Map<String, Object>, Void, GetBizTokenFromMegviiRsp>() {
            @Override
            public GetBizTokenFromMegviiRsp doInBackground(Map<String, Object>[] maps) {
                AppLog.logInfo(TAG, "GetBizTokenFromMegviiRsp doInBackground");
                Map<String, Object> request = new HashMap<>();
                Map<String, Object> params = new HashMap(1);
                params.put("req", request);
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenUP_Server4User_getBizTokenFromMegvii", params,
                        GetBizTokenFromMegviiRsp.class);
            }

            // Shown when no attempts remain; its message comes from LocalFaceDetectError for code
            // -1 rather than from the server's error codes.
            public final void showLimitReached(@NonNull Context context) {
                showError(context.getString(LocalFaceDetectError.getErrorMessageId(-1)));
            }

            @Override
            public void onPostExecute(GetBizTokenFromMegviiRsp rsp) {
                AppLog.logInfo(TAG, "GetBizTokenFromMegviiRsp onPostExecute");
                // Checks run in a fixed order: a missing response uses the generic key "99999",
                // then a non-empty error code is shown as its message, and only then does the
                // result code decide.
                if (null == rsp) {
                    AppLog.logWarning(TAG, "GetBizTokenFromMegviiRsp rsp is null");
                    showError(ErrorCodeMessages.getInstance().getErrorMessage("99999"));
                    return;
                }

                if (!TextUtils.isEmpty(rsp.getErrorCode())) {
                    AppLog.logWarning(TAG, "GetBizTokenFromMegviiRsp onPostExecute errorCode:" + rsp.getErrorCode());
                    showError(ErrorCodeMessages.getInstance().getErrorMessage(rsp.getErrorCode()));
                    return;
                }

                if (rsp.getResultCode() == 0) {
                    if (rsp.getLeftQuantity() == 0) {
                        AppLog.logWarning(TAG, "leftQuantity is 0");
                        // getContext() may be null if the fragment detached while the request ran,
                        // in which case nothing is shown.
                        Optional.ofNullable(getContext()).ifPresent(context -> showLimitReached(context));
                        return;
                    }
                    AppLog.logVerbose(TAG,
                            "leftQuantity:" + rsp.getLeftQuantity() + ",action:" + rsp.getAction());
                    String bizToken = rsp.getBizToken();
                    if (null != bizTokenCallback) {
                        bizTokenCallback.accept(bizToken);
                    }
                } else {
                    AppLog.logWarning(TAG,
                            "GetBizTokenFromMegviiRsp onPostExecute result code:" + rsp.getResultCode());
                    ErrorCodeMessages errorMessage = ErrorCodeMessages.getInstance();
                    // Non-zero result codes are looked up as text, so a result code of 3 uses the
                    // message key "3".
                    showError(errorMessage.getErrorMessage(String.valueOf(rsp.getResultCode())));
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    /**
     * Sends the token and identity fields for the final result and, on success, calls
     * onFaceVerifySuccess on the host, which decides where the flow goes next; errors are handled
     * in the same order as in requestBizToken.
     */
    public final void requestVerifyResult(String bizToken) {
        new AsyncTask<Map<String, Object>, Void, GetFaceVerifyResultFromMegviiRsp>() {
            @Override
            public GetFaceVerifyResultFromMegviiRsp doInBackground(Map<String, Object>[] maps) {
                Map<String, Object> params = new HashMap(1);
                GetFaceVerifyResultFromMegviiReq req = buildVerifyRequest(bizToken);
                params.put("req", req);
                return OpenGwHandler
                        .requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResultFromMegvii", params,
                                GetFaceVerifyResultFromMegviiRsp.class);
            }

            @Override
            public void onPostExecute(GetFaceVerifyResultFromMegviiRsp rsp) {
                AppLog.logInfo(TAG, "GetFaceVerifyResultFromMegviiRsp onPostExecute");
                if (null == rsp) {
                    AppLog.logWarning(TAG, "GetFaceVerifyResultFromMegviiRsp onPostExecute is null");
                    showError(ErrorCodeMessages.getInstance().getErrorMessage("99999"));
                    return;
                }
                if (!TextUtils.isEmpty(rsp.getErrorCode())) {
                    AppLog.logWarning(TAG,
                            "GetFaceVerifyResultFromMegviiRsp onPostExecute errorCode:" + rsp.getErrorCode());
                    showError(ErrorCodeMessages.getInstance().getErrorMessage(rsp.getErrorCode()));
                    return;
                }
                if (rsp.getResultCode() == 0) {
                    AppLog.logInfo(TAG, "GetFaceVerifyResultFromMegviiRsp onPostExecute success");
                    LocalFaceRecognitionActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.onFaceVerifySuccess();
                    }
                } else {
                    AppLog.logWarning(TAG,
                            "GetFaceVerifyResultFromMegviiRsp onPostExecute result code:" + rsp.getResultCode());
                    ErrorCodeMessages errorMessage = ErrorCodeMessages.getInstance();
                    showError(errorMessage.getErrorMessage(String.valueOf(rsp.getResultCode())));
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    /**
     * Dismisses the dialog first, then starts the token request that begins the verify chain.
     */
    public final void onConfirmClicked(View view) {
        confirmDialog.dismiss();
        startVerify();
    }

    /**
     * Cancelling ends the whole activity, not just this step.
     */
    public final void onCancelClicked(View view) {
        confirmDialog.dismiss();

        LocalFaceRecognitionActivity activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Reuses an existing dialog instance on repeated calls; it is made non-cancelable so the user
     * has to pick one of the two buttons.
     */
    public final void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new CustomzieBaseDialog(activityRef.get());
        }
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        confirmDialog.titleView.setText(R.string.confirm_tip);
        confirmDialog.setMessageRes(R.string.face_recoginition_confirm_msg);
        confirmDialog.setButtonByRes(Dialog.BUTTON_POSITIVE, R.string.verify_confirm, v -> {
            onConfirmClicked(v);
        });
        confirmDialog.setButtonByRes(Dialog.BUTTON_NEGATIVE, R.string.cancel, v -> {
            onCancelClicked(v);
        });
    }

    /**
     * Called after a successful live check. Returns early when the fragment is detached, because
     * the toast, the Glide load tied to this fragment and the view updates all need it attached;
     * otherwise plays the progress animation and sends the result request.
     */
    public final void showLoading(String bizToken) {
        if (!isAdded()) {
            return;
        }
        Optional.ofNullable(getContext()).ifPresent(context -> showDetectSuccessToast(context));

        Glide.with(this).asGif().load(R.drawable.face_recogniting).into(faceIconView);
        faceRecognitionLayout.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.GONE);

        // 传入bizToken检测核身结果
        requestVerifyResult(bizToken);
    }

    public final void showDetectSuccessToast(Context context) {
        ToastManager.getInstance().showToast(context, getString(R.string.face_detect_succ));
    }

    /**
     * Every failure path ends here; it only swaps visibility and text, so the progress layout
     * stays hidden until showLoading runs again.
     */
    public final void showError(String msg) {
        faceRecognitionLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.VISIBLE);
        failMsgView.setText(msg);
    }

    /**
     * Bridge from the token callback to the live check, used by startVerify.
     */
    public final void onBizTokenReceived(String bizToken) {
        startLiveDetect(bizToken);
    }

    public final void startLiveDetect(String bizToken) {
        // LivenessDetector reports through this callback, and the same token is reused for the
        // result request after a successful check.
        LivenessDetector.startLiveDetect(getContext(), bizToken, new LivenessDetector.LivenessCallback() {
            @Override
            public void onDetectSuccess() {
                AppLog.logVerbose(TAG, "ILiveDetectCallback onDetectSuccess");

                // show the loading view and request the verify result.
                showLoading(bizToken);

                // The event is reported whether or not the fragment is still attached.
                ReportHelper.getInstance().onEvent("personal.authen.face.detect.success.click", AppPageType.REGISTRY);
            }

            @Override
            public void onDetectError(int errorCode) {
                AppLog.logWarning(TAG, "ILiveDetectCallback fail errorCode:" + errorCode);

                // Only the error path is guarded here; the success path relies on the isAdded
                // check inside showLoading.
                if (isAdded()) {
                    Optional.ofNullable(getContext()).ifPresent(context -> showErrorByCode(errorCode, context));
                }

                ReportHelper.getInstance().onEvent("personal.authen.face.detect.error.click", AppPageType.REGISTRY);
            }

            // Maps the detector's error code to a string resource through LocalFaceDetectError.
            public final void showErrorByCode(int errorCode, Context context) {
                showError(context.getString(LocalFaceDetectError.getErrorMessageId(errorCode)));
            }
        });
    }

    /**
     * Entry point of the chain: token request, then live check, then result request.
     */
    public final void startVerify() {
        requestBizToken(token ->
        {
            onBizTokenReceived(token);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept in rootView, so initViews, the confirm dialog and
        // loadActivityArgs run only on the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_face_recognition_native, container, false);

            initViews();
            loadActivityArgs();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // disableShowing is called before dismissing, and the field is cleared, so a fresh dialog
        // would be built if showConfirmDialog ran again.
        if (null != confirmDialog) {
            confirmDialog.disableShowing();
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
    }
}
