/*
 * Declares an empty final class with no fields, methods or declared constructor.
 */
package com.huawei.allianceapp;

public final class ReservedTypeB {
}
