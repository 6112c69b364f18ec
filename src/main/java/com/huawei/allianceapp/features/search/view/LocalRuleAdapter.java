/*
 * Returns the boolean resource is_ldrtl as resolved by the given context's current resources.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;

import com.huawei.allianceapp.R;

/**
 * local rule adapter
 */
public class LocalRuleAdapter {
    public static boolean isLdrtl(Context context) {
        return context.getResources().getBoolean(R.bool.is_ldrtl);
    }
}
