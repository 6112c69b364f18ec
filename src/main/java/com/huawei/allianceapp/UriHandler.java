/*
 * Routes an incoming Uri to a handler picked by its exact path, using the
 * path-to-MessageDispatcher map that a subclass supplies. dispatchIfEnabled also skips a handler
 * that reports itself disabled. A null Uri, an empty path or an unknown path does nothing.
 * Exceptions from lookup or handling are logged, not thrown.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

public abstract class UriHandler {

    public abstract ArrayMap<String, MessageDispatcher> getHandlers();

    public void dispatch(Uri uri, Activity tag) {
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        String path = uri.getPath();
        try {
            // The full path string is the key, so a trailing slash or a change in case misses and
            // nothing runs.
            MessageDispatcher dispatcher = getHandlers().get(path);
            if (dispatcher != null) {
                dispatcher.handle(tag, uri);
            }
        } catch (UnsupportedOperationException e) {
            AppLog.logInfo("AbsMessageHandleManager", "getQueryParameter UnsupportedOperationException");
        } catch (Exception e) {
            AppLog.logInfo("AbsMessageHandleManager", "dispatch exception");
        }
    }

    public void dispatchIfEnabled(Uri uri, Activity tag) {
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        String path = uri.getPath();
        try {
            MessageDispatcher dispatcher = getHandlers().get(path);
            // A disabled handler is skipped silently, just like a missing one.
            if (dispatcher != null && !dispatcher.isDisabled()) {
                dispatcher.handle(tag, uri);
            }
        } catch (UnsupportedOperationException e) {
            AppLog.logInfo("AbsMessageHandleManager", "getQueryParameter UnsupportedOperationException");
        } catch (Exception e) {
            AppLog.logInfo("AbsMessageHandleManager", "dispatch exception");
        }
    }
}
