/*
 * Final class holding no members; it adds no state or behaviour.
 */
package com.huawei.allianceapp;

public final class ReservedConstantsC {
}
