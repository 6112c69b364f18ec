/*
 * Declares an empty final class that has no members of its own.
 */
package com.huawei.allianceapp;

public final class Holder4 {
}
