/*
 * Holds the object that takes part in a select expression, together with three functions. The
 * first registers the clause with a select instance, the second turns the raw result into the
 * value handed on, and the third builds the cancellation handler. All four values are set once in
 * the constructor, and the getters return them unchanged.
 */
package com.huawei.allianceapp;

/**
 * ClauseHolder
 * select 表达式中的 clause 子句的包装类
 */
public final class ClauseHolder<Q>implements SelectClause<Q> {

    // 参与 select 表达式的对象
    public final Object clauseObject;

    // 注册 select 子句的函数
    public final TernaryFunction<Object, SelectInstance<?>, Object, Unit> regFunc;

    // 处理 select 结果的函数
    public final TernaryFunction<Object, Object, Object, Object> processResFunc;

    // 创建取消回调的函数
    public final TernaryFunction<SelectInstance<?>, Object, Object, UnaryFunction<Throwable, Unit>> onCancellationConstructor;

    /**
     * The parameters take wider wildcard types so that callers can pass more general functions;
     * the constructor then stores them under the narrower field types.
     */
    public ClauseHolder(Object clauseObject,
            TernaryFunction<Object, ? super SelectInstance<?>, Object, Unit> regFunc,
            TernaryFunction<Object, Object, Object, ? extends Object> processResFunc,
            TernaryFunction<? super SelectInstance<?>, Object, Object, ? extends UnaryFunction<? super Throwable, Unit>> onCancellationConstructor) {
        this.clauseObject = clauseObject;
        // Casting through the raw TernaryFunction is needed because the wildcard type can't be
        // cast straight to the field type. Generics are erased, so there is no runtime check.
        this.regFunc = (TernaryFunction<Object, SelectInstance<?>, Object, Unit>) (TernaryFunction) regFunc;
        this.processResFunc = (TernaryFunction<Object, Object, Object, Object>) processResFunc;
        // This uses the same raw-type double cast as regFunc, because the nested wildcard result
        // type blocks a direct cast.
        this.onCancellationConstructor =
                (TernaryFunction<SelectInstance<?>, Object, Object, UnaryFunction<Throwable, Unit>>) (TernaryFunction) onCancellationConstructor;
    }

    @Override
    public TernaryFunction<Object, SelectInstance<?>, Object, Unit> getRegFunc() {
        return this.regFunc;
    }

    @Override
    public Object getClauseObject() {
        return this.clauseObject;
    }

    @Override
    public TernaryFunction<SelectInstance<?>, Object, Object, UnaryFunction<Throwable, Unit>> getOnCancellationConstructor() {
        return this.onCancellationConstructor;
    }

    @Override
    public TernaryFunction<Object, Object, Object, Object> getProcessResFunc() {
        return this.processResFunc;
    }
}
