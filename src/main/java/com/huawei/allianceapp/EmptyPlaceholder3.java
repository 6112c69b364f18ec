/*
 * Declares a final class with no members, so it holds no state.
 */
package com.huawei.allianceapp;

public final class EmptyPlaceholder3 {
}
