// Stand-in for the HMS network call object: run once, blocking or in the background.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public abstract class Submit<T> implements Cloneable {
    public abstract Response<T> execute() throws IOException;

    public abstract void enqueue(Callback<T> callback);

    public abstract Request request();

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract boolean isExecuted();

    @Override
    public abstract Submit<T> clone();
}
