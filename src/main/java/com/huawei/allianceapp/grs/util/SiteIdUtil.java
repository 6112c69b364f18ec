/*
 * Translates site IDs from a common numbering into the numbering of the current environment, and
 * maps environment site IDs to two-letter country codes. Three static maps, filled once when the
 * class loads, hold the country for each environment's site IDs. Each method asks EnvUtil which
 * environment is active at call time, testing mirror before dev. mapSiteId's output is meant to be
 * looked up with getCountryCode under the same environment: in a mirror build mapSiteId("5") gives
 * "13", and getCountryCode("13") then gives "SG".
 */
package com.huawei.allianceapp.grs.util;

import android.text.TextUtils;

import com.huawei.alliance.base.utils.EnvUtil;

import java.util.HashMap;
import java.util.Map;

public class SiteIdUtil {
    /**
     * Keys are the IDs that mapSiteId emits for the default environment; the mirror and test maps
     * do the same for mirror and dev builds.
     */
    public static final Map<String, String> defaultSiteCountryMap = new HashMap<>();
    public static final Map<String, String> mirrorSiteCountryMap = new HashMap<>();
    public static final Map<String, String> testSiteCountryMap = new HashMap<>();

    // static修饰的成员变量，在类加载时直接进行初始化，无需在构造方法中初始化
    static {
        // 默认环境 站点ID对应的国家
        defaultSiteCountryMap.put("1", "CN");
        defaultSiteCountryMap.put("2", "SG");
        defaultSiteCountryMap.put("3", "DE");
        defaultSiteCountryMap.put("8", "RU");

        // 镜像环境 站点ID对应的国家
        mirrorSiteCountryMap.put("11", "CN");
        mirrorSiteCountryMap.put("13", "SG");
        mirrorSiteCountryMap.put("12", "DE");
        mirrorSiteCountryMap.put("15", "RU");

        // 开发环境 站点ID对应的国家
        testSiteCountryMap.put("1", "CN");
        testSiteCountryMap.put("13", "SG");
        testSiteCountryMap.put("12", "DE");
        testSiteCountryMap.put("8", "RU");
    }

    public static String getCountryCode(String siteId) {
        // Empty or null input gives an empty string. An ID missing from the chosen map gives null
        // instead, for example "13" outside mirror and dev builds.
        if (TextUtils.isEmpty(siteId)) {
            return "";
        }

        // Mirror is tested first, so if both EnvUtil flags were true the mirror table would win.
        if (EnvUtil.isMirror()) {
            return mirrorSiteCountryMap.get(siteId);
        } else if (EnvUtil.isDev()) {
            return testSiteCountryMap.get(siteId);
        }
        return defaultSiteCountryMap.get(siteId);
    }


    /** 根据当前环境转换站点ID */
    public static String mapSiteId(String siteId) {
        // Only "1", "5", "7" and "8" are recognised; any other value, null included, falls through
        // to the empty string. For example, in the default environment "7" becomes "3", which
        // defaultSiteCountryMap maps to "DE".
        if (EnvUtil.isMirror()) {
            // CN
            if ("1".equals(siteId)) {
                return "11";
            }

            // SG
            if ("5".equals(siteId)) {
                return "13";
            }

            // DE
            if ("7".equals(siteId)) {
                return "12";
            }

            // RU
            if ("8".equals(siteId)) {
                return "15";
            }
        } else if (EnvUtil.isDev()) {
            // CN
            if ("1".equals(siteId)) {
                // Dev keeps the default IDs for CN and RU but uses the mirror IDs for SG and DE,
                // which matches the entries in testSiteCountryMap.
                return "1";
            }

            // SG
            if ("5".equals(siteId)) {
                return "13";
            }

            // DE
            if ("7".equals(siteId)) {
                return "12";
            }

            // RU
            if ("8".equals(siteId)) {
                return "8";
            }
        } else {
            // CN
            if ("1".equals(siteId)) {
                return "1";
            }

            // SG
            if ("5".equals(siteId)) {
                return "2";
            }

            // DE
            if ("7".equals(siteId)) {
                return "3";
            }
            // RU
            if ("8".equals(siteId)) {
                return "8";
            }
        }
        return "";
    }

    public static String toStandardSiteId(String siteId) {
        // Only business builds rewrite the ID, mapping "5" to "2" and "7" to "3" as mapSiteId's
        // default branch does. In other environments, or for an unrecognised ID, the input comes
        // back unchanged, null included.
        if (EnvUtil.isBusiness()) {
            // CN
            if ("1".equals(siteId)) {
                return "1";
            }

            // SG
            if ("5".equals(siteId)) {
                return "2";
            }

            // DE
            if ("7".equals(siteId)) {
                return "3";
            }

            // RU
            if ("8".equals(siteId)) {
                return "8";
            }
        }
        return siteId;
    }

}
