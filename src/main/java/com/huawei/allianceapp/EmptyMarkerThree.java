/*
 * Empty final class: no members, no state, no subclasses.
 */
package com.huawei.allianceapp;

public final class EmptyMarkerThree {
}
