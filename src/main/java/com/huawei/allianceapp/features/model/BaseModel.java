/*
 * Empty generic base that gives models the java.util.Observable notification machinery.
 */
package com.huawei.allianceapp.features.model;

import java.util.Observable;

@SuppressWarnings("PMD.AbstractNaming")
public abstract class BaseModel<T> extends Observable {
}
