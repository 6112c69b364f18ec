/*
 * Base for a reflectable zero-argument property reference. Subclasses supply get, and invoke
 * returns its result. Getter and delegate lookups go through the reflected object that
 * computeReflected obtains from Reflection.property0.
 */
package com.huawei.allianceapp;

public abstract class ReflectivePropertyBase extends PropertyReferenceBase implements Property0Ref {
    public ReflectivePropertyBase() {
    }

    @Override
    public Property0Ref.Getter getGetter() {
        return ((Property0Ref) getReflected()).getGetter();
    }

    @Override
    public ReflectedTarget computeReflected() {
        return Reflection.property0(this);
    }

    @Override
    public Object getDelegate() {
        return ((Property0Ref) getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        // Calling the reference as a no-argument function returns the property's current value.
        return get();
    }

    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public abstract Object get();
}
