/*
 * Base callback for one-shot requests that reports results through toasts and a caller's
 * in-progress flag. HttpClientCallback delivers both methods on the main looper, which
 * LiveData.setValue needs. Each path first sets the flag to false; then a body rtnCode of 0
 * reaches the subclass's onSuccessResponse, an auth code in the body or HTTP 401 shows an auth
 * toast, and anything else shows a generic server error toast.
 */
package com.huawei.hms.hem.scanner.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.alliance.base.network.entity.Response;
import com.huawei.allianceapp.AppLog;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.ResponseEntity;
import com.huawei.hms.hem.scanner.ui.CustomToast;
import com.huawei.hms.hem.scanner.utils.NetworkUtil;

/**
 * A commonCallback with process for http callback.
 *
 * @param <T> T
 * @param <M> M
 */
public abstract class CommonCallback<T, M extends ResponseEntity<T>> extends HttpClientCallback<M> {
    private static final String TAG = "CommonCallback";

    /**
     * Supplied by the caller; this class only writes false to it, once per outcome.
     */
    private final MutableLiveData<Boolean> onRequest;

    /**
     * Construct commonCallback cover response and error processing.
     *
     * @param onRequest a value indicating whether is onRequest status.
     */
    public CommonCallback(MutableLiveData<Boolean> onRequest) {
        this.onRequest = onRequest;
    }

    @Override
    public void onFailure(Throwable throwable) {
        onRequest.setValue(false);
        AppLog.logDebug(TAG, "httpClient Rejected fail " + throwable.getClass().getSimpleName());
        // A thrown request is reported as a server error while connected and as a network error
        // otherwise.
        CustomToast.show(ContextHolder.getApplicationContext(),
            NetworkUtil.isNetworkConnected(ContextHolder.getApplicationContext())
                ? R.string.scan_server_request_error_message
                : R.string.scan_network_toast_error_message);
    }

    @Override
    public void onResponse(Response<M> response) {
        onRequest.setValue(false);
        // A null body fails both this test and the body auth check, so only HTTP 401 can still
        // give the auth toast; e.g. rtnCode 85300004 gives the auth toast, while rtnCode 85310017
        // gives the generic one.
        if (response.getData() != null
            && response.getData().getRtnCode() == ResponseCommonCode.REQUEST_SUCCESS.code) {
            onSuccessResponse(response.getData());
        } else if (hasAuthErrorCodeInBody(response) ||
            response.getHttpCode() == ResponseCommonCode.HTTP_AUTH_ERROR.code) {
            CustomToast.show(ContextHolder.getApplicationContext(),
                R.string.scan_auth_failed_message_toast);
        } else {
            CustomToast.show(ContextHolder.getApplicationContext(),
                R.string.scan_server_request_error_message);
        }
    }

    /**
     * Refactor this method to deal success response data.
     *
     * @param rspData success response data
     */
    public abstract void onSuccessResponse(M rspData);

    /**
     * Because the auth list also holds 401, a body rtnCode of 401 counts here too.
     */
    private boolean hasAuthErrorCodeInBody(@NonNull Response<M> response) {
        return response.getData() != null
            && ResponseCommonCode.getAuthErrorCodes().contains(response.getData().getRtnCode());
    }
}
