package com.huawei.allianceapp;

/**
 * Final with no fields or methods, so it carries no data.
 */
public final class EmptyPlaceholder {
}
