/*
 * Contract with three boolean checks, reject, accept and isAllowed, each applied to a b90 value.
 */
package com.huawei.allianceapp;

public interface ItemFilter {
    boolean reject(b90 d);

    boolean accept(b90 d);

    boolean isAllowed(b90 d);

}
