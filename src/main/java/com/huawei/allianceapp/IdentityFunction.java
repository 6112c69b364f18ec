/*
 * A stateless singleton function of one argument that returns its argument unchanged.
 */
package com.huawei.allianceapp;

public final class IdentityFunction extends LambdaBase<Object> implements UnaryFunction<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        // Passes an arity of 1 to the base.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
