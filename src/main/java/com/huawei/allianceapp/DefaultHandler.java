/*
 * Subclass of BaseHandler that adds nothing, so it behaves exactly as BaseHandler.
 */
package com.huawei.allianceapp;

public class DefaultHandler extends BaseHandler {
}
