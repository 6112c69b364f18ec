/*
 * Generic abstract base over java.util.Observable that adds no members of its own.
 */
package com.huawei.allianceapp;

import java.util.Observable;

public abstract class ObservableValue<T> extends Observable {
}
