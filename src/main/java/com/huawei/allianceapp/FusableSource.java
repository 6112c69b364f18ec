/*
 * Extends Flow3 with one method that takes an int mode and returns an int.
 */
package com.huawei.allianceapp;

public interface FusableSource<T> extends Flow3<T> {

    int requestFusion(int mode);
}
