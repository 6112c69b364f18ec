/*
 * Declares an empty final class: no fields, methods or explicit constructor.
 */
package com.huawei.allianceapp;

public final class UnusedMarkerE {
}
