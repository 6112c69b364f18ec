/*
 * Continuation-based lambda base that records its parameter count for getArity. When no completion
 * continuation is attached, toString renders a lambda description; otherwise it uses
 * ContinuationImpl's text.
 */
package com.huawei.allianceapp;

public abstract class LambdaImpl extends ContinuationImpl
        implements ArityFunction<Object> {

    private final int arity;

    public LambdaImpl(int arity) {
        this(arity, null);
    }

    public LambdaImpl(int arity, Continuation<Object> completion) {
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
            String obj = LambdaRendererKt.renderLambdaToString(this);
            return obj;
        }
        return super.toString();
    }
}
