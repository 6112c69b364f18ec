/*
 * Final class holding no members; it defines no behavior whatsoever.
 */
package com.huawei.allianceapp;

public final class PlaceholderFive2 {
}
