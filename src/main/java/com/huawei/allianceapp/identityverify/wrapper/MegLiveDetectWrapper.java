/*
 * Starts a face liveness check through MegLiveManager and routes its outcome to one
 * ILiveDetectCallback supplied by the caller. startLiveDetect stores that callback in a static
 * field, builds a config from the biz token and a host read from remote config, and passes the
 * shared listener to the SDK. The listener reads the field and clears it before reporting, so each
 * stored callback gets at most one onSuccess or onError. Calling start again before a check
 * finishes replaces the stored callback.
 */
package com.huawei.allianceapp.identityverify.wrapper;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.business.common.growth.RemoteConfigManager;
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig;
import com.megvii.lv5.sdk.manager.MegLiveDetectListener;
import com.megvii.lv5.sdk.manager.MegLiveManager;

public class MegLiveDetectWrapper {
    private static final String TAG = "MegLiveDetectWrapper";

    /**
     * Shared by startLiveDetect and the listener; null means no caller is waiting for a result.
     */
    public static ILiveDetectCallback callback;

    public static ILiveDetectCallback getCallback() {
        return callback;
    }

    public static void startLiveDetect(Context context, String bizToken, ILiveDetectCallback callback) {
        AlianceAppLog.logVerbose(TAG, "startLiveDetect");
        MegLiveDetectWrapper.callback = callback;
        MegLiveDetectConfig megLiveDetectConfig = new MegLiveDetectConfig();
        megLiveDetectConfig.setBizToken(bizToken);
        // The host is read from remote config on every start, so a config change takes effect at
        // the next check.
        megLiveDetectConfig.setHost(RemoteConfigManager.getInstance().getConfigValue("face_recognition_megvii_host_cn"));
        MegLiveManager.getInstance().startDetect(context, megLiveDetectConfig, listener);
    }

    public static MegLiveDetectListener listener = new MegLiveDetectListener() {
        @Override
        public void onPreDetectFinish(int i, String s) {
            AlianceAppLog.logError(TAG, "onPreDetectFinish : errorCode=" + i + ",errorMessage=" + s);
            // 除了成功都是错误回调
            if (i != 1000 && getCallback() != null) {
                ILiveDetectCallback failedCallback = getCallback();
                callback = null;
                failedCallback.onError(i);
            }
        }

        @Override
        public void onLivenessFileCallback(String livenessFilePath) {
            AlianceAppLog.logVerbose(TAG, "onLivenessFileCallback : livenessFilePath=" + livenessFilePath);
        }

        @Override
        public void onDetectFinish(int errorCode, String errorMessage, String bizToken) {
            AlianceAppLog.logError(TAG, "onDetectFinish : errorCode=" + errorCode + ",errorMessage=" + errorMessage);
            // Takes the static callback and clears it; it is null if never set.
            ILiveDetectCallback finishedCallback = MegLiveDetectWrapper.getCallback();
            // Clearing before dispatch means that a new startLiveDetect called from inside
            // onSuccess or onError keeps its own callback rather than having it wiped.
            callback = null;
            if (errorCode == 1000) {
                if (finishedCallback != null) {
                    finishedCallback.onSuccess();
                }
            } else {
                if (finishedCallback != null) {
                    finishedCallback.onError(errorCode);
                }
            }
        }

        @Override
        public void onLivenessLocalFileCallBack(MegliveLocalFileInfo megliveLocalFileInfo) {
            AlianceAppLog.logVerbose(TAG, "onLivenessLocalFileCallBack");
        }
    };

    public interface ILiveDetectCallback {
        void onSuccess();

        void onError(int error);
    }
}
