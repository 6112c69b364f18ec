/*
 * Hands function-reference details (arity, owner class, name, signature and flags) to
 * FunctionReferenceBase, using NO_RECEIVER unless a bound receiver is supplied.
 */
package com.huawei.allianceapp;

public class FunctionReferenceAdapter extends FunctionReferenceBase {

    public FunctionReferenceAdapter(int arity, PropertyHolder owner, String name, String signature) {
        // The owner must also be a ClassOwner, or the cast throws ClassCastException; flags become
        // 0 when the owner is a MutablePropertyMarker and 1 otherwise.
        super(arity, ReceiverType.NO_RECEIVER, ((ClassOwner)owner).getOwnerClass(), name, signature, !(owner instanceof MutablePropertyMarker) ? 1 : 0);
    }

    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, ReceiverType.NO_RECEIVER, owner, name, signature, flags);

    }

    public FunctionReferenceAdapter(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);

    }
}
