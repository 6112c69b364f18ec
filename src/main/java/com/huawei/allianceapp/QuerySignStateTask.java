/*
 * Runnable that queries the terms and then, on success or failure alike, has the manager check
 * sign status for the stored listener through SignStateCallback.
 */
package com.huawei.allianceapp;

public class QuerySignStateTask implements Runnable {
    public final TermsSignManager manager;

    public final StateListener state;

    public QuerySignStateTask(TermsSignManager manager, StateListener state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void run() {
        manager.queryTerms(new SignStateCallback(this));
    }
}
