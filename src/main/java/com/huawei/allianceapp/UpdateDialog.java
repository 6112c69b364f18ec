/*
 * Shows an update prompt built from the AppChannel given to setUpdateInfo. onCreate reads that
 * object once to fill the version and store text, showing empty strings when it is null. The
 * update-now button builds a channel intent and starts it. The other button saves the current time
 * to postpone the prompt, or, for a forced update (flag 1), becomes an exit button that broadcasts
 * a force-exit action. In forced mode the back key needs two presses to send that broadcast;
 * otherwise back simply closes the dialog.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.alliance.base.utils.LangUtils;

/**
 * 应用更新对话框，指示应用进行应用的更新
 */
public class UpdateDialog extends BaseDialog {
    /**
     * Serves both as the Intent action and as the broadcast key passed to BroadcastHelper.
     */
    private static final String FORCE_EXIT_ACTION = "com.huawei.allianceapp.FORCE_EXIT_ACTION";

    private static final String TAG = "UpdateDialog";

    /**
     * The upgradeFlag value that marks an update as forced.
     */
    private static final int FLAG_FORCE = 1;

    public int backPressCount = 0;

    public TextView versionView;

    public TextView messageView;

    public TextView delayButton;

    public AppChannel updateInfo;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        versionView = findViewById(R.id.dialog_update_version);
        messageView = findViewById(R.id.dialog_update_msg);
        delayButton = findViewById(R.id.dialog_update_delay);
        delayButton.setOnClickListener(this::onDelayClick);
        findViewById(R.id.dialog_update_now).setOnClickListener(this::onUpdateClick);

        // A fixed English locale keeps the formatting inside the format strings independent of the
        // device locale, while the text itself still comes from localized resources.
        Locale locale = Locale.ENGLISH;

        //展示版本信息
        String version = String.format(
                locale, getContext().getString(R.string.update_version), updateInfo == null ? "" : updateInfo.getVersion());
        versionView.setText(version);

        //展示来源应用商店
        String store = updateInfo == null ? "" : getAppName(updateInfo.getMarketPkg());
        //展示更新信息
        String message = String.format(locale, getContext().getString(R.string.update_message), store);
        messageView.setText(message);
        //强制更新时展示退出按钮
        if (updateInfo != null && updateInfo.getUpgradeFlag() == FLAG_FORCE) {
            String exit = getContext().getString(R.string.update_exit);
            // In forced mode the delay button becomes an exit button, and clicking it goes through
            // postponeOrExit to send the exit broadcast.
            delayButton.setText(exit);
        }
    }

    private void onDelayClick(View view) {
        // When checkFirstDoubleClick returns true, the click is swallowed, so neither the action
        // nor dismiss runs.
        if (checkFirstDoubleClick()) {
            return;
        }
        // The postpone or exit action runs first, and then the dialog closes whatever the outcome.
        postponeOrExit();
        dismiss();
    }

    private void onUpdateClick(View view) {
        if (checkFirstDoubleClick()) {
            return;
        }
        startUpdateActivity();
        dismiss();
    }

    /**
     * 强制更新时退出应用，否则记录本次提示的时间
     */
    public final void postponeOrExit() {
        if (getContext() == null) {
            Logger.logDebug(TAG, "onUpdateNow context is null");
            return;
        }
        if (updateInfo == null) {
            Logger.logDebug(TAG, "onUpdateNow updateInfo is null");
            return;
        }
        // 判断更新是否为强制更新
        final boolean isForceUpgrade = updateInfo.getUpgradeFlag() == FLAG_FORCE;
        Logger.logInfo(TAG, "checkMarketVersion upgradeFlag=" + isForceUpgrade);
        if (isForceUpgrade) {
            // Example: upgradeFlag 1 sends the exit broadcast, while any other value, such as 0,
            // stores the current time under update_first_time instead.
            Intent exitIntent = new Intent(FORCE_EXIT_ACTION);
            BroadcastHelper.getInstance().sendBroadcast(FORCE_EXIT_ACTION, exitIntent);
        } else {
            long nowTime = System.currentTimeMillis();
            // Stored as milliseconds since the epoch, as returned by System.currentTimeMillis.
            SpUtils.putAppData(getContext(), "update_first_time", nowTime);
        }
    }

    /**
     * 获取应用名
     *
     * @param packageName 应用包名
     * @return 应用名称
     */
    public final String getAppName(String packageName) {
        boolean isChinav =
                LangUtils.isChineseLanguage(AllianceApplication.getInstance().getApplicationContext());
        // The language check picks which field of the remote JSON entry is read.
        String appsInfo = isChinav ? "zh_name" : "eng_name";
        String appsString = RemoteConfigManager.getInstance().getConfigString(packageName);
        String result = "";
        // A null config entry, malformed JSON or a missing field each leave the result as an empty
        // string, since optString returns "" for absent keys.
        if (appsString != null) {
            try {
                JSONObject apps = new JSONObject(appsString);
                result = apps.optString(appsInfo);
            } catch (JSONException e) {
                Logger.logWarning(TAG, "get appName from local failed. key:" + appsInfo);
            }
        }
        return result;
    }

    /**
     * 启动更新页面
     */
    public final void startUpdateActivity() {
        try {
            Intent intent = ApkChannelUtil.buildChannelIntent(getContext(), updateInfo);
            // A null intent means no channel intent could be built, so the user gets the
            // update_failed toast instead.
            if (intent == null) {
                ToastManager.getInstance().showToast(getContext(), R.string.update_failed);
                Logger.logInfo(TAG, "onUpdateNow intent is null");
                return;
            }
            IntentUtils.safeStartActivity(getContext(), intent);
        } catch (IllegalStateException e) {
            Logger.logDebug(TAG, "onUpdateNow RuntimeException");
            ToastManager.getInstance().showToast(getContext(), R.string.update_failed);
        }
    }

    /**
     * 设置更新对话框显示的更新信息
     *
     * @param updateInfo 对话框显示的业务对象
     */
    public void setUpdateInfo(@NonNull AppChannel updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void onBackPressed() {
        // With no updateInfo, the back key is ignored and the dialog stays open.
        if (updateInfo != null) {
            if (updateInfo.getUpgradeFlag() == FLAG_FORCE) {
                if (backPressCount > 0) {
                    backPressCount = 0;
                    Intent intent = new Intent(FORCE_EXIT_ACTION);
                    BroadcastHelper.getInstance().sendBroadcast(FORCE_EXIT_ACTION, intent);
                }
                backPressCount = backPressCount + 1;
            } else {
                dismiss();
            }
        }
    }
}
