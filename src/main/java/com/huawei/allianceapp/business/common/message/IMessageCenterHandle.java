/*
 * Loads messages, reporting SDK success and whether new messages exist through CallBack, and opens
 * the message center.
 */
package com.huawei.allianceapp.business.common.message;

import android.content.Context;

public interface IMessageCenterHandle {
    void loadMessages(Context context, CallBack callback);

    void openMessageCenter(Context context);

    interface CallBack {
        void onResult(boolean allianceSdkSuccess, boolean hasNewMessage);
    }
}
