/*
 * Sets the activity's accountInfoObservable field to the given AccountInfoLoader; the class holds
 * no state.
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity;

public final class SelectDeveloperTypeActivityInjector
        implements TargetInjector<SelectDeveloperTypeActivity> {
    public static void injectMembers(SelectDeveloperTypeActivity selectDeveloperTypeActivity,
                                     AccountInfoLoader accountInfoLoader) {
        selectDeveloperTypeActivity.accountInfoObservable = accountInfoLoader;
    }
}
