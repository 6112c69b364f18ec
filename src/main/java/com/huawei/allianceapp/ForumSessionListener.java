/*
 * Declares an empty interface with no methods.
 */
package com.huawei.allianceapp;

public interface ForumSessionListener {

}
