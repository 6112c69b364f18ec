/*
 * Declares no members, so it holds no state and runs no code.
 */
package com.huawei.allianceapp;

public final class UnusedPlaceholder10 {
}
