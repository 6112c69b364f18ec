/*
 * Links a ChainValue to the following node, forming a chain walked through next().
 */
package com.huawei.allianceapp;

public interface ChainNode {
    ChainValue getValue();

    ChainNode next();
}
