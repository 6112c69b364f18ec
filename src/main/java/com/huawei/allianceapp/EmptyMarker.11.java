package com.huawei.allianceapp;

/**
 * Final and empty. Only the default constructor exists.
 */
public final class EmptyMarker {
}
