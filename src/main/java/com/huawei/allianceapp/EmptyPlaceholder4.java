/*
 * Final class with no members and only the implicit public constructor.
 */
package com.huawei.allianceapp;

public final class EmptyPlaceholder4 {}
