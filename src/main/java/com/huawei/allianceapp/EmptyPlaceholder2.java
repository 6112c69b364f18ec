package com.huawei.allianceapp;

/**
 * Empty
 */
public final class EmptyPlaceholder2 {
}
