package com.huawei.allianceapp;

import android.app.Activity;

/**
 * What the app offers its modules (the forum) about the user's messages. The implementation is
 * registered with Router by the application.
 */
public interface AppService {
    /**
     * Opens the message center.
     */
    void showSign(Activity activity);

    /**
     * Asks whether the user has unread messages; the listener may hear the cached answer first.
     */
    void checkWithCallback(Activity activity, CheckListener listener);

    /**
     * isDone: the query answered; hasNew: unread messages wait.
     */
    interface CheckListener {
        void onResult(boolean isDone, boolean hasNew);
    }
}
