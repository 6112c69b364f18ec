package com.huawei.alliance.base.utils;

import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

/**
 * RandomUtils 工具类
 *
 */
public final class SecureRandomUtil {
    /**
     * 随机生成AppName
     *
     * @return app name string
     */
    public static String generateRandomAppName() {
        // "APP_" plus 7 random characters, 11 characters in all.
        return "APP_" + generateRandomString(7);
    }

    /**
     * 生成指定长度的字符串
     *
     * @param length 随机字符串长度
     * @return str
     */
    public static String generateRandomString(int length) {
        return EncryptUtil.generateSecureRandomStr(length);
    }
}
