// Stand-in for the HUAWEI ID account picker (a sign-in service is not rebuilt). signIn gives the
// intent that would open the picker; no activity of the app answers it: the host answers it as the
// user would (the test host's AppHost, with the authorization code of its setting). A sign-in counts
// only when the picker's result intent carries an authorization code (extras "authorizationCode" and
// "status"); any other result is a failed task. Sign-out has nothing to end and completes at once.
package com.huawei.hms.support.picker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.picker.request.AccountPickerParams;
import com.huawei.hms.support.picker.result.AuthAccountPicker;

public final class AccountPickerManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.support.picker.SIGN_IN";

    private AccountPickerManager() {
    }

    public static Service getService(Activity activity, AccountPickerParams params) {
        return new Service(params);
    }

    public static Service getService(Activity activity, AccountPickerParams params, int theme) {
        return new Service(params);
    }

    public static Task<AuthAccountPicker> parseAuthResultFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra("authorizationCode");
        if (TextUtils.isEmpty(code)) {
            return Tasks.fromException(new ApiException(-1, "no sign-in result"));
        }
        return Tasks.fromResult(new AuthAccountPicker(data.getIntExtra("status", 0), code));
    }

    /** The picker service of one set of parameters. */
    public static final class Service {
        private final AccountPickerParams params;

        Service(AccountPickerParams params) {
            this.params = params;
        }

        public Intent signIn() {
            return new Intent(ACTION_SIGN_IN).putExtras(params.toBundle());
        }

        public Task<Void> signOut() {
            return Tasks.fromResult(null);
        }
    }
}
