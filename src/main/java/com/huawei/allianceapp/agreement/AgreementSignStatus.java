/*
 * Process-wide holder for the latest team agreement check result: whether signing is complete,
 * whether the check failed, and which agreement types still need signing. The fields are public
 * and are written directly by the agreement check callback.
 */
package com.huawei.allianceapp.agreement;

import java.util.List;

public class AgreementSignStatus {
    public boolean signed;

    public boolean failed;

    public List<Integer> agreementTypes;

    private AgreementSignStatus() {
    }

    public static AgreementSignStatus getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * Returns all three fields to their start state: not signed, not failed, and no pending types.
     */
    public void reset() {
        signed = false;
        failed = false;
        agreementTypes = null;
    }

    public void setAgreementTypes(List<Integer> agreementTypes) {
        this.agreementTypes = agreementTypes;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * The nested holder creates INSTANCE when it is first initialised, which is normally on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static final AgreementSignStatus INSTANCE = new AgreementSignStatus();

        public static AgreementSignStatus getInstance() {
            return INSTANCE;
        }
    }
}
