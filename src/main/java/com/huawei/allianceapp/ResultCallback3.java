/*
 * Single-method callback whose onResult receives a FrameView and returns nothing.
 */
package com.huawei.allianceapp;

/**
 * Result callback
 */

public interface ResultCallback3 {
    void onResult(FrameView bitmap);
}
