package com.huawei.allianceapp;

/**
 * Declares no members, so only its type and identity can matter.
 */
public final class EmptyMarker {}
