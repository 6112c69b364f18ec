/*
 * Declares an empty final class with no members or behaviour.
 */
package com.huawei.allianceapp;

public final class ReservedSlotZero {
}
