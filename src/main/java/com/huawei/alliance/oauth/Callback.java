package com.huawei.alliance.oauth;

/**
 * Callback
 *
 */
public class Callback<T> {
    /**
     * 调用失败
     */
    public static final int ERROR_CODE_CALL_FAILED = -1;

    /**
     * 异常
     */
    public static final int ERROR_CODE_EXCEPTION = -2;

    /**
     * 未成年人拒绝
     */
    public static final int ERROR_CODE_CHILD_REJECT = -3;

    /**
     * token过期
     */
    public static final int ERROR_CODE_RT_EXPIRED = -5;

    /**
     * 登录失败
     */
    public static final int ERROR_LOGIN_FAIL = -6;

    /**
     * 成功，无返回值
     */
    public void onSuccess() {
        // 便于重写
    }

    /**
     * 执行成功
     *
     * @param t 类型 T
     */
    public void onSuccess(T t) {
        // 便于重写
    }

    /**
     * 执行失败
     *
     * @param errorCode 错误码
     */
    public void onFailure(int errorCode) {
        // 便于重写
    }
}
