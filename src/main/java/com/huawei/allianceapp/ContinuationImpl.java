/*
 * Adds a stored context and a cached, interceptor-wrapped view of this continuation on top of
 * BaseContinuationImpl. intercepted() asks the context's ContinuationInterceptor to wrap this
 * object once and then reuses that result. releaseIntercepted() hands the wrapper back to the same
 * interceptor and replaces the cache with Uninitialized.INSTANCE.
 */
package com.huawei.allianceapp;

public abstract class ContinuationImpl extends BaseContinuationImpl{

    private transient Continuation<Object> intercepted;
    public ContinuationImpl(final Continuation<Object >completion,final CoroutineContext context){
        super(completion);
        this._context = context;
    }
    public ContinuationImpl(final Continuation<Object> completion){
        // Takes the context from completion; a null completion leaves it null, and getContext then
        // reaches the not-null check.
        this(completion,completion!=null?completion.getContext():null);
    }
    /**
     * 与执行此延续情况相关的上下文。
     */
    private final CoroutineContext _context;

    @Override
    public CoroutineContext getContext() {
        CoroutineContext ctx = this._context;
        Intrinsics.checkNotNull(ctx);
        return ctx;
    }

    /**
     * 仅在第一次调用中，调用对应的{@link ContinuationInterceptor#interceptContinuation interceptContinuation}
     */
    public final Continuation<Object> intercepted(){
        Continuation<Object> intercepted = this.intercepted;
        // Only the first call looks up the interceptor; when the context has none, or it returns
        // null, the continuation itself is cached.
        if(intercepted == null){
            Continuation continuation = null;

            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);

            if(element!=null){
                ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
                /**
                 * 拦截器连续
                 */
                continuation = interceptor.interceptContinuation(this);
            }
            if(continuation == null){
                /**
                 * 当前续接
                 */
                continuation = this;
            }
            intercepted = continuation;
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<?> intercepted = this.intercepted;
        // Nothing is released when no interception happened or when the cached value is this
        // object, since no interceptor wrapped it.
        if(intercepted!=null && intercepted != this){
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);

            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // The marker is not null, so a later intercepted() call returns it rather than looking up
        // the interceptor again.
        this.intercepted = Uninitialized.INSTANCE;
    }

}
