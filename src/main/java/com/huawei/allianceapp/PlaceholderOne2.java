/*
 * Final class with an empty body and no fields or methods.
 */
package com.huawei.allianceapp;

public final class PlaceholderOne2 {
}
