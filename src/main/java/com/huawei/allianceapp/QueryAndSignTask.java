/*
 * Runnable that queries the terms and then, through SignAfterQueryCallback, signs them, passing
 * the stored callback along; the callback reads manager and callback through the public fields.
 */
package com.huawei.allianceapp;

public class QueryAndSignTask implements Runnable {
    public final TermsSignManager manager;

    public final ResultCallback4 callback;

    public QueryAndSignTask(TermsSignManager manager, ResultCallback4 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.queryTerms(new SignAfterQueryCallback(this));
    }
}
