/*
 * Installs a process-wide RxJava assembly hook that wraps every Single assembled while it is in
 * place, so each emitted value passes through checkResponseCode. That method logs one specific
 * status code of a ResponseResult and returns the value unchanged. installSingleHook and
 * resetSingleHook set and clear one global slot, so installing replaces any other Single assembly
 * hook and resetting removes that one too.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog.privacy;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class PrivacySignHelper {
    public final LoginManager loginManager;
    public final ViewModelFactory viewModelFactory;
    public final PrivacySignFlag privacySignFlag;

    public PrivacySignHelper(LoginManager loginManager, ViewModelFactory viewModelFactory,
                             PrivacySignFlag privacySignFlag) {
        this.loginManager = loginManager;
        this.viewModelFactory = viewModelFactory;
        this.privacySignFlag = privacySignFlag;
    }

    public void installSingleHook() {
        RxJavaPlugins.setOnSingleAssembly(single -> mapWithResponseCheck(single));
    }

    public void resetSingleHook() {
        RxJavaPlugins.setOnSingleAssembly(null);
    }

    public static Object checkResponseCode(Object response) throws Throwable {
        if (response instanceof ResponseResult) {
            int code = ((ResponseResult) response).getStatusCode();
            // Only this code is logged; other codes and values that are not a ResponseResult pass
            // through silently.
            if (code == 92211106) {
                AllianceAppForumLog.logWtf("responseCode is NEED_RE_SIGN");
            }
        }
        return response;
    }

    public static Single mapWithResponseCheck(Single single) throws Throwable {
        // Building SingleMap directly, rather than through Single.map, skips another pass through
        // the assembly hook, so the wrapper is not wrapped again.
        return new SingleMap<>(single, response -> checkResponseCode(response));
    }
}
