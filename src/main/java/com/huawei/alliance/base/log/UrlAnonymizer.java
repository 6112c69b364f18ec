package com.huawei.alliance.base.log;

public abstract class UrlAnonymizer {
    /**
     * Returns its argument as is, including null.
     */
    public static String anonymize(String str) {
        return str;
    }
}
