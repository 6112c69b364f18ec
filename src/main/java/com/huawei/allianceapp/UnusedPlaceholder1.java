/*
 * An empty final class that has no members, so it holds no state or behavior.
 */
package com.huawei.allianceapp;

public final class UnusedPlaceholder1 {
}
