/*
 * Final class with no members beyond the implicit no-argument constructor.
 */
package com.huawei.allianceapp;

public final class ReservedHolderC {
}
