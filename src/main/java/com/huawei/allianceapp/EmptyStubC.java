/*
 * Declares a final class that has no members and cannot be subclassed.
 */
package com.huawei.allianceapp;

public final class EmptyStubC {
}
