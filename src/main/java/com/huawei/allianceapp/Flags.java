/*
 * Final class with no members, so it provides nothing to call.
 */
package com.huawei.allianceapp;

public final class Flags {
}
