/*
 * Declares a single run method with no arguments and no result.
 */
package com.huawei.agconnect.apms;

public interface Task {
    void run();
}
