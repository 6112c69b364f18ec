/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.huawei.allianceapp;

public final class EmptyStubD {
}
