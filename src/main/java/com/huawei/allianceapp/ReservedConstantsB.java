/*
 * Empty final class with no fields or methods, which cannot be extended.
 */
package com.huawei.allianceapp;

public final class ReservedConstantsB {
}
