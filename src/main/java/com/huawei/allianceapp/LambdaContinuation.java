package com.huawei.allianceapp;

/**
 * Base class for lambdas with a fixed number of arguments.
 *
 */
public abstract class LambdaContinuation extends qc3
        implements ArityFunction<Object> {

    private final int arity;

    public LambdaContinuation(int arity) {
        this(arity, null);
    }

    public LambdaContinuation(int arity, i00<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            // without a completion the lambda itself is rendered
            String lambdaDescription = k93.g(this);
            pq1.e(lambdaDescription, "renderLambdaToString(...)");
            return lambdaDescription;
        } else {
            return super.toString();
        }
    }
}
