/*
 * Empty abstract class with no members; it can only be extended, never instantiated directly.
 */
package com.huawei.allianceapp;

public abstract class AbstractBase {
}
