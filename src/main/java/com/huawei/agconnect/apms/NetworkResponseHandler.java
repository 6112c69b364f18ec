/*
 * Wraps an Apache HttpClient ResponseHandler so each response first goes to ResponseInspector with
 * the tracker, then to the wrapped handler, whose result is returned unchanged.
 */
package com.huawei.agconnect.apms;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class NetworkResponseHandler<T> implements ResponseHandler<T> {
	public final ResponseHandler<T> delegate;
	public final ResponseTracker tracker;

	public NetworkResponseHandler(ResponseHandler<T> responseHandler, ResponseTracker responseTracker) {
		this.delegate = responseHandler;
		this.tracker = responseTracker;
	}

	public final T handleResponse(HttpResponse httpResponse) throws IOException {
		// Inspection runs first, so the response is seen before the wrapped handler reads it.
		ResponseInspector.inspectResponse(httpResponse, this.tracker);
		return this.delegate.handleResponse(httpResponse);
	}
}
