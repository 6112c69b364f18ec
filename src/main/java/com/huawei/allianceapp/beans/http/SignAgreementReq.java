/*
 * Request listing the TermsSignatureInfo entries to sign; the list is null until addSignature or
 * setSignatureList fills it.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.TermsSignatureInfo;

import java.util.ArrayList;
import java.util.List;

public class SignAgreementReq {
    private List<TermsSignatureInfo> signatureList;

    /**
     * Builds the list on the first call, then appends in call order; repeated entries are not
     * filtered.
     */
    public void addSignature(TermsSignatureInfo termsVersion) {
        if (signatureList == null) {
            signatureList = new ArrayList<>();
        }
        this.signatureList.add(termsVersion);
    }

    public List<TermsSignatureInfo> getSignatureList() {
        return signatureList;
    }

    public void setSignatureList(List<TermsSignatureInfo> signatureList) {
        this.signatureList = signatureList;
    }
}
