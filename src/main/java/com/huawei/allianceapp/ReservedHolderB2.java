/*
 * Declares an empty final class with no members or behavior.
 */
package com.huawei.allianceapp;

public final class ReservedHolderB2 {
}
