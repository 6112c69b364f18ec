/*
 * A final class that declares no members, leaving only the implicit constructor.
 */
package com.huawei.allianceapp;

public final class ReservedMarkerTwo {
}
