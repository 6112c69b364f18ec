/*
 * Declares one action with no arguments and no result, run through execute.
 */
package com.huawei.allianceapp;

public interface Action3 {
    void execute();
}
