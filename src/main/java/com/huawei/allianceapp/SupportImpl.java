/*
 * Concrete subclass of BaseSupport that adds and overrides nothing.
 */
package com.huawei.allianceapp;

public class SupportImpl extends BaseSupport {
}
