/*
 * Declares an empty final class with no fields or methods.
 */
package com.huawei.allianceapp;

public final class EmptyHolderEr0 {
}
