/*
 * Declares an empty final class that has no fields or methods.
 */
package com.huawei.allianceapp;

public final class EmptyHolder {
}
