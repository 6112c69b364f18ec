/*
 * Builds a payment-verification submission from three nested beans and a user type. Each is a
 * public field with a getter and setter, and nothing here checks that they fit together.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;

/**
 * 提交打款验证请求
 *
 */
public class SubmitPayVerifyReq {
    public CorpDeveloper corpDeveloper;

    public DeveloperInfo developerInfo;

    public PayVerifyBankInfo payVerifyBankInfo;

    /**
     * An Integer rather than an int, so it stays null when never set, unlike the int userType in
     * UpdateDeveloperReq.
     */
    public Integer userType;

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
