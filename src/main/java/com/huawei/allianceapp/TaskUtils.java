/*
 * A final class with no members, so it holds no state or behavior.
 */
package com.huawei.allianceapp;

public final class TaskUtils {
}
