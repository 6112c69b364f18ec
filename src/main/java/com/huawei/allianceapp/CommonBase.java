/*
 * Empty subclass of BaseModel; it adds nothing to what it inherits.
 */
package com.huawei.allianceapp;

public class CommonBase extends BaseModel {
}
