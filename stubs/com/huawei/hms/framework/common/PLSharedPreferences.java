// Stand-in for the network SDK's preferences wrapper: a named private SharedPreferences file of
// the given context (nothing is kept when there is no context).
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PLSharedPreferences {
    private final SharedPreferences sp;

    public PLSharedPreferences(Context context, String name) {
        sp = context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return sp.edit();
    }
}
