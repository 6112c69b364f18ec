/*
 * Checked exception that carries only a message, with no cause or code.
 */
package com.huawei.allianceapp;

public class ServiceException2 extends Exception {
    public ServiceException2(String message) {
        super(message);
    }
}
