/*
 * Single-method interface that receives an Emitter, so a lambda can implement it.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface ObservableSource<T>  {
    
    void subscribe(Emitter<? super T> emitter);

}
