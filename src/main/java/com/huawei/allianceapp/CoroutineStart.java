/*
 * Chooses how a coroutine body is started. Each invoke switches on the constant's ordinal and
 * hands the block and completion to CancellableStarter, ContinuationStarter or
 * UndispatchedStarter, while LAZY starts nothing.
 */
package com.huawei.allianceapp;

/**
 * 定义协程的启动方式。
 */
public enum CoroutineStart {
    /**
     * 默认-立即安排协程启动
     */
    DEFAULT,
    /**
     * 延迟-此处不启动协程
     */
    LAZY,
    /**
     * 原子启动
     */
    ATOMIC,
    /**
     * 不经调度立即启动
     */
    UNDISPATCHED;

    /**
     * 判断是否延迟加载
     * @return 是否延迟加载
     */
    public final boolean isLazy(){
        return this == LAZY;
    }

    /**
     * 将一般函数类型lambda作为协程主体投放协程
     * @param block 协程体
     * @param completion 完成参数
     * @param <T> 泛型
     */
    public final <T> void invoke(UnaryFunction<? super Continuation<? super T>,? extends Object> block,
                           Continuation<? super T> completion){
        // Cases follow declaration order (DEFAULT 0, LAZY 1, ATOMIC 2, UNDISPATCHED 3), so
        // reordering or inserting constants changes which starter runs.
        int i = ordinal();
        switch (i){
            case 0:
                CancellableStarter.start(block,completion);
                break;
            case 1:
                // LAZY: 不启动
                break;
            case 2:
                ContinuationStarter.start(block,completion);
                break;
            case 3:
                UndispatchedStarter.start(block,completion);
                break;
            default:
                // Unreachable with the four current constants; it fires only if a constant is
                // added without a case.
                throw new NoWhenBranchException();
        }
    }

    /**
     * 将一般函数类型lambda作为协程主体，并带接收方，使用接收方调度协程。
     * @param block 协程体
     * @param receiver 接收方
     * @param completion 完成参数
     */
    public final <R,T> void invoke(BinaryFunction<? super R,? super Continuation<? super T>,? extends Object> block,
                             R receiver,
                             Continuation<? super T> completion){
        // Same ordinal mapping as the receiver-less invoke, with the receiver passed through to
        // each starter.
        int i = ordinal();
        switch (i){
            case 0:
                CancellableStarter.startWithReceiver(block,receiver,completion,null,4,null);
                break;
            case 1:
                // LAZY: 不启动
                break;
            case 2:
                ContinuationStarter.startWithReceiver(block,receiver,completion);
                break;
            case 3:
                UndispatchedStarter.startWithReceiver(block,receiver,completion);
                break;
            default:
                throw new NoWhenBranchException();
        }
    }
}
