package com.huawei.allianceapp;

/**
 * Validatable Interface.
 */
public interface Validatable {

    /**
     * judge isValid.
     *
     * @return isValid
     */
    boolean isValid();
}
