/*
 * Empty class with no fields or methods of its own.
 */
package com.huawei.allianceapp;

public class EmptyBase {
}
