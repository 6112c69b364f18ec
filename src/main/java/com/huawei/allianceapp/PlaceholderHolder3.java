package com.huawei.allianceapp;

/**
 * Empty final class with no members, state or behavior.
 */
public final class PlaceholderHolder3 {
}
