/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.huawei.allianceapp;

public final class EmptyContainer {}
