/*
 * An empty final class that declares no fields or methods.
 */
package com.huawei.allianceapp;

public final class PlaceholderThree2 {
}
