/*
 * Holds one Checkable2 reference, fixed at construction, publicly readable.
 */
package com.huawei.allianceapp;

public final class ProviderHolder {
    public final Checkable2 delegate;

    public ProviderHolder(Checkable2 delegatedChecker) {
        this.delegate = delegatedChecker;
    }
}
