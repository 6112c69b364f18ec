/*
 * Flow operator whose channel is closed on cancellation or error; an error that cannot close the
 * channel and was not already handled goes to the coroutine exception handler.
 */
package com.huawei.allianceapp;

/**
 * 错误处理流
 *
 */
public final class ErrorHandlingFlow<E> extends BaseFlowOperator<E> implements ItemSource<E> {
    public ErrorHandlingFlow(w00 ct, FlowOptions<E> fl) {
        super(ct, fl, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public void onCancelled(oi4 cause) {
        FlowCloser.Defaults.closeDefault(getChannel(), null, 1, null);
    }

    @Override
    public void handleError(Throwable e, boolean handled) {
        if (!getChannel().close(e) && !handled) {
            CoroutineExceptionHelper.handleCoroutineException(getContext(), e);
        }
    }
}
