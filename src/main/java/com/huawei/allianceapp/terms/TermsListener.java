package com.huawei.allianceapp.terms;

/**
 * Term service listener
 */
public interface TermsListener {
    /**
     * on agreement state changed.
     * @param isSigned isSigned
     */
    void onAgreementChanged(boolean isSigned);

    /**
     * on sign state changed.
     * @param signState signState
     */
    void onStatusChanged(final int signState);
}
