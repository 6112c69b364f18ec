/*
 * Sends the partner-community address and invitation calls and adapts their replies. requestServer
 * checks that the request bean carries auth info and a CSRF token, serialises its body with Gson,
 * picks the IPersonalRequest method that matches the bean's service name and enqueues it through
 * AllianceRetrofit. InnerAdapterCallback then checks the returnCode, parses the nested resJson
 * string into the caller's response class and reports to IServerCallback. The retrofit interface
 * is created once and kept in a static field that every call shares.
 */
package com.huawei.allianceapp.network.presonal;

import android.text.TextUtils;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.callback.ResponseCallback;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.allianceapp.AppLog;
import com.google.gson.Gson;
import com.huawei.allianceapp.JsonRequestBodies;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.network.base.BaseRequestBean;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * PartnerCommunity request
 *
 */
public class PersonalServerManager {
    private static final String TAG = "PersonalServerManager";

    /**
     * Filled on first use by getRequestInterface and reused for every later request.
     */
    private static IPersonalRequest sPersonalRequest = null;

    /**
     * Service names that requestServer switches on. Each request bean returns one of these from
     * getServiceName; any other value makes requestServer log a warning and send nothing.
     */
    public interface ServiceName {
        String UPDATE_ADDRESS_INVITATION =
            "PartnerCommunityService.v1.invitationtask.developer.updateAddress4Invitation";

        String UPDATE_USER_ADDRESS =
            "PartnerCommunityService.v1.invitationtask.developer.updateUserAddress";

        String GET_USER_ADDRESS_LIST =
            "PartnerCommunityService.v1.invitationtask.developer.getUserAddressList";

        String SET_USER_DEFAULT_ADDRESS =
            "PartnerCommunityService.v1.invitationtask.developer.setUserDefaultAddress";

        String ADD_USER_ADDRESS =
            "PartnerCommunityService.v1.invitationtask.developer.addUserAddress";

        String DELETE_USER_ADDRESS =
            "PartnerCommunityService.v1.invitationtask.developer.deleteUserAddress";

        String GET_INVITATION_LOGS =
            "PartnerCommunityService.v1.invitationtask.developer.getInvitationLogs";
    }

    /**
     * enqueue response callback
     *
     * @param <T> Response type
     */
    public static class InnerAdapterCallback<T> implements ResponseCallback<Response<T>> {
        /**
         * Receives the outcome of the request: onSuccess with the parsed object, or onFailure with
         * no detail.
         */
        private IServerCallback iServerCallback;

        /**
         * Target type for JsonUtils.fromJson, passed together with memberClass as the extra
         * classes of the response.
         */
        private Class responseClass;

        private Class[] memberClass;

        /**
         * be created instance
         *
         * @param callback iServerCallback
         * @param responseClass response of the class
         * @param classes class in the response
         */
        public InnerAdapterCallback(IServerCallback callback, Class responseClass, Class... classes) {
            iServerCallback = callback;
            this.responseClass = responseClass;
            memberClass = classes;
        }

        @Override
        public void onFailure(Throwable throwable) {
            // Transport failures reach the caller as a plain onFailure, and the throwable itself
            // is not passed on.
            AppLog.logWarning(TAG, "request failed");
            iServerCallback.onFailure();
        }

        @Override
        public void onSuccess(Response<T> response) {
            // A null response, one with exception text, data that is not a JSONObject, or a
            // returnCode other than "0" is reported as failure before any parsing.
            if (!isResponseNormal(response)) {
                iServerCallback.onFailure();
                return;
            }
            JSONObject jsonObject = (JSONObject) response.getData();
            // The payload is a JSON string nested under resJson, so it is parsed separately from
            // the envelope object.
            String jsonStr = jsonObject.optString("resJson");

            // make the data from jsonStr to object
            Object responseObj = null;
            // The varargs classes are copied into a fresh array before they are handed to
            // JsonUtils.fromJson.
            final List<Class> classList = Arrays.asList(memberClass);
            responseObj = JsonUtils.fromJson(jsonStr, responseClass,
                    classList.toArray(new Class[classList.size()]));
            // A null parse result is reported as failure, so onSuccess only ever receives a
            // non-null object.
            if (responseObj != null) {
                iServerCallback.onSuccess(responseObj);
            } else {
                AppLog.logWarning(TAG, "responseObj is null");
                iServerCallback.onFailure();
            }
        }
    }

    /**
     * generate request body
     *
     * @param requestJsonBody requestJsonBody
     * @return RequestBody
     */
    private static RequestBody generateRequestBody(Object requestJsonBody) {
        // Gson turns the bean's body object into JSON text, and JsonRequestBodies wraps that text
        // as the request body.
        return JsonRequestBodies.jsonBodyFromString(new Gson().toJson(requestJsonBody));
    }

    /**
     * Builds the IPersonalRequest client from AllianceRetrofit on the first call and returns the
     * cached instance after that.
     */
    private static IPersonalRequest getRequestInterface() {
        if (sPersonalRequest == null) {
            sPersonalRequest = AllianceRetrofit.getInstance().provideRestClientCreate(IPersonalRequest.class);
        }
        return sPersonalRequest;
    }

    /**
     * make request with requestBean
     *
     * @param requestBean request bean
     * @param iServerCallback request callback
     * @param responseClass response of the class
     * @param classes class in the response
     */
    public static void requestServer(BaseRequestBean requestBean, IServerCallback iServerCallback,
            Class responseClass, Class... classes) {
        // Without auth info or a CSRF token the method returns after a debug log and the callback
        // is not invoked, so a caller waiting on it gets no answer.
        if (!isValidRequest(requestBean)) {
            AppLog.logDebug(TAG, "requestServer requestBean is invalid");
            return;
        }
        RequestBody requestBody = generateRequestBody(requestBean.getRequestBody());
        Submit request = null;
        // Every branch passes the same eight arguments in the same order: UTC time, serial number,
        // a combined "authInfo=<auth>;csrfToken=<token>" string, the token on its own, user type,
        // service header, body and base URL. Only the interface method differs, so a new service
        // needs a constant in ServiceName and a matching case here.
        switch (requestBean.getServiceName()) {
            case ServiceName.SET_USER_DEFAULT_ADDRESS:
                request = getRequestInterface().setUserDefaultAddress(requestBean.getUtcTime(), requestBean.getSerialNo(),
                        "authInfo=" + requestBean.getAuthInfo() + ";csrfToken=" + requestBean.getCsrfToken(),
                        requestBean.getCsrfToken(), requestBean.getUserType(), requestBean.getServiceHeader(),
                        requestBody, requestBean.getBaseUrl());
                break;

            case ServiceName.UPDATE_ADDRESS_INVITATION:
                request = getRequestInterface().updateAddress4Invitation(requestBean.getUtcTime(),
                        requestBean.getSerialNo(), "authInfo=" + requestBean.getAuthInfo() + ";csrfToken="
                                + requestBean.getCsrfToken(), requestBean.getCsrfToken(), requestBean.getUserType(),
                                requestBean.getServiceHeader(), requestBody, requestBean.getBaseUrl());
                break;

            case ServiceName.UPDATE_USER_ADDRESS:
                request = getRequestInterface().updateUserAddress(requestBean.getUtcTime(),
                        requestBean.getSerialNo(), "authInfo=" + requestBean.getAuthInfo() + ";csrfToken="
                        + requestBean.getCsrfToken(), requestBean.getCsrfToken(), requestBean.getUserType(),
                        requestBean.getServiceHeader(), requestBody, requestBean.getBaseUrl());
                break;

            case ServiceName.DELETE_USER_ADDRESS:
                request = getRequestInterface().deleteUserAddress(requestBean.getUtcTime(), requestBean.getSerialNo(),
                        "authInfo=" + requestBean.getAuthInfo() + ";csrfToken=" + requestBean.getCsrfToken(),
                        requestBean.getCsrfToken(), requestBean.getUserType(), requestBean.getServiceHeader(),
                        requestBody, requestBean.getBaseUrl());
                break;

            case ServiceName.ADD_USER_ADDRESS:
                request = getRequestInterface().addUserAddress(requestBean.getUtcTime(), requestBean.getSerialNo(),
                        "authInfo=" + requestBean.getAuthInfo() + ";csrfToken=" + requestBean.getCsrfToken(),
                        requestBean.getCsrfToken(), requestBean.getUserType(), requestBean.getServiceHeader(),
                        requestBody, requestBean.getBaseUrl());
                break;

            case ServiceName.GET_INVITATION_LOGS:
                request = getRequestInterface().getInvitationLogs(requestBean.getUtcTime(), requestBean.getSerialNo(),
                        "authInfo=" + requestBean.getAuthInfo() + ";csrfToken=" + requestBean.getCsrfToken(),
                        requestBean.getCsrfToken(), requestBean.getUserType(), requestBean.getServiceHeader(),
                        requestBody, requestBean.getBaseUrl());
                break;

            case ServiceName.GET_USER_ADDRESS_LIST:
                request = getRequestInterface().getUserAddressList(requestBean.getUtcTime(),
                        requestBean.getSerialNo(), "authInfo=" + requestBean.getAuthInfo() + ";csrfToken="
                                + requestBean.getCsrfToken(), requestBean.getCsrfToken(), requestBean.getUserType(),
                                requestBean.getServiceHeader(), requestBody, requestBean.getBaseUrl());
                break;

            // An unknown service name leaves request null, so the method ends below with a second
            // warning and no callback.
            default:
                AppLog.logWarning(TAG, "requestServer serviceName invalid");
        }
        if (request != null) {
            // The adapter carries the caller's callback and target classes into the asynchronous
            // reply.
            AllianceRetrofit.getInstance().callNetForEnqueue(request, new InnerAdapterCallback<>(iServerCallback,
            responseClass, classes));
        } else {
            AppLog.logWarning(TAG, "request is null");
        }
    }

    // check whether response is normal
    private static boolean isResponseNormal(Response response) {
        if (response == null || !TextUtils.isEmpty(response.getException())) {
            AppLog.logWarning(TAG, "response null or exception");
            return false;
        }
        // data that is not a JSONObject cannot be parsed
        if (!(response.getData() instanceof JSONObject)) {
            AppLog.logInfo(TAG, "response.getData is null or not JSONObject");
            return false;
        }
        // Only the string "0" counts as success. For example, a returnCode of "1" or a missing
        // code yields false even when resJson is present.
        return "0".equals(((JSONObject) response.getData()).optString("returnCode"));
    }

    private static boolean isValidRequest(BaseRequestBean requestBean) {
        // Both values are required because every call sends them inside the combined auth string
        // and sends the token again on its own.
        return !TextUtils.isEmpty(requestBean.getAuthInfo()) && !TextUtils.isEmpty(requestBean.getCsrfToken());
    }

    /**
     * Http request callback
     *
     */
    public interface IServerCallback {
        /**
         * onSuccess
         *
         * @param obj Http request callback object
         */
        void onSuccess(Object obj);

        /**
         * onFailure
         */
        void onFailure();
    }
}
