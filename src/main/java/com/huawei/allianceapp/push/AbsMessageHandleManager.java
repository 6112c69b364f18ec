/*
 * Routes a push-message Uri to a handler chosen by the Uri's path, using the path-to-dispatcher
 * map that a subclass supplies through getDispatchers. Both entry points skip a null Uri or an
 * empty path and look the path up by exact match. Any exception raised while dispatching is logged
 * and swallowed. The second entry point also skips dispatchers that report themselves as
 * display-only.
 */
package com.huawei.allianceapp.push;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;

public abstract class AbsMessageHandleManager {
    public void handleUri(Uri uri, Activity activity) {
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        String path = uri.getPath();
        try {
            // Lookup uses the exact path, so "/forum" matches but "/forum/" does not; an
            // unregistered path dispatches nothing.
            IPushDispatcher dispatcher = getDispatchers().get(path);
            if (null != dispatcher) {
                dispatcher.dispatch(activity, uri);
            }
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("AbsMessageHandleManager", "getQueryParameter UnsupportedOperationException");
        } catch (Exception e) {
            AlianceAppLog.logError("AbsMessageHandleManager", "dispatch exception");
        }
    }

    public void handleUriUnlessDisplayOnly(Uri uri, Activity activity) {
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        String path = uri.getPath();
        try {
            IPushDispatcher dispatcher = getDispatchers().get(path);
            // Display-only handlers, such as the comment and interactive-center ones, are skipped
            // here, so only handlers that act on the message run.
            if (null != dispatcher && !dispatcher.isDisplayOnly()) {
                dispatcher.dispatch(activity, uri);
            }
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("AbsMessageHandleManager", "getQueryParameter UnsupportedOperationException");
        } catch (Exception e) {
            AlianceAppLog.logError("AbsMessageHandleManager", "dispatch exception");
        }
    }

    public abstract ArrayMap<String, IPushDispatcher> getDispatchers();
}
