/*
 * Declares an action that can be run and that reports an integer count.
 */
package com.huawei.allianceapp;

public interface CountedAction {
    int getCount();

    void run();
}
