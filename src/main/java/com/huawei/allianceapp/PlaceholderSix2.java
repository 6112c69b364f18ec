/*
 * Final class without any members, state or behavior of its own.
 */
package com.huawei.allianceapp;

public final class PlaceholderSix2 {
}
