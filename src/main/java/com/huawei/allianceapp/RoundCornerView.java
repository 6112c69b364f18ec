package com.huawei.allianceapp;

/**
 * Single-method interface that accepts a float rectangle corner radius.
 */
public interface RoundCornerView {
    void setRectRoundCornerRadius(float radius);
}
