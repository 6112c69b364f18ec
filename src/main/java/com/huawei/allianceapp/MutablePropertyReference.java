/*
 * A property reference that can be written as well as read: subclasses supply both a getter and a
 * setter, and the constructors only pass arguments upward.
 */
package com.huawei.allianceapp;

public abstract class MutablePropertyReference extends PropertyReference implements Property {
    public MutablePropertyReference() {
    }

    @Override
    public abstract Property.Getter getPropertyGetter();

    public abstract PropertySetter getPropertySetter();

    public MutablePropertyReference(Object obj) {
        super(obj);
    }

    public MutablePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
