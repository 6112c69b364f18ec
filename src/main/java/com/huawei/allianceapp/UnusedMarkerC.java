/*
 * Declares a final class with no members beyond the implicit constructor.
 */
package com.huawei.allianceapp;

public final class UnusedMarkerC {
}
