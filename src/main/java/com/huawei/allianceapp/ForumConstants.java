/*
 * Declares an empty final class with no members.
 */
package com.huawei.allianceapp;

public final class ForumConstants {
}
