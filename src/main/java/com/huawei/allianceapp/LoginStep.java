package com.huawei.allianceapp;

/**
 * One step of the LoginChain. The chain links the steps through setNext and starts the first
 * with execute; each step ends with proceed (on to the next step, or success after the last) or
 * finish(false). The callback is the chain's own and travels down the steps.
 */
public abstract class LoginStep {
    /**
     * The key LoginChain skips a step by: its simple class name.
     */
    public String tag = getClass().getSimpleName();
    public LoginStep next;
    public ApiCallback callback;

    /**
     * Starts this step; it keeps the callback and ends with proceed or finish.
     *
     * @param callback the chain's result callback
     */
    public abstract void execute(ApiCallback callback);

    public String getKey() {
        return tag;
    }

    public void setNext(LoginStep next) {
        this.next = next;
    }

    /**
     * After cancel, later results of this step are dropped.
     */
    public void cancel() {
        callback = null;
    }

    /**
     * Ends the chain: success, or failure with code -1.
     */
    public void finish(boolean success) {
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess();
        } else {
            callback.onFailure(-1);
        }
    }

    /**
     * Starts the next step with the same callback, or ends the chain with success after the last.
     */
    public void proceed() {
        if (next != null) {
            next.execute(callback);
        } else {
            finish(true);
        }
    }
}
