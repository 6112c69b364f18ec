/*
 * Reports whether the terms have been signed and are current, and tells whether the region code is
 * exactly "cn".
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.terms.SignStatus;
import com.huawei.allianceapp.terms.TermsSpUtil;

public abstract class SignStatusChecker {
    public static boolean isChinaRegion() {
        return "cn".equals(RegionManager.getInstance().getRegionCode());
    }

    public volatile boolean signing = false;

    public boolean isSigning() {
        return signing;
    }

    public void checkSignStatus(StateListener stateListener) {
        // The unsigned case is checked first, so the update flag matters only after signing;
        // exactly one status is reported per call.
        if (!TermsSpUtil.isTermsSigned()) {
            stateListener.onProgress(SignStatus.SIGN_STATUS_NOT_DO.getValue());
        } else if (TermsSpUtil.isTermsSignUpdate()) {
            stateListener.onProgress(SignStatus.SIGN_STATUS_OLD_VERISON.getValue());
        } else {
            stateListener.onProgress(SignStatus.SIGN_STATUS_LASTEST_VERSION.getValue());
        }
    }
}
