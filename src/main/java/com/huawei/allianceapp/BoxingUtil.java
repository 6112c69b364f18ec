/*
 * Static helpers that box boolean and int values: boxBoolean returns the shared Boolean constants,
 * and boxInteger returns a new Integer on each call.
 */
package com.huawei.allianceapp;

/**
 * 自动装箱工具类
 */
public final class BoxingUtil {

    /**
     * 自动装箱方法
     */
    public static final Boolean boxBoolean(boolean bool) {
        return Boolean.valueOf(bool);
    }

    /**
     * 自动装箱方法
     */
    public static final Integer boxInteger(int integer) {
        return new Integer(integer);
    }
}
