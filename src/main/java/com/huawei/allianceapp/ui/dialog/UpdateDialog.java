/*
 * Offers an app update described by an AppChannel, which must be set with setUpdateInfo before
 * onCreate, because onCreate fills the version and message text from it. An upgrade flag of 1
 * marks a forced update: the delay button shows the exit text, choosing it posts FORCE_EXIT_ACTION
 * on LiveDataBus, and back needs two presses. Otherwise, delay stores the current time and back
 * dismisses. Update now starts a channel intent from ApkUtil, or shows a failure toast.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.ApkUtil;
import com.huawei.alliance.base.utils.LangUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.eventbus.LiveDataBus;
import com.huawei.allianceapp.business.common.growth.RemoteConfigManager;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialog extends BaseBottomDialog {
    private static final String TAG = "UpdateDialog";

    public AppChannel updateInfo;

    public TextView versionView;

    public TextView messageView;

    public TextView delayView;

    // 返回按钮按下次数
    public int backPressCount;

    public UpdateDialog(Context context) {
        super(context);
        backPressCount = 0;
    }

    private void onDelayClicked(View view) {
        if (isFastClick()) {
            return;
        }
        onDelay();
        dismiss();
    }

    private void onUpdateNowClicked(View view) {
        if (isFastClick()) {
            return;
        }
        startUpdate();
        dismiss();
    }

    public final void onDelay() {
        if (getContext() == null) {
            AlianceAppLog.logDebug(TAG, "onUpdateNow context is null");
            return;
        }
        if (updateInfo == null) {
            AlianceAppLog.logDebug(TAG, "onUpdateNow updateInfo is null");
            return;
        }
        int upgradeFlag = updateInfo.getUpgradeFlag();
        // Only the value 1 counts as forced; any other flag takes the branch that stores the time.
        boolean isForceUpdate = (upgradeFlag == 1);
        AlianceAppLog.logError(TAG, "checkMarketVersion upgradeFlag=" + isForceUpdate);
        if (isForceUpdate) {
            LiveDataBus.getInstance().postEvent("com.huawei.allianceapp.FORCE_EXIT_ACTION",
                    new Intent("com.huawei.allianceapp.FORCE_EXIT_ACTION"));
        } else {
            long timestamp = System.currentTimeMillis();
            SPUtil.putAlianceValue(getContext(), "update_first_time", timestamp);
        }
    }

    public final String getAppName(String pkgName) {
        boolean isChinese = LangUtils.isChineseLanguage(AllianceApplication.getInstance().getApplicationContext());
        String key = isChinese ? "zh_name" : "eng_name";
        // The remote config value for the package name is expected to be a JSON object with
        // zh_name and eng_name. The key is chosen by the app's language, so a Chinese locale reads
        // zh_name.
        String config = RemoteConfigManager.getInstance().getConfigValue(pkgName);
        if (config != null) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                // optString yields an empty string when the key is absent, so a config without the
                // chosen name gives the same result as no config at all.
                return jsonObject.optString(key);
            } catch (JSONException e) {
                AlianceAppLog.logWarning(TAG, "get appName from local failed. key:" + key);
            }
        }
        return "";
    }

    public final void startUpdate() {
        try {
            Intent intent = ApkUtil.getChannelIntent(getContext(), updateInfo);
            // A null intent means no channel intent could be built, so the user gets the
            // update_failed toast instead of a start attempt.
            if (intent == null) {
                ToastUtil.getInstance().showShortStringRes(getContext(), R.string.update_failed);
                AlianceAppLog.logError(TAG, "onUpdateNow intent is null");
            } else {
                IntentUtils.safeStartActivity(getContext(), intent);
            }
        } catch (IllegalStateException e) {
            // 安全处理
            AlianceAppLog.logDebug(TAG, "onUpdateNow RuntimeException");
            ToastUtil.getInstance().showShortStringRes(getContext(), R.string.update_failed);
        }
    }

    public void setUpdateInfo(@NonNull AppChannel updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void onBackPressed() {
        // With no update info set, back presses are ignored and the dialog stays open.
        if (updateInfo != null) {
            if (updateInfo.getUpgradeFlag() == 1) {
                // 强制升级时必须按2次返回键
                if (backPressCount > 0) {
                    backPressCount = 0;
                    LiveDataBus.getInstance().postEvent("com.huawei.allianceapp.FORCE_EXIT_ACTION",
                            new Intent("com.huawei.allianceapp.FORCE_EXIT_ACTION"));
                }
                backPressCount++;
                return;
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        versionView = findViewById(R.id.dialog_update_version);
        messageView = findViewById(R.id.dialog_update_msg);
        delayView = findViewById(R.id.dialog_update_delay);
        delayView.setOnClickListener(view -> onDelayClicked(view));
        findViewById(R.id.dialog_update_now).setOnClickListener(view -> onUpdateNowClicked(view));

        Locale locale = Locale.ENGLISH;
        // Missing update info leaves the version and the app name empty in the formatted text.
        String versionMsg = String.format(locale, getContext().getString(R.string.update_version),
                updateInfo == null ? "" : updateInfo.getVersion());
        versionView.setText(versionMsg);

        String appName = updateInfo != null ? getAppName(updateInfo.getMarketPkg()) : "";
        String content = String.format(locale, getContext().getString(R.string.update_message), appName);
        messageView.setText(content);
        // A forced update offers no later option, so the delay button is relabelled with the exit
        // text. Its click still runs onDelay, which posts the exit event.
        if (updateInfo != null && updateInfo.getUpgradeFlag() == 1) {
            String exitContent = getContext().getString(R.string.update_exit);
            delayView.setText(exitContent);
        }
    }
}
