/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.allianceapp.beans.metadata;

public class AppApk {
}
