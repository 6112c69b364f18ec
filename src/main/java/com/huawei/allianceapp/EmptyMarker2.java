/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.huawei.allianceapp;

public final class EmptyMarker2 {}
