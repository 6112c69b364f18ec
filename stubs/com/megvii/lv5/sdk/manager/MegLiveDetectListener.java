// Stand-in for the liveness SDK's listener: the preparation result, then the detection result.
package com.megvii.lv5.sdk.manager;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;

public interface MegLiveDetectListener {
    void onPreDetectFinish(int errorCode, String errorMessage);

    void onDetectFinish(int errorCode, String errorMessage, String bizToken);

    void onLivenessFileCallback(String zipPath);

    void onLivenessLocalFileCallBack(MegliveLocalFileInfo fileInfo);
}
