/*
 * An empty interface with no methods, usable as a type marker.
 */
package com.huawei.allianceapp;

public interface Action {
}
