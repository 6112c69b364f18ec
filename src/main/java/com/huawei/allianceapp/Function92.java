/*
 * Generic interface with nine type parameters plus R, declaring no methods.
 */
package com.huawei.allianceapp;

public interface Function92<T1, T2, T3, T4, T5, T6, T7, T8,T9, R> {

}
