/*
 * Declares an empty public interface, so implementing it adds no methods or behavior.
 */
package com.huawei.allianceapp;

public interface MarkerInterface2 {
}
