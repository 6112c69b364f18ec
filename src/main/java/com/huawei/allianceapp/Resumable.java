/*
 * Adds a no-argument resume method to the Refreshable contract.
 */
package com.huawei.allianceapp;

public interface Resumable extends Refreshable {
    void resume();
}
