/*
 * Empty final class; it has no members and does nothing.
 */
package com.huawei.allianceapp;

public final class PlaceholderSeven2 {
}
