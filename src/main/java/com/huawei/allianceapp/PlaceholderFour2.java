/*
 * An empty final class; nothing is declared inside its body.
 */
package com.huawei.allianceapp;

public final class PlaceholderFour2 {
}
