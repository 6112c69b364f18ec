/*
 * Holds the current user type as a static string, written by UserInfoProcessor.handleUserInfo.
 */
package com.huawei.alliance.oauth.constant;

/**
 * LoginConstant 常量类
 *
 */
public class LoginConstant {
    public static String userType;
    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        LoginConstant.userType = userType;
    }
}
