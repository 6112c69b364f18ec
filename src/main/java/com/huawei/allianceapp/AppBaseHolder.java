/*
 * Empty subclass of ViewHolderBase that adds no fields or behavior.
 */
package com.huawei.allianceapp;

public class AppBaseHolder extends ViewHolderBase {
}
