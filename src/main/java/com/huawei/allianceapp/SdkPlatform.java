/*
 * Picks Api34Component when the SDK level is 34 or higher, or unknown, and otherwise uses the
 * superclass component. SdkVersionHolder reads the SDK level once, reflectively, during class
 * initialization.
 */
package com.huawei.allianceapp;

public class SdkPlatform extends BasePlatform {

    @Override
    public PlatformComponent createComponent() {
        return isSdkAtLeast(34) ? new Api34Component() : super.createComponent();
    }

    // an unknown SDK version counts as recent enough
    public final boolean isSdkAtLeast(int version) {
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        // With level 33 and version 34 this returns false; with null it returns true.
        return sdkVersion == null || sdkVersion.intValue() >= version;
    }

    public static final class SdkVersionHolder {

        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

        public static final Integer sdkVersion;

        static {
            Integer version;
            try {
                // Reflection avoids a direct reference to the Android Build class. When that class
                // or field is missing, the catch yields null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                version = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable e) {
                version = null;
            }
            // A value of zero or below is treated as unknown.
            sdkVersion = version != null && version.intValue() > 0 ? version : null;
        }
    }
}
