package com.huawei.allianceapp;

/**
 * Keeps a numeric error code beside the message; errorInfo is transient, so the code is not part
 * of Java serialization.
 */
public class ErrorCodeException extends Exception {
    /**
     * 对象持有的错误信息
     */
    public transient ErrorInfo errorInfo;

    /**
     * 构造函数
     *
     * @param code    错误码
     * @param message 描述
     */
    public ErrorCodeException(long code, String message) {
        super(message);
        errorInfo = new ErrorInfo(code);
    }

    /**
     * 构造函数
     *
     * @param code    错误码
     * @param message 描述
     * @param cause   错误原因
     */
    public ErrorCodeException(long code, String message, Throwable cause) {
        super(message, cause);
        errorInfo = new ErrorInfo(code);
    }

    /**
     * 获取成员变量错误码
     *
     * @return long 错误码
     */
    public long getErrorCode() {
        return this.errorInfo.getCode();
    }
}
