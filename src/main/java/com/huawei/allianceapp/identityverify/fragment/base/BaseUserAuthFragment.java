/*
 * Fetches the account's user info and sends the screen to one of two abstract handlers:
 * onAuthPassed when the real-name verify state is 2, and onAuthRequired for any other state or a
 * failed request. Each loadUserInfo call marks the previous callback as cancelled. Only the latest
 * request can then reach the handlers, even if an older reply comes back later.
 */
package com.huawei.allianceapp.identityverify.fragment.base;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.oauth.Callback;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

public abstract class BaseUserAuthFragment extends BaseFragment {

    /**
     * The callback for the latest request; loadUserInfo replaces it on each call.
     */
    public UserInfoCallback userInfoCallback;

    public void loadUserInfo() {
        UserInfoCallback userInfoCallback = this.userInfoCallback;
        if (userInfoCallback != null) {
            userInfoCallback.cancel();
        }
        this.userInfoCallback = new UserInfoCallback();
        // The handlers run later, from this callback.
        AccountManager2.queryUserInfo(getContext(), true, this.userInfoCallback);
    }

    public abstract void onAuthRequired();

    public abstract void onAuthPassed();

    public class UserInfoCallback extends Callback<UserInfo> {
        public boolean cancelled;

        public UserInfoCallback() {}

        /**
         * Cancelling only sets a flag; the request itself still finishes, and its result is
         * dropped.
         */
        public void cancel(){
            cancelled = true;
        }

        public boolean isCancelled(){
            return cancelled;
        }

        @Override
        public void onSuccess(UserInfo result) {
            if (isCancelled()) {
                return;
            }
            AppLog.logInfo("BaseUserAuthFragment", "getUserInfo success");
            // 认证状态 2：认证通过
            if (2 == result.getVerifyRealState()) {
                onAuthPassed();
            }
            else {
                onAuthRequired();
            }
        }

        @Override
        public void onFailure(int errorCode) {
            if (isCancelled()) {
                return;
            }
            AppLog.logDebug("BaseUserAuthFragment", "getUserInfo error");
            onAuthRequired();
        }
    }
}
