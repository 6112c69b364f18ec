/*
 * A checked exception that carries only a message, with no cause.
 */
package com.huawei.allianceapp;

public class AllianceException2 extends Exception {
    public AllianceException2(String message) {
        super(message);
    }
}
