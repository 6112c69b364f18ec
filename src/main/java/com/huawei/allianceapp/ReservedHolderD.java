/*
 * Final class that declares no fields, methods or constructors.
 */
package com.huawei.allianceapp;

public final class ReservedHolderD {
}
