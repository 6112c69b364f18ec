/*
 * A property reference with no bound receiver, built on PropertyReferenceBase; reading or writing
 * through it is not supported.
 */
package com.huawei.allianceapp;

public class NoReceiverPropertyReference extends PropertyReferenceBase {
    @Override
    public Object get(Object obj) {
        // Not supported: this always ends in an exception.
        getGetter();
        throw null;
    }

    @Override
    public void set(Object obj, Object obj2) {
        // Not supported: this always ends in an exception.
        getSetter();
        throw null;
    }

    public NoReceiverPropertyReference(PropertyHolder propertyHolder, String str, String str2) {
        // propertyHolder must also implement ClassOwner, or the cast throws ClassCastException;
        // the flag passed is 0 when the holder is a MutablePropertyMarker and 1 otherwise.
        super(CallableReference.NO_RECEIVER, ((ClassOwner) propertyHolder).getJClass(), str, str2, !(propertyHolder instanceof MutablePropertyMarker) ? 1 : 0);
    }

    public NoReceiverPropertyReference(Class cls, String str, String str2, int i) {
        super(CallableReference.NO_RECEIVER, cls, str, str2, i);
    }

    /**
     * Unlike the other two constructors, this one uses the receiver as given instead of
     * NO_RECEIVER.
     */
    public NoReceiverPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
