/*
 * Final class left empty: no members, no state, no behavior.
 */
package com.huawei.allianceapp;

public final class PlaceholderTwo2 {
}
