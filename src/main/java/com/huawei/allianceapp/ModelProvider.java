/*
 * Interface with one method returning a value of type m.
 */
package com.huawei.allianceapp;

public interface ModelProvider {
    m getModel();
}
