/*
 * Enum of three strictness levels, declared from LENIENT to STRICT.
 */
package com.huawei.allianceapp;

public enum StrictnessMode {
    LENIENT,
    LEGACY_STRICT,
    STRICT
}
