package com.huawei.allianceapp;

/**
 * Key of AllianceDb's type converter map; the database declares no type converters.
 */
public final class Converters {
    private Converters() {
    }
}
