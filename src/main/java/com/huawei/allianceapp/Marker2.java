/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.huawei.allianceapp;

public interface Marker2 {
}
