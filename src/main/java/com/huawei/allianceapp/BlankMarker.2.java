package com.huawei.allianceapp;

/**
 * Has no members, so it carries no state or behaviour.
 */
public final class BlankMarker {
}
