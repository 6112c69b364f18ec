/*
 * Base callback for paged list requests that reports every outcome as exactly one LoadingState
 * value instead of a toast. HttpClientCallback runs it on the main looper. A body rtnCode of 0
 * hands the data to onSuccessResponse unless the result is an empty list. Auth codes in the body
 * or HTTP 401 map to AUTH_FAILED and other errors to LOAD_FAILED. A thrown request maps to
 * NETWORK_ERROR or LOAD_FAILED depending on connectivity.
 */
package com.huawei.hms.hem.scanner.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.alliance.base.network.entity.Response;
import com.huawei.allianceapp.AppLog;
import com.huawei.hms.hem.scanner.data.ContextHolder;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.data.ResponseEntity;
import com.huawei.hms.hem.scanner.utils.NetworkUtil;

import java.util.List;

/**
 * A common callback with process for http callback, suitable for httpClient page request.
 *
 * @param <T> T
 * @param <M> M
 */
public abstract class CommonPageCallback<T, M extends ResponseEntity<T>> extends HttpClientCallback<M> {
    private static final String TAG = "CommonPageCallback";
    /**
     * Package-private and supplied by the caller; each failure or response writes it exactly once.
     */
    MutableLiveData<LoadingState> loadingState;

    /**
     * constructor with loadingState.
     *
     * @param loadingState loadingState.
     */
    public CommonPageCallback(MutableLiveData<LoadingState> loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (!NetworkUtil.isNetworkConnected(ContextHolder.getApplicationContext())) {
            loadingState.setValue(LoadingState.NETWORK_ERROR);
        } else {
            loadingState.setValue(LoadingState.LOAD_FAILED);
        }
        AppLog.logDebug(TAG, "httpClient Record fail" + throwable.getClass().getSimpleName());
    }

    @Override
    public void onResponse(Response<M> response) {
        if (response.getData() != null
            && response.getData().getRtnCode() == ResponseCommonCode.REQUEST_SUCCESS.code) {
            Object responseData = response.getData().getResult();
            // An empty list becomes LOAD_EMPTY without calling onSuccessResponse, while a null or
            // non-list result still goes to onSuccessResponse.
            if (responseData instanceof List && ((List<?>)responseData).size() == 0) {
                loadingState.setValue(LoadingState.LOAD_EMPTY);
            } else {
                // The subclass handles the data before LOAD_SUCCESS is set, so anything it stores
                // is already in place when state observers fire.
                onSuccessResponse(response.getData());
                loadingState.setValue(LoadingState.LOAD_SUCCESS);
            }
        } else if (hasAuthErrorCodeInBody(response)
            || response.getHttpCode() == ResponseCommonCode.HTTP_AUTH_ERROR.code) {
            loadingState.setValue(LoadingState.AUTH_FAILED);
        } else {
            loadingState.setValue(LoadingState.LOAD_FAILED);
        }
    }

    /**
     * Refactor this method to deal success response data.
     *
     * @param rspData success response data
     */
    public abstract void onSuccessResponse(M rspData);

    /**
     * A body rtnCode of 401 also matches, since the auth list includes HTTP_AUTH_ERROR.
     */
    private boolean hasAuthErrorCodeInBody(@NonNull Response<M> response) {
        return response.getData() != null
            && ResponseCommonCode.getAuthErrorCodes().contains(response.getData().getRtnCode());
    }
}
