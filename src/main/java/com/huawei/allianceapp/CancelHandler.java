/*
 * Abstract ThrowableHandler that also implements MarkerInterface and adds no members of its own.
 */
package com.huawei.allianceapp;

public abstract class CancelHandler extends ThrowableHandler implements MarkerInterface {
}
