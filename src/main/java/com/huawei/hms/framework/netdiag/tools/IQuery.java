/*
 * Runs one diagnostic query with listener callbacks around it and chains queries through a shared
 * NetData. execute() signals queryStart, runs the subclass query, swaps a null result for an empty
 * NetData, then signals queryEnd. thenQuary hands this data to the next query only when its next
 * flag is set.
 */
package com.huawei.hms.framework.netdiag.tools;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.netdiag.listener.DetectEventListener;

import java.util.concurrent.ExecutorService;

public abstract class IQuery {
    public static final String TAG = "IQuery";
    public ExecutorService executorService;
    public NetData netData = new NetData();
    public DetectEventListener eventListener = DetectEventListener.NONE;

    public abstract NetData query(DetectEventListener detectEventListener);

    public final IQuery eventListener(DetectEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public final IQuery execute() {
        this.eventListener.queryStart(this.netData);
        NetData query = query(this.eventListener);
        this.netData = query;
        if (query == null) {
            // Keeps queryEnd and later chaining working on a non-null object.
            this.netData = new NetData();
        }
        this.eventListener.queryEnd(this.netData);
        return this;
    }

    public final IQuery thenQuary(IQuery query) {
        if (this.netData.nextEnabled()) {
            // The next query gets this same object with the flag cleared.
            this.netData.enableNext(false);
            query.netData = this.netData;
            query.execute();
        } else {
            Logger.i(TAG, "the next quary will not execute!");
        }
        // Returns this query, so another thenQuary call checks this query's data again.
        return this;
    }
}
