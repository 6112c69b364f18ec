/*
 * Empty final class with no fields, methods or behavior at all.
 */
package com.huawei.allianceapp;

public final class PlaceholderEight2 {
}
