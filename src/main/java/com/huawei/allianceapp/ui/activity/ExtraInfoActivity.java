/*
 * Wraps reads of the launching Intent's extras for subclass activities. Each getter builds a fresh
 * SafeIntent from getIntent(), stores it in safeIntent, and returns the value, or a fallback when
 * the read throws. The finish override then calls hasIntentBomb on whichever SafeIntent was stored
 * last.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;

import com.huawei.allianceapp.AppLog;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ExtraInfoActivity extends BaseActivity {
    private static final String TAG_BASE = "ExtraInfoActivity";
    /**
     * Null until one of the getters runs; finish touches it only when it has been set.
     */
    public SafeIntent safeIntent;
    /**
     * defaultValue is overwritten only by a successful read, so both an absent key and a thrown
     * exception return the caller's default.
     */
    public boolean getBooleanExtra2(String name, boolean defaultValue) {
        safeIntent = new SafeIntent(getIntent());
        try {
            defaultValue = safeIntent.getBooleanExtra(name, defaultValue);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getBooleanExtra is Exception");
        }
        return defaultValue;
    }

    /**
     * Returns 0.0 when the key is absent or the read fails.
     */
    public double getDoubleExtra(String name) {
        return getDoubleExtraOrDefault(name, 0.0);
    }

    public double getDoubleExtraOrDefault(String name, double defaultValue) {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getDoubleExtra(name, defaultValue);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getDoubleExtra is Exception");
        }
        return defaultValue;
    }
    /**
     * Returns null when reading the extras throws, as well as whenever SafeIntent itself yields
     * none.
     */
    public Bundle getExtras() {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getExtras();
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getBooleanExtra is Exception");
            return null;
        }

    }

    /**
     * Returns 0 when the key is absent or the read fails.
     */
    public int getIntExtra2(String name) {
        return getIntExtraOrDefault(name, 0);
    }

    public int getIntExtraOrDefault(String name, int defaultValue) {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getIntExtra(name, defaultValue);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getIntExtra Exception");
            return defaultValue;
        }
    }

    /**
     * For this getter and the next three, null comes back both for an absent key and for a failed
     * read, so callers cannot tell the two apart.
     */
    public Parcelable getParcelableExtra(String name) {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getParcelableExtra(name);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getParcelableExtra is null");
            return null;
        }
    }

    public Serializable getSerializableExtra(String name) {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getSerializableExtra(name);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getSerializableExtra is null");
            return null;
        }
    }

    public ArrayList<String> getStringArrayListExtra(String name) {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getStringArrayListExtra(name);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getStringArrayListExtra is Exception");
            return null;
        }
    }

    public String getStringExtra2(String name) {
        safeIntent = new SafeIntent(getIntent());
        try {
            return safeIntent.getStringExtra(name);
        } catch (Exception e) {
            AppLog.logDebug(TAG_BASE, "getStringExtra Exception");
            return null;
        }
    }

    /**
     * super.finish runs first, and hasIntentBomb is skipped if it throws. Any Throwable from
     * either call is logged and swallowed, so finish never propagates an error to callers.
     */
    @Override
    public void finish() {
        try {
            super.finish();
            if (safeIntent != null) {
                safeIntent.hasIntentBomb();
            }
        } catch (Throwable e) {
            AppLog.logDebug(TAG_BASE, "intent is Throwable");
        }
    }
}
