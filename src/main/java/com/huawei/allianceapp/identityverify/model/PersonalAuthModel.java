/*
 * Static helpers for the personal-verification gateway calls. Each method builds a params map with
 * a "serviceName" and a "reqParams" body and runs it on the NETWORK executor through an AsyncTask.
 * The task calls callGateway, which hands off to requestGateway and
 * OpenGwHandler.requestSyncDetailed. The parsed reply then reaches the caller's callback unchanged
 * on the UI thread. The three query methods send a body with only a "baseReq" entry, while the two
 * submit methods wrap the caller's bean under "req". The class holds no state, so calls are
 * independent of one another.
 */
package com.huawei.allianceapp.identityverify.model;

import android.os.AsyncTask;

import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.RealNameBaseRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.GetAuthStateRsp;
import com.huawei.allianceapp.identityverify.bean.GetSubmitCardReq;
import com.huawei.allianceapp.identityverify.bean.GetUserInfoCardListRsp;
import com.huawei.allianceapp.identityverify.bean.GetUserInfoCardReq;
import com.huawei.allianceapp.identityverify.bean.GetVerifyTypeRsp;

import java.util.HashMap;
import java.util.Map;

/**
 * identity provides methods.
 */
public class PersonalAuthModel {
    /**
     * PersonalAuthUtilCallback.
     */
    public interface PersonalAuthUtilCallback<T extends BaseRsp> {
        /**
         * call result.
         */
        void onResult(T response);
    }

    /**
     * call the static method of the corresponding caller, and populate the object of specific class.
     *
     * @param clazz class type.
     * @param requestMap requestMap.
     * @return BaseRsp.
     */
    public static BaseRsp callGateway(Class clazz, Map[] requestMap) {
        // Raw-typed bridge from the AsyncTask varargs array to requestGateway; callers cast the
        // result back to the class they passed in.
        return requestGateway(clazz, requestMap);
    }

    /**
     * requestGateway.
     *
     * @param clazz requested class.
     * @param requestParams requestParams.
     * @return BaseRsp.
     */
    public static <T extends BaseRsp> T requestGateway(Class<T> clazz, Map<String, Object>... requestParams) {
        // Reads only the first map, which must hold the service name under "serviceName" and the
        // body map under "reqParams"; it unpacks them the same way as
        // IdentityVerifyModel.requestGateway.
        Map<String, Object> params = requestParams[0];
        String serviceName = (String) params.get("serviceName");
        @SuppressWarnings("unchecked")
        Map<String, Object> requestMap = (Map<String, Object>) params.get("reqParams");
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), serviceName,
            requestMap, clazz);
    }

    /**
     * getAuthState.
     *
     * @param callback callback.
     */
    public static void getAuthState(final PersonalAuthUtilCallback<GetAuthStateRsp> callback) {
        // send request
        final Map<String, Object> params = new HashMap<>(3);
        // The query body carries only a "baseReq" entry and no data from the caller.
        Map<String, Object> requestMap = new HashMap<>(1);
        requestMap.put("baseReq", "");
        params.put("serviceName",
                "OpenCommon.DelegateTm.OpenUP_Server4User_getAuthState");
        params.put("reqParams", requestMap);

        new AsyncTask<Map<String, Object>, Void, GetAuthStateRsp>() {
            @Override
            public GetAuthStateRsp doInBackground(Map<String, Object>... requestParams) {
                // Blocks the NETWORK thread until the gateway answers; the cast matches the
                // GetAuthStateRsp.class passed in.
                return (GetAuthStateRsp) callGateway(GetAuthStateRsp.class, requestParams);
            }

            @Override
            public void onPostExecute(GetAuthStateRsp response) {
                // return requests result
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * call getVerifyType to get the type.
     *
     * @param callback callback.
     */
    public static void getDeveloperVerifyType(final PersonalAuthUtilCallback callback) {
        // The callback is raw-typed, so the GetVerifyTypeRsp result reaches it without a
        // compile-time type check.
        final Map<String, Object> params = new HashMap<>(3);
        Map<String, Object> requestMap = new HashMap<>(1);
        requestMap.put("baseReq", "");
        params.put("serviceName",
                "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperVerifyType");
        params.put("reqParams", requestMap);

        new AsyncTask<Map<String, Object>, Void, GetVerifyTypeRsp>() {
            @Override
            public GetVerifyTypeRsp doInBackground(Map<String, Object>... requestParams) {
                return (GetVerifyTypeRsp) callGateway(GetVerifyTypeRsp.class, requestParams);
            }

            @Override
            public void onPostExecute(GetVerifyTypeRsp response) {
                // Delivered on the UI thread without looking at the error code; the callback must
                // not be null.
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * call getUserInfo4Card to get the user card information.
     *
     * @param callback callback.
     */
    public static void getUserInfoCardList(final PersonalAuthUtilCallback<GetUserInfoCardListRsp> callback) {
        // send request
        final Map<String, Object> params = new HashMap<>(3);
        // Same baseReq-only body as getAuthState, sent to the getUserInfo4Card service.
        Map<String, Object> requestMap = new HashMap<>(1);
        requestMap.put("baseReq", "");
        params.put("serviceName",
                "OpenCommon.DelegateTm.OpenUP_Server4User_getUserInfo4Card");
        params.put("reqParams", requestMap);
        new AsyncTask<Map<String, Object>, Void, GetUserInfoCardListRsp>() {
            @Override
            public GetUserInfoCardListRsp doInBackground(Map<String, Object>... requestParams) {
                return (GetUserInfoCardListRsp) callGateway(GetUserInfoCardListRsp.class, requestParams);
            }

            @Override
            public void onPostExecute(GetUserInfoCardListRsp response) {
                // return requests result
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * call submitDeveloperCard API to submit personal information.
     *
     * @param request   request.
     * @param callback callback.
     */
    public static void submitDeveloperCard(GetSubmitCardReq request, final PersonalAuthUtilCallback callback) {
        // The caller's bean is wrapped under "req" and then under "reqParams", the nesting
        // requestGateway unpacks.
        final Map<String, Object> reqParamsMap = new HashMap<>(1);
        reqParamsMap.put("req", request);
        final Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName",
                "OpenCommon.DelegateTm.OpenUP_Server4User_submitDeveloper4Card");
        params.put("reqParams", reqParamsMap);
        new AsyncTask<Map<String, Object>, Void, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... requestParams) {
                // Parsed as plain BaseRsp, so only the common response fields reach the callback.
                return callGateway(BaseRsp.class, requestParams);
            }

            @Override
            public void onPostExecute(BaseRsp response) {
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * updateUserInfoCard to submit the user card information.
     *
     * @param request   request.
     * @param callback callback.
     */
    public static void updateUserInfoCard(GetUserInfoCardReq request,
                                          final PersonalAuthUtilCallback<RealNameBaseRsp> callback) {
        // send request
        final Map<String, Object> reqParamsMap = new HashMap<>(1);
        // Same wrapping as submitDeveloperCard, but the reply is parsed into RealNameBaseRsp.
        reqParamsMap.put("req", request);
        final Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName",
                "OpenCommon.DelegateTm.OpenUP_Server4User_updateUserInfo4Card");
        params.put("reqParams", reqParamsMap);
        new AsyncTask<Map<String, Object>, Void, RealNameBaseRsp>() {
            @Override
            public RealNameBaseRsp doInBackground(Map<String, Object>... requestParams) {
                // The cast matches the RealNameBaseRsp.class handed to callGateway.
                return (RealNameBaseRsp) callGateway(RealNameBaseRsp.class, requestParams);
            }

            @Override
            public void onPostExecute(RealNameBaseRsp response) {
                // Handed over as is; the callback must check the response itself.
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }
}
