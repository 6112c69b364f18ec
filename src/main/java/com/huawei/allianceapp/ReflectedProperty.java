/*
 * Property object that passes an owner class, name, signature and flags to its base. Two
 * constructors use NO_RECEIVER, and one binds an explicit receiver.
 */
package com.huawei.allianceapp;

public class ReflectedProperty extends ReflectivePropertyBase {
    public ReflectedProperty(Class ownerClass, String name, String signature, int flags) {
        super(ReceiverType.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public ReflectedProperty(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }

    public ReflectedProperty(PropertyHolder owner, String name, String signature) {
        // The flags become 1 when the owner is not a MutablePropertyMarker and 0 when it is. The
        // owner must be a ClassOwner, or the cast throws ClassCastException.
        super(ReceiverType.NO_RECEIVER, ((ClassOwner) owner).getOwnerClass(), name, signature,
                !(owner instanceof MutablePropertyMarker) ? 1 : 0);
    }

    @Override
    public Object get() {
        getGetter();
        // 读取未实现，总是抛出 NullPointerException
        throw null;
    }
}
