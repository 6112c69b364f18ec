/*
 * Declares no methods or constants, so implementing it adds nothing.
 */
package com.huawei.allianceapp;

public interface UnusedPlaceholder14 {
}
