/*
 * Holds one balance record as plain fields: several balance amounts, each with a parallel Inner
 * amount, a currency code as text, effective and expiry dates as text, two integer codes and an
 * extension object. Each getter and setter reads or writes one field directly; nothing computes
 * one amount from another or checks that the amounts agree with each other or with the currency.
 */
package com.huawei.allianceapp.beans.metadata;

public class BalanceInfo {

    /**
     * Amounts are doubles that default to 0.0 when never set and are kept exactly as given, so
     * binary floating point applies: a value such as 0.1 is held only approximately and sums of
     * amounts can show small rounding errors.
     */
    private double balance;
    private double balanceInner;
    private String currency;
    private String effectiveDate;
    private String expireDate;
    /**
     * Starts as null; the setter keeps the caller's reference and the getter returns that same
     * object.
     */
    private NamedParameterList extensionInfo;
    private double frozenBalance;
    private double frozenBalanceInner;
    private double reservedBalance;
    private double reservedBalanceInner;
    /**
     * Both int codes default to 0 and are not checked against any allowed set.
     */
    private int serviceItem;
    private int signParty;
    /**
     * Set directly like every other amount; no formula ties it to balance, frozenBalance or
     * reservedBalance in this class.
     */
    private double validBalance ;
    private double validBalanceInner;

    // Getter Methods

    public double getBalance() {
        return balance;
    }

    public double getBalanceInner() {
        return balanceInner;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public NamedParameterList getExtensionInfo() {
        return extensionInfo;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    public double getFrozenBalanceInner() {
        return frozenBalanceInner;
    }

    public double getReservedBalance() {
        return reservedBalance;
    }

    public double getReservedBalanceInner() {
        return reservedBalanceInner;
    }

    public int getServiceItem() {
        return serviceItem;
    }

    public int getSignParty() {
        return signParty;
    }

    public double getValidBalance() {
        return validBalance;
    }

    public double getValidBalanceInner() {
        return validBalanceInner;
    }

    // Setter Methods

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceInner(double balanceInner) {
        this.balanceInner = balanceInner;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExtensionInfo(NamedParameterList extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setFrozenBalanceInner(double frozenBalanceInner) {
        this.frozenBalanceInner = frozenBalanceInner;
    }

    public void setReservedBalance(double reservedBalance) {
        this.reservedBalance = reservedBalance;
    }

    public void setReservedBalanceInner(double reservedBalanceInner) {
        this.reservedBalanceInner = reservedBalanceInner;
    }

    public void setServiceItem(int serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setSignParty(int signParty) {
        this.signParty = signParty;
    }

    public void setValidBalance(double validBalance) {
        this.validBalance = validBalance;
    }

    public void setValidBalanceInner(double validBalanceInner) {
        this.validBalanceInner = validBalanceInner;
    }
}
