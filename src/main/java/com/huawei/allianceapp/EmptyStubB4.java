/*
 * Declares an empty final class with no fields or methods either.
 */
package com.huawei.allianceapp;

public final class EmptyStubB4 {
}
