/*
 * Subclass of AbstractViewModel that adds no members and inherits all its behavior.
 */
package com.huawei.allianceapp;

public class BaseViewModel extends AbstractViewModel {
}
