/*
 * Provides a static run method that does nothing when called.
 */
package com.huawei.allianceapp;

public final class Noop {

  public static void run() {}
}
