/*
 * Declares no members of its own, so every behaviour comes from AbstractSupport.
 */
package com.huawei.allianceapp;

public class BaseSupport extends AbstractSupport {
}
