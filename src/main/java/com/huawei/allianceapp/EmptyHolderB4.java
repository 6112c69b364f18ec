/*
 * Final class with no members: holds no state, cannot be subclassed.
 */
package com.huawei.allianceapp;

public final class EmptyHolderB4 {
}
