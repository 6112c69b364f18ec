/*
 * Empty final class: it declares no members and allows no subclasses.
 */
package com.huawei.allianceapp;

public final class ReservedConstantsA {
}
