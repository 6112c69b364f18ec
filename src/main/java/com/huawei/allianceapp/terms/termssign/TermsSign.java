/*
 * Holds the gateway names, agreement type codes and the signing flag that the domestic and
 * overseas signers share, and turns the stored flags into a SignStatus value for listeners.
 */
package com.huawei.allianceapp.terms.termssign;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.terms.SignStatus;
import com.huawei.allianceapp.terms.TermsListener;
import com.huawei.allianceapp.terms.TermsSpUtil;

public abstract class TermsSign {
    protected static final String SERVICE_NAME = "OpenCommon.DelegateTm.COpenAgreement_Server4User";

    protected static final String SERVICE_NAME_OVERSEA = "OpenCommon.DelegateTm.OpenAgreement_Server4User";

    protected static final String METHOD_QUERY_AGREEMENTS = "queryAgreement";

    protected static final String METHOD_SIGN_AGREEMENT = "signAgreement";

    protected static final String PARAM_REQ = "req";

    protected static final String CODE_SUCCESS = "0";

    // 用户协议类型
    protected static final short AGREEMENT_TYPE_AGREEMENT = 1000;
    // 隐私协议类型
    protected static final short AGREEMENT_TYPE_PRIVACY = 1006;

    protected static final short AGREEMENT_TYPE_CLOUDKIT = 800;

    /**
     * Volatile so that a write from an AsyncExec thread is seen by isSigning on other threads.
     * Subclasses set it before a sign request and clear it afterwards.
     */
    public volatile boolean signing = false;

    /**
     * Compares the region to lower-case "cn" exactly, so "CN" gives false.
     */
    public static boolean isChinaMainland() {
        CountryConfig config = CountryConfig.getInstance();
        return "cn".equals(config.getRegion());
    }

    public boolean isSigning() {
        return signing;
    }

    /**
     * Not signed maps to NOT_DO. Signed with an update pending maps to OLD_VERISON. Otherwise it
     * maps to LASTEST_VERSION. The update flag is checked only when the terms are signed.
     */
    public void notifySignState(TermsListener termsListener) {
        if (!TermsSpUtil.isTermsSigned()) {
            termsListener.onStatusChanged(SignStatus.SIGN_STATUS_NOT_DO.getValue());
        } else if (TermsSpUtil.isTermsSignUpdate()) {
            termsListener.onStatusChanged(SignStatus.SIGN_STATUS_OLD_VERISON.getValue());
        } else {
            termsListener.onStatusChanged(SignStatus.SIGN_STATUS_LASTEST_VERSION.getValue());
        }
    }
}
