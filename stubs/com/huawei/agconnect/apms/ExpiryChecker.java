// Stand-in for the performance monitoring SDK's expiry checks, which SessionManager implements.
package com.huawei.agconnect.apms;

public interface ExpiryChecker {
    void pollExpiry();

    void checkExpiry();
}
