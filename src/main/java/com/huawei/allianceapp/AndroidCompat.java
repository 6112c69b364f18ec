/*
 * Checks at run time whether Android classes can be reached, so shared code can pick Android
 * behavior or fall back. The first two methods touch the Android components class directly and
 * turn a load failure into false or null. The third finds the main looper through reflection, so
 * it needs no direct reference to the looper class.
 */
package com.huawei.allianceapp;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidCompat {

    public static boolean isAndroidPresent() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading the field loads the Android components class.
            int ignored = AndroidComponentsImpl.d;
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }

    public static ServiceHolder createAndroidComponents() {
        try {
            int ignored = AndroidComponentsImpl.d;
            return (ServiceHolder) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasMainLooper() {
        boolean hasLooper = false;

        try {
            Class looperClass = Class.forName("android.os.Looper");
            // The method is static, so invoke gets a null receiver; the result is true only if a
            // main looper exists.
            if (looperClass.getDeclaredMethod("getMainLooper").invoke((Object) null) != null) {
                hasLooper = true;
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return hasLooper;
    }
}
