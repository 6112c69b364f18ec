/*
 * An empty class with only a public no-argument constructor.
 */
package com.huawei.allianceapp;

public class ReservedBase {

    public ReservedBase() {
    }
}
