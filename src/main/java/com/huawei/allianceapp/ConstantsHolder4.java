/*
 * Final class with no members, so it holds no state and declares nothing.
 */
package com.huawei.allianceapp;

public final class ConstantsHolder4 {
}
