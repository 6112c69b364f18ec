/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.huawei.allianceapp;

public final class EmptyHolderA3 {}
