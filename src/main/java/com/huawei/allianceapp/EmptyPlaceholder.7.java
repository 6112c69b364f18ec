package com.huawei.allianceapp;

/**
 * Final class with no members; it carries no state.
 */
public final class EmptyPlaceholder {}
