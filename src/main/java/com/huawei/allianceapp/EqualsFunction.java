/*
 * A stateless singleton function of two arguments that returns whether they are equal according to
 * Intrinsics.areEqual.
 */
package com.huawei.allianceapp;

public final class EqualsFunction extends LambdaBase<Boolean> implements BinaryFunction<Object, Object, Boolean> {
    public static final EqualsFunction INSTANCE = new EqualsFunction();

    public EqualsFunction() {
        // Passes an arity of 2 to the base.
        super(2);
    }

    @Override
    public final Boolean invoke(Object obj, Object obj2) {
        return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
    }
}
