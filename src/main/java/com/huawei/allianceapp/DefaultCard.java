/*
 * Declares a concrete CardBase subclass that adds no members of its own.
 */
package com.huawei.allianceapp;

public class DefaultCard extends CardBase {
}
