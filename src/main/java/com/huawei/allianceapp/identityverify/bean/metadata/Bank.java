/*
 * Holds a bank name, a branch name and a branch number, all Strings with plain getters and
 * setters; because the branch number is a String, leading zeros are kept.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

public class Bank {
    private String bankName;
    private String branchName;
    private String branchNumber;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchNumber() {
        return branchNumber;
    }

    public void setBranchNumber(String branchNumber) {
        this.branchNumber = branchNumber;
    }
}
