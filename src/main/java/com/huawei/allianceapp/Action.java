package com.huawei.allianceapp;

@FunctionalInterface
public interface Action {
}
