/*
 * A BaseNode whose isValid check always passes and whose self() returns this same instance, typed
 * as SuccessMarker.
 */
package com.huawei.allianceapp;

public final class SuccessMarker extends BaseNode implements Checkable2 {
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public SuccessMarker self() {
        return this;
    }
}
