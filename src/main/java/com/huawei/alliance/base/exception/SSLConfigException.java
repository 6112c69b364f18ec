package com.huawei.alliance.base.exception;

/**
 * The type Ssl config Exception.
 */
public class SSLConfigException extends Exception {
    /**
     * Checked exception; info becomes the message returned by getMessage().
     */
    public SSLConfigException(String info) {
        super(info);
    }
}
