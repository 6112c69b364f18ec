/*
 * Turns a setter name, a type word and a text value into a reflective call: the type word picks
 * both the parameter class for the public method lookup and the parser for the value. Lookup,
 * access, number parse and invocation failures are logged and reported as false.
 */
package com.huawei.alliance.base.utils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a one-argument setter by name with a value given as text, such as
 * ("setJavaScriptEnabled", "boolean", "true") on WebSettings.
 */
public final class ReflectAPI {
    private ReflectAPI() {
    }

    /**
     * Returns whether the call was made. Types: boolean, int, long, float, String.
     */
    public static boolean invokeMethod(Object target, String methodName, String type, String value) {
        // A null value is let through: for boolean it parses to false, for String it is passed as
        // null.
        if (target == null || methodName == null || type == null) {
            return false;
        }
        try {
            Class<?> paramType;
            Object arg;
            switch (type) {
                case "boolean":
                    paramType = boolean.class;
                    arg = Boolean.parseBoolean(value);
                    break;
                case "int":
                    paramType = int.class;
                    // NumberFormatException is an IllegalArgumentException, so text such as "1.5"
                    // here ends in the catch below and returns false.
                    arg = Integer.parseInt(value);
                    break;
                case "long":
                    paramType = long.class;
                    arg = Long.parseLong(value);
                    break;
                case "float":
                    paramType = float.class;
                    arg = Float.parseFloat(value);
                    break;
                case "String":
                    paramType = String.class;
                    arg = value;
                    break;
                default:
                    return false;
            }
            // getMethod finds public methods only, inherited ones included, and matches the
            // parameter class exactly, so a setter taking Boolean instead of boolean is not found.
            Method method = target.getClass().getMethod(methodName, paramType);
            // An exception thrown by the setter arrives as InvocationTargetException and also
            // gives false.
            method.invoke(target, arg);
            return true;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
            | IllegalArgumentException e) {
            AlianceAppLog.logWarning("ReflectAPI", "invokeMethod " + e.getClass().getSimpleName());
            return false;
        }
    }
}
