/*
 * Empty final class, holding no state and no methods.
 */
package com.huawei.allianceapp;

public final class ReservedHolderZero {
}
