package com.huawei.allianceapp;

/**
 * Final class with no members; it holds no state.
 * Has no members, so it carries no state or behaviour.
 * Declares no members and has only the implicit constructor.
 */
public final class BlankMarker {
}
