/*
 * A final class with no fields or methods that no class can extend.
 */
package com.huawei.allianceapp;

public final class EmptyTypeTwo {
}
