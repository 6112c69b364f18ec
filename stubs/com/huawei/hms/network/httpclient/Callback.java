// Stand-in for the HMS network asynchronous result callback.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public abstract class Callback<T> {
    public abstract void onResponse(Submit<T> submit, Response<T> response) throws IOException;

    public abstract void onFailure(Submit<T> submit, Throwable throwable);
}
