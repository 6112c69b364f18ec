/*
 * Translates error codes from local face liveness detection into Android string resource IDs for
 * messages the user sees. A static table is filled once when the class loads. getErrorMessageId
 * looks a code up in that table and falls back to a generic failure string for any code that has
 * no entry.
 */
package com.huawei.allianceapp.identityverify.wrapper;

import com.huawei.allianceapp.R;

import java.util.HashMap;

/**
 * 本地人脸活体检测错误码
 */
public class LocalFaceDetectError {
    /**
     * Public and mutable, so any entry added or replaced elsewhere changes what getErrorMessageId
     * returns. Many codes share the single system-error string.
     */
    public static HashMap<Integer, Integer> errorStringMap = new HashMap<>();

    static {
        errorStringMap.put(1001, R.string.detect_face_system_error);
        errorStringMap.put(1002, R.string.detect_face_system_error);

        errorStringMap.put(1003, R.string.detect_face_system_error);
        errorStringMap.put(1004, R.string.detect_face_mobile_phone_not_support);
        errorStringMap.put(1005, R.string.detect_face_system_error);
        errorStringMap.put(1006, R.string.detect_face_system_error);
        errorStringMap.put(1007, R.string.detect_face_system_error);
        errorStringMap.put(1008, R.string.detect_face_system_error);
        errorStringMap.put(1009, R.string.detect_face_system_error);

        // 网络访问超时、网络不稳定、网络断开
        errorStringMap.put(1010, R.string.detect_face_network_error);
        // 在活体检测过程中，用户主动取消
        errorStringMap.put(1011, R.string.detect_face_user_cancel);
        // 摄像头权限没有打开
        errorStringMap.put(1012, R.string.detect_face_no_camera_permission);
        // 手机摄像头不支持
        errorStringMap.put(1013, R.string.detect_face_device_not_support);
        // 系统内部错误
        errorStringMap.put(1014, R.string.detect_face_system_error);

        errorStringMap.put(1016, R.string.detect_face_liveness_failure);
        errorStringMap.put(1017, R.string.detect_face_time_out);
        errorStringMap.put(1018, R.string.detect_face_time_out);
        errorStringMap.put(1019, R.string.detect_face_system_error);

        // 次数用完错误码，由于调用次数用完不能进行活体检测。
        errorStringMap.put(-1, R.string.detect_face_left_quantity_zero);
    }


    /**
     * A code with no entry, such as 1015 (skipped in the table above), returns
     * R.string.face_recognition_fail instead of null.
     */
    public static int getErrorMessageId(int errorCode) {
        Integer messageId = errorStringMap.get(errorCode);
        return messageId != null ? messageId : R.string.face_recognition_fail;
    }
}
