/*
 * Sends a check-in request built from a code string passed in the intent, then shows the result
 * and closes itself. onCreate loads the error text table, shows the progress views and calls
 * checkIn. checkIn parses the code as JSON, posts its id and signId on a network thread pool, and
 * handles the response on the main thread. A success code or a mapped error code opens a
 * CheckInDialog whose confirm or cancel sets shouldNavigateToMain and then finishes the activity;
 * any other result shows a toast and finishes. onDestroy reads shouldNavigateToMain to decide
 * whether to route from the top activity.
 */
package com.huawei.allianceapp.features.activities.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.beans.http.CheckInRsp;
import com.google.gson.JsonObject;
import com.huawei.allianceapp.ActionRouter;
import com.huawei.allianceapp.ScanToastUtil;
import com.huawei.allianceapp.CheckInDialog;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.ActivityHolder;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CheckInActivity extends BaseActivity {
    /**
     * Set by the dialog listeners before the activity finishes, and read in onDestroy.
     */
    public boolean shouldNavigateToMain = false;
    /**
     * Maps server result codes to display text; only codes present here get the failure dialog.
     */
    public Map<String, String> errorMessages = new HashMap<>();
    public HwProgressBar progressBar;
    public TextView waitTextView;

    @Override
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    @Override
    public boolean isOrientationFree() {
        return true;
    }

    @Override
    public String getPageId() {
        return "check.in";
    }

    /**
     * Finishes only once the dialog is no longer showing, which is why the confirm listeners
     * dismiss the dialog before calling this.
     */
    public final void finishIfDialogDismissed(CheckInDialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            this.finish();
        }
    }

    /**
     * Must be filled before the response arrives, because onPostExecute looks codes up in this
     * map; onCreate calls it before checkIn.
     */
    public final void initErrorMessages() {
        errorMessages.put("920110011", getString(R.string.error_920110011));
        errorMessages.put("920120109", getString(R.string.error_920120109));
        errorMessages.put("920130101", getString(R.string.error_920130101));
        errorMessages.put("920120106", getString(R.string.error_920120106));
        errorMessages.put("920120108", getString(R.string.error_920120108));
    }

    public final void checkIn(Context context, String code) {
        Map<String, Object> params = new HashMap<>();
        // If the code does not parse into an object, params stays empty and the request is still
        // sent; a parsed object missing id or signId sends an empty string for that key.
        JsonObject jsonObject = GsonUtils.stringToJsonObject(code);
        if (null != jsonObject) {
            params.put("id", jsonObject.has("id") ? jsonObject.get("id").getAsString() : "");
            params.put("signId", jsonObject.has("signId") ? jsonObject.get("signId").getAsString() : "");
        }
        new AsyncTask<Map<String, Object>, Void, CheckInRsp>() {
            @Override
            public CheckInRsp doInBackground(Map<String, Object>... request) {
                // Runs on the executor given below; request[0] is the params map built above.
                return OpenGwHandler.requestSyncDetailed(context,
                    "partnerActivityService/v1/developer/activity/qrCheckIn", request[0], CheckInRsp.class);
            }

            @Override
            public void onPostExecute(CheckInRsp rsp) {
                // The response can arrive after the activity has closed, so no dialog or view work
                // is done then.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                AppLog.logInfo("CheckInActivity", "code:" + rsp.getCode() + " message:" + rsp.getMessage());
                setLoading(CheckInActivity.this, false);
                if (!TextUtils.isEmpty(rsp.getCode())) {
                    // Only the exact code 00000 counts as success; the dialog's tag is shown only
                    // when the forum address is non-empty.
                    if (rsp.getCode().equals("00000")) {
                        CheckInDialog dialog = new CheckInDialog(CheckInActivity.this, R.layout.check_in_success);
                        dialog.setTitle(getString(R.string.check_in_success));
                        dialog.setButtonText(getString(R.string.confirm_new));
                        dialog.setImageRes(R.drawable.checkmark_success);
                        dialog.setName(rsp.getValue().getUserName());
                        dialog.setContent(rsp.getValue().getActivityName());
                        dialog.setTime(rsp.getValue().getSignTime());
                        dialog.setTagVisible(!TextUtils.isEmpty(rsp.getValue().getForumAddress()));
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setConfirmListener(v -> {
                            dialog.dismiss();
                            // Confirming a success always clears the flag, so onDestroy does no
                            // routing.
                            setNavigateToMain(CheckInActivity.this, false);
                            dismissResultDialog(CheckInActivity.this, dialog);
                        });
                        // Cancelling the success dialog leaves the flag unchanged and only
                        // finishes once the dialog is gone.
                        dialog.setOnCancelListener(dialog2 -> dismissResultDialog(CheckInActivity.this, dialog));
                    } else if (getErrorMessages(CheckInActivity.this).containsKey(rsp.getCode())) {
                        CheckInDialog dialog = new CheckInDialog(CheckInActivity.this, R.layout.check_in_failed);
                        dialog.setTitle(getString(R.string.check_in_failed));
                        dialog.setButtonText(getString(R.string.check_in_again));
                        dialog.setImageRes(R.drawable.checkmark_fail);
                        dialog.setReason((String) getErrorMessages(CheckInActivity.this).get(rsp.getCode()));
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setConfirmListener(v -> {
                            dialog.dismiss();
                            // In the failure dialog, confirm sets the flag to true so onDestroy
                            // routes from the top activity, while cancel below sets it to false.
                            setNavigateToMain(CheckInActivity.this, true);
                            dismissResultDialog(CheckInActivity.this, dialog);
                        });
                        dialog.setOnCancelListener(dialog2 -> {
                            setNavigateToMain(CheckInActivity.this, false);
                            dismissResultDialog(CheckInActivity.this, dialog);
                        });
                    } else {
                        // A code that is neither the success value nor in the error map gets a
                        // toast and closes the activity without a dialog, as does an empty code
                        // below.
                        ScanToastUtil.showNoResultToast();
                        finish();
                    }
                } else {
                    ScanToastUtil.showNoResultToast();
                    finish();
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), params);
    }

    /**
     * The progress bar and the wait text are always shown and hidden together.
     */
    public final void showLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            waitTextView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            waitTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The static helpers below take the activity explicitly and delegate to its members;
     * setNavigateToMain also returns the value it stored.
     */
    public static void setLoading(CheckInActivity activity, boolean isLoading) {
        activity.showLoading(isLoading);
    }

    public static Map getErrorMessages(CheckInActivity activity) {
        return activity.errorMessages;
    }

    public static boolean setNavigateToMain(CheckInActivity activity, boolean value) {
        activity.shouldNavigateToMain = value;
        return value;
    }

    public static void dismissResultDialog(CheckInActivity activity, CheckInDialog dialog) {
        activity.finishIfDialogDismissed(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_in_procedure);
        progressBar = findViewById(R.id.check_in_progressbar);
        waitTextView = findViewById(R.id.check_in_wait_tv);
        // 沉浸态窗口设置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Colour 0 is fully transparent ARGB, so whatever lies beneath this window shows around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setAlpha(1.0f);
        initErrorMessages();
        // This extra holds the JSON text that checkIn parses.
        String code = new SafeIntent(getIntent()).getStringExtra("attendActivityId");
        // The progress views stay visible until onPostExecute hides them.
        showLoading(true);
        checkIn(this, code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Routing happens only when the flag is set, a top activity is present and its class
        // simple name is MainTabActivity; otherwise nothing follows the destroy.
        if (shouldNavigateToMain) {
            Optional<Activity> activity = ActivityHolder.getTopActivity();
            if (activity.isPresent() && activity.get().getClass().getSimpleName().equals("MainTabActivity")) {
                ActionRouter.navigate(activity.get());
            }
        }
    }
}
