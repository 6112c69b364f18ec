/*
 * Adapts the message-center contract to the app. Loading delegates to the shared QueryMessageUtil
 * instance and maps its Boolean callback onto a two-flag result, and opening starts
 * MessageCenterActivity.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;

import com.huawei.allianceapp.business.common.message.IMessageCenterHandle;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.processor.interfaces.Callback;

public class MessageCenterHandle implements IMessageCenterHandle {
    @Override
    public void loadMessages(Context context, IMessageCenterHandle.CallBack callBack) {
        QueryMessageUtil.getInstance().refreshUserAndQuery(context, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The first flag marks a completed query and the second carries whether new
                // messages exist. refreshUserAndQuery reports its cached flag before querying, so
                // this can fire twice per load.
                callBack.onResult(true, aBoolean);
            }

            @Override
            public void onError(int errorCode) {
                callBack.onResult(false, false);
            }
        });
    }

    @Override
    public void openMessageCenter(Context context) {
        MessageCenterActivity.start(context);
    }
}
