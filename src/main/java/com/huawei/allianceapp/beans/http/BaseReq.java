/*
 * Fills the shared fields once, at construction, from the default locale, the SDK level and the
 * package info.
 */
package com.huawei.allianceapp.beans.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Common part of the portal requests: the client's language, country, app version and device,
 * read from the context when the request is built.
 */
public class BaseReq {
    private String language;

    private String country;

    private String appVersion;

    private String osVersion;

    public BaseReq(Context context) {
        Locale locale = Locale.getDefault();
        // Joins language and country with an underscore: "en" and "US" give "en_US", and a locale
        // with no country gives "en_".
        language = locale.getLanguage() + "_" + locale.getCountry();
        country = locale.getCountry();
        // SDK level as text, so level 33 becomes "33".
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        // A null context leaves appVersion null, whereas a failed package lookup sets it to an
        // empty string.
        if (context != null) {
            try {
                appVersion = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "";
            }
        }
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
