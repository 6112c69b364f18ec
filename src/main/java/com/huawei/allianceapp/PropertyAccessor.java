/*
 * Property that is also a function from an input to its value, exposing a per-input delegate and a
 * Getter of the same shape.
 */
package com.huawei.allianceapp;

/**
 * 属性访问接口
 */
public interface PropertyAccessor<T, V>
       extends UnaryFunction<T, V>, Property<V> {
    /**
     * 返回属性的委托对象
     */
    Object getDelegate(T input);

    PropertyAccessor.Getter<T, V> getGetter();

    /**
     * 属性的取值方法
     */
    interface Getter<T, V> extends UnaryFunction<T, V>, Property.Getter<V> {
    }
}
