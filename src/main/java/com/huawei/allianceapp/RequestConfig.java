/*
 * Holds per-request account details, flags, limits and an optional AccessChecker as a mutable bean
 * whose fields are public and also reachable through most getters and setters. checkAccess and
 * probeAccess pass the whole object to the checker, so a checker sees whatever fields are set at
 * call time. Fields start at the Java defaults of null, false and 0 until set.
 */
package com.huawei.allianceapp;

public final class RequestConfig extends BaseBean {
    /**
     * When null, both access methods report false without consulting anything.
     */
    public AccessChecker checker;

    public String accountName;

    public String authToken;

    public String phoneNumber;

    public String email;

    public String realName;

    public String idCardNumber;

    public boolean enabled;

    public boolean debugMode;

    public boolean verified;

    public boolean locked;

    public boolean cached;

    public String lastError;

    /**
     * Starts at 0, so 0 cannot be told apart from a code that was never set.
     */
    public int errorCode;

    public boolean pending;

    public boolean expired;

    public boolean premium;

    public int pageSize;

    public boolean remembered;

    /**
     * Starts at 0 and is not filled from defaultTimeoutMs; the two are kept apart and use
     * different units.
     */
    public int timeoutSeconds;

    public int maxLength;

    public int maxRetries;

    /**
     * Returns 50 * 1000 = 50000 milliseconds, that is 50 seconds, independent of any instance's
     * timeoutSeconds.
     */
    public static int defaultTimeoutMs() {
        return 50 * 1000;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getLastError() {
        return lastError;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setRemembered(boolean remembered) {
        this.remembered = remembered;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setChecker(AccessChecker checker) {
        this.checker = checker;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isRemembered() {
        return remembered;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Passes this object to the checker's check; without a checker it returns an AsyncValue
     * already holding false.
     */
    public AsyncValue<Boolean> checkAccess() {
        if (checker != null) {
            return checker.check(this);
        }
        return AsyncValue.of(false);
    }

    /**
     * Same fallback as checkAccess, but asks the checker's probe instead of check.
     */
    public AsyncValue<Boolean> probeAccess() {
        if (checker != null) {
            return checker.probe(this);
        }

        return AsyncValue.of(false);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getAuthToken() {
        return authToken;
    }
}
