/*
 * Declares no methods, so a type implementing it gains no behaviour from it.
 */
package com.huawei.allianceapp;

public interface EmptyMarker {
}
