// Stand-in for the secure SDK's SafeBundle: a Bundle wrapper whose getters answer the default
// instead of throwing on unreadable content.
package com.huawei.secure.android.common.intent;

import android.os.Bundle;

import java.io.Serializable;

public class SafeBundle {
    private final Bundle bundle;

    public SafeBundle() {
        this(new Bundle());
    }

    public SafeBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getString(String key) {
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public boolean getBoolean(String key) {
        try {
            return bundle.getBoolean(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public int getInt(String key) {
        try {
            return bundle.getInt(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public long getLong(String key) {
        try {
            return bundle.getLong(key);
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public Serializable getSerializable(String key) {
        try {
            return bundle.getSerializable(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public SafeBundle putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public SafeBundle putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public SafeBundle putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }
}
