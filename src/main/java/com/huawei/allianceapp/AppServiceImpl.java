/*
 * Serves AppService by opening the message center and by turning QueryMessageUtil's unread check
 * into CheckListener results: a success gives isDone true with the unread flag, and an error gives
 * isDone false and hasNew false.
 */
package com.huawei.allianceapp;

import android.app.Activity;

import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.utils.QueryMessageUtil;

/**
 * AppService over the message center and QueryMessageUtil's unread check.
 */
public class AppServiceImpl implements AppService {
    @Override
    public void showSign(Activity activity) {
        MessageCenterActivity.start(activity);
    }

    @Override
    public void checkWithCallback(Activity activity, CheckListener listener) {
        QueryMessageUtil.getInstance().refreshUserAndQuery(activity.getApplicationContext(), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean hasNew) {
                // Boolean.TRUE.equals turns a null result into false instead of failing on
                // unboxing.
                listener.onResult(true, Boolean.TRUE.equals(hasNew));
            }

            @Override
            public void onError(int errorCode) {
                listener.onResult(false, false);
            }
        });
    }
}
