package com.huawei.allianceapp.terms;

/**
 * Sign state of an agreement as the agreement service reports it (DetailSignatureInfo.getSignStatus)
 * and as TermsSpUtil stores it (3 when nothing is saved): 1 the latest version is signed, 2 an
 * older version is signed, 3 not signed.
 */
public enum SignStatus {
    SIGN_STATUS_LASTEST_VERSION(1),
    SIGN_STATUS_OLD_VERISON(2),
    SIGN_STATUS_NOT_DO(3);

    private final Integer value;

    SignStatus(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
