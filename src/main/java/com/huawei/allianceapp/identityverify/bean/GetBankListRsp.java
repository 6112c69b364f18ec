/*
 * BaseRsp answer with a list of Bank entries; it has a getter but no setter.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.Bank;
import java.util.List;

public class GetBankListRsp extends BaseRsp {
    private List<Bank> bankList;

    public List<Bank> getBankList() {
        return bankList;
    }
}
