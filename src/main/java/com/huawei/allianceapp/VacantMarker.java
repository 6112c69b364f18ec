/*
 * Final class declaring no members; it cannot be subclassed and holds no state.
 */
package com.huawei.allianceapp;

public final class VacantMarker {
}
