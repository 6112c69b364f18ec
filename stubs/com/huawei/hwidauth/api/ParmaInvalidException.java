// Part of the HUAWEI ID sign-in stand-in: a call made with a missing parameter.
package com.huawei.hwidauth.api;

public class ParmaInvalidException extends Exception {
    public ParmaInvalidException(String message) {
        super(message);
    }
}
