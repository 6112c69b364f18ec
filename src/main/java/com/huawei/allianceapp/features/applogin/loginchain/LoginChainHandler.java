package com.huawei.allianceapp.features.applogin.loginchain;

import com.huawei.alliance.oauth.Callback;

/**
 * Base for one login step. The manager sets next, and start() stores the chain's result callback,
 * which is shared along the chain.
 */
public abstract class LoginChainHandler {
    public String handlerName;
    public LoginChainHandler next = null;

    public Callback callback;

    /**
     * Start handling
     *
     * @param callback chain result callback
     */
    public abstract void start(Callback callback);

    /**
     * clearCallback
     */
    public void clearCallback() {
        callback = null;
    }

    /**
     * Complete
     *
     * @param success success
     */
    public void complete(boolean success) {
        // After clearCallback() this is a no-op, so late or repeated results from a step are
        // dropped.
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess();
        } else {
            // Every failure is reported with error code -1.
            callback.onFailure(-1);
        }
    }

    /**
     * Proceed to next step
     */
    public void proceed() {
        // The same callback travels down the chain; the last handler ends the chain with success.
        LoginChainHandler nextHandler = getNext();
        if (nextHandler != null) {
            nextHandler.start(callback);
        } else {
            complete(true);
        }
    }

    /**
     * Get handler name
     *
     * @return handler name
     */
    public String getHandlerName() {
        return handlerName;
    }

    /**
     * Get next
     *
     * @return next
     */
    public LoginChainHandler getNext() {
        return next;
    }

    /**
     * Set next
     *
     * @param next next
     */
    public void setNext(LoginChainHandler next) {
        this.next = next;
    }
}
