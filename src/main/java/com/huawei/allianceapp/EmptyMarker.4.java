package com.huawei.allianceapp;

/**
 * Declares no fields or methods, but the implicit public constructor still allows instances.
 */
public final class EmptyMarker {}
