/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.huawei.allianceapp;

public final class UnusedMarkerD {
}
