/*
 * A final class with no fields or methods, so instances carry no state.
 */
package com.huawei.allianceapp;

public final class EmptyToken {
}
