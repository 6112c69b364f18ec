package com.huawei.allianceapp;

/**
 * An empty final class with no fields, methods or constructors.
 */
public final class ReservedConstants {
}
