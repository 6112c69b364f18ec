package com.huawei.alliance.base.utils;

/**
 * Server environment the build talks to, set once at start by the application class:
 * "business" (the commercial servers), "secure", "mirror", "grey" or "dev".
 */
public final class EnvUtil {
    public static final String BUSINESS = "business";

    public static final String SECURE = "secure";

    public static final String MIRROR = "mirror";

    public static final String GREY = "grey";

    public static final String DEV = "dev";

    private static volatile String env = BUSINESS;

    private EnvUtil() {
    }

    public static void init(String environment) {
        env = environment == null ? BUSINESS : environment;
    }

    public static boolean isBusiness() {
        return BUSINESS.equals(env);
    }

    public static boolean isSecure() {
        return SECURE.equals(env);
    }

    public static boolean isMirror() {
        return MIRROR.equals(env);
    }

    public static boolean isGrey() {
        return GREY.equals(env);
    }

    public static boolean isDev() {
        return DEV.equals(env);
    }
}
