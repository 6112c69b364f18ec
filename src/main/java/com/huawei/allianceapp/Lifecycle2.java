/*
 * Contract for a component that can be started and stopped.
 */
package com.huawei.allianceapp;

public interface Lifecycle2 {
    void start();
    void stop();
}
