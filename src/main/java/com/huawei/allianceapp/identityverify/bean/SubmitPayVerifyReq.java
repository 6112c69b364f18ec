/*
 * Bundles an Integer user type with three objects, a PayVerifyBankInfo, a CorpDeveloper and a
 * DeveloperInfo, into one request. Each setter stores the reference it is given and each getter
 * returns that same reference.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;

public class SubmitPayVerifyReq {
    /**
     * Boxed, so it is null when unset, unlike the primitive int userType in UpdateDeveloperReq,
     * which reads 0.
     */
    private Integer userType;

    /**
     * Same type as the value GetLastestPayVerifyBankRsp returns, so an object read from that
     * response can be passed straight to this setter.
     */
    private PayVerifyBankInfo payVerifyBankInfo;

    private CorpDeveloper corpDeveloper;

    private DeveloperInfo developerInfo;

    public CorpDeveloper getCorpDeveloper() {
        return corpDeveloper;
    }

    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    public PayVerifyBankInfo getPayVerifyBankInfo() {
        return payVerifyBankInfo;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setCorpDeveloper(CorpDeveloper corpDeveloper) {
        this.corpDeveloper = corpDeveloper;
    }

    public void setDeveloperInfo(DeveloperInfo developerInfo) {
        this.developerInfo = developerInfo;
    }

    public void setPayVerifyBankInfo(PayVerifyBankInfo payVerifyBankInfo) {
        this.payVerifyBankInfo = payVerifyBankInfo;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
