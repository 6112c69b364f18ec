/*
 * Runs handlers for elements that could not be delivered and turns a handler failure into an
 * UndeliveredException. callUndeliveredElement reports such an exception to
 * CoroutineExceptionHelper with the given context. CancelHandler, built by bindCancellationFun,
 * binds a handler, an element and a context so the call can run later, when the handler is invoked
 * with a cancellation cause.
 */
package com.huawei.allianceapp;

public final class UndeliveredElementKt {
    public static final <E> UnaryFunction<Throwable, Unit> bindCancellationFun(
            UnaryFunction<? super E, Unit> onUndeliveredElement, E element,
            CoroutineContext context) {
        return new CancelHandler<>(onUndeliveredElement, element, context);
    }

    public static UndeliveredException callUndeliveredElementCatchingException$default(
            UnaryFunction unaryFunction, Object obj, UndeliveredException undeliveredException,
            int i,
            Object obj2) {
        // The bit value 2 in i marks the third argument as omitted, so it is replaced with null;
        // obj2 is not read.
        if ((i & 2) != 0) {
            undeliveredException = null;
        }
        return callUndeliveredElementCatchingException(unaryFunction, obj, undeliveredException);
    }

    public static final <E> void callUndeliveredElement(UnaryFunction<? super E, Unit> unaryFunction,
            E e,
            CoroutineContext coroutineContext) {
        UndeliveredException undeliveredException =
                callUndeliveredElementCatchingException(unaryFunction, e, null);
        if (undeliveredException != null) {
            CoroutineExceptionHelper.handleCoroutineException(coroutineContext, undeliveredException);
        }
    }

    /**
     * Returns the passed exception unchanged when the handler succeeds. On failure it returns a
     * new UndeliveredException wrapping the error if none was passed, or if the error is already
     * that exception's cause. Otherwise it adds the error as suppressed to the passed exception
     * and returns that.
     */
    public static final <E> UndeliveredException callUndeliveredElementCatchingException(
            UnaryFunction<? super E, Unit> unaryFunction, E e, UndeliveredException undeliveredException) {
        try {
            unaryFunction.invoke(e);
            return undeliveredException;
        } catch (Throwable th) {
            if (undeliveredException == null || undeliveredException.getCause() == th) {
                return new UndeliveredException("Exception in undelivered element handler for " + e, th);
            }
            ThrowableHelper.addSuppressed(undeliveredException, th);
            return undeliveredException;
        }
    }

    /**
     * 取消时将未送达的元素交给处理函数
     */
    public static final class CancelHandler<E> extends Lambda implements UnaryFunction<Throwable, Unit> {
        final UnaryFunction<E, Unit> function;

        final E element;

        final CoroutineContext context;

        @SuppressWarnings("unchecked")
        public CancelHandler(UnaryFunction<? super E, Unit> unaryFunction, E e,
                CoroutineContext coroutineContext) {
            super(1);
            this.function = (UnaryFunction<E, Unit>) unaryFunction;
            this.element = e;
            this.context = coroutineContext;
        }

        @Override
        public Unit invoke(Throwable th) {
            invoke2(th);
            return Unit.INSTANCE;
        }

        /**
         * The cancellation cause th is not used; only the bound element is handed to the handler.
         */
        public final void invoke2(Throwable th) {
            UndeliveredElementKt.callUndeliveredElement(this.function, this.element, this.context);
        }
    }
}
