/*
 * Contract for a push-route handler: dispatch acts on the Uri, isDisplayOnly lets callers skip the
 * handler, and finishIfInstance closes the host activity only when it is of the given class.
 */
package com.huawei.allianceapp.push.dispatcher;

import android.app.Activity;
import android.net.Uri;

public interface IPushDispatcher {
    void dispatch(Activity activity, Uri uri);

    /**
     * 只用于显示的消息返回true，否则返回false
     *
     * @return 是否只用于显示
     */
    boolean isDisplayOnly();

    default <T> void finishIfInstance(Activity util, Class<T> clz) {
        if (util != null && clz != null && clz.isInstance(util)) {
            util.finish();
        }
    }
}
