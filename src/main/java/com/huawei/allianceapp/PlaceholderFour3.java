/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.huawei.allianceapp;

public final class PlaceholderFour3 {}
