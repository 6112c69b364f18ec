/*
 * Starts a liveness check through the imported MegLive SDK and reports the outcome to a callback
 * kept in a static field. startLiveDetect stores the callback, builds a config from the biz token
 * and a host read from remote config, and starts detection with the shared listener. The listener
 * treats code 1000 as success. When detection finishes, or when pre-detection fails, it reads the
 * callback, clears the static field and then notifies it, so a later SDK event finds no callback.
 * Only one detection can be tracked at a time, because a new start replaces the stored callback.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig;
import com.megvii.lv5.sdk.manager.MegLiveDetectListener;
import com.megvii.lv5.sdk.manager.MegLiveManager;

public class LivenessDetector {

    public static LivenessCallback callback;
    public static MegLiveDetectListener detectListener = new MegLiveDetectListener() {
        @Override
        public void onDetectFinish(int errorCode, String errMsg, String bizToken) {
            Logger.logInfo("MegLiveDetectWrapper", "onDetectFinish : " + "errorCode=" + errorCode +
                    ",errorMessage=" + errMsg);
            LivenessCallback finishedCallback = getCallback();
            // The field is cleared before notifying, so each start notifies its callback at most
            // once and the callback is not kept afterwards.
            callback = null;
            if (errorCode == 1000) {
                if (finishedCallback != null) {
                    finishedCallback.onDetectSuccess();
                }
            } else {
                if (finishedCallback != null) {
                    finishedCallback.onDetectError(errorCode);
                }
            }
        }

        @Override
        public void onPreDetectFinish(int errorCode, String errMsg) {
            Logger.logInfo("MegLiveDetectWrapper", "onPreDetectFinish : " + "errorCode=" + errorCode + ",errorMessage="
                    + errMsg);
            // A pre-detect result of 1000 leaves the callback in place for onDetectFinish.
            if (errorCode != 1000) {
                LivenessCallback failedCallback = getCallback();
                callback = null;
                if (failedCallback != null) {
                    failedCallback.onDetectError(errorCode);
                }
            }
        }

        @Override
        public void onLivenessFileCallback(String zipPath) {
        }

        @Override
        public void onLivenessLocalFileCallBack(MegliveLocalFileInfo megliveLocalFileInfo) {
            Logger.logVerbose("MegLiveDetectWrapper", "onLivenessLocalFileCallBack");
        }
    };

    /**
     * 进行活体检测
     *
     * @param activity     Activity
     * @param bizToken     主体之前获取的bizToken
     * @param livenesscallback livenesscallback
     */
    public static void startLiveDetect(Context activity, String bizToken, LivenessCallback livenesscallback) {
        Logger.logVerbose("MegLiveDetectWrapper", "startLiveDetect");
        callback = livenesscallback;
        MegLiveDetectConfig config = new MegLiveDetectConfig();
        config.setBizToken(bizToken);
        String serverUrl = RemoteConfigManager.getInstance().getConfigString("face_recognition_megvii_host_cn");
        config.setHost(serverUrl);
        MegLiveManager.getInstance().startDetect(activity, config, detectListener);
    }

    public static LivenessCallback getCallback() {
        return callback;
    }

    public interface LivenessCallback {
        void onDetectSuccess();

        void onDetectError(int errorCode);
    }
}
