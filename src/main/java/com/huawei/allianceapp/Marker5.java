/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package com.huawei.allianceapp;

public interface Marker5 {
}
