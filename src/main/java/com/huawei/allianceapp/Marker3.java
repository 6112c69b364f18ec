/*
 * Declares an empty interface with no methods or constants.
 */
package com.huawei.allianceapp;

public interface Marker3 {
}
