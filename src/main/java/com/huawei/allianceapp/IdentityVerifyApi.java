/*
 * Sends requests to named services through OpenGwHandler off the main thread and hands each typed
 * response to a ResultCallback. Each public fetch or submit method builds a map holding a
 * "serviceName" string and a "reqParams" map, then runs an AsyncTask on the NETWORK executor from
 * ThreadPools. Its doInBackground goes through invokeService to executeRequest, which makes a
 * synchronous call with the application context, and onPostExecute passes the result to the
 * callback on the main thread.
 */
package com.huawei.allianceapp;

import android.os.AsyncTask;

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
 * IdentityVerifyApi
 */
public class IdentityVerifyApi {
    /**
     * Passes the varargs array unchanged; with a raw Class the result is typed only as BaseRsp, so
     * callers cast it.
     */
    public static BaseRsp invokeService(Class classs, final Map<String, Object>... params) {
        return executeRequest(classs, params);
    }

    /**
     * fetch auth state
     *
     * @param callback callback
     */
    public static void fetchAuthState(final ResultCallback<GetAuthStateRsp> callback) {
        Map<String, Object> baseReq = new HashMap<>(1);
        // Read-only requests send a single "baseReq" key mapped to an empty string as their
        // parameters.
        baseReq.put("baseReq", "");
        Map<String, Object> map = new HashMap<>(3);
        map.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getAuthState");
        map.put("reqParams", baseReq);
        // executeOnExecutor runs the task on the given pool instead of AsyncTask's default serial
        // executor; the map reaches doInBackground as params[0].
        new AsyncTask<Map<String, Object>, Void, GetAuthStateRsp>() {
            @Override
            public GetAuthStateRsp doInBackground(Map<String, Object>... params) {
                return (GetAuthStateRsp) invokeService(GetAuthStateRsp.class, params);
            }

            @Override
            public void onPostExecute(GetAuthStateRsp result) {
                callback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), map);
    }

    /**
     * fetch verify type
     *
     * @param callback callback
     */
    public static void fetchVerifyType(final ResultCallback callback) {
        Map<String, Object> baseReq = new HashMap<>(1);
        baseReq.put("baseReq", "");
        Map<String, Object> map = new HashMap<>(3);
        map.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperVerifyType");
        map.put("reqParams", baseReq);
        new AsyncTask<Map<String, Object>, Void, GetVerifyTypeRsp>() {
            @Override
            public GetVerifyTypeRsp doInBackground(Map<String, Object>... params) {
                return (GetVerifyTypeRsp) invokeService(GetVerifyTypeRsp.class, params);
            }

            @Override
            public void onPostExecute(GetVerifyTypeRsp result) {
                callback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), map);
    }

    /**
     * Reads only params[0], so an empty array throws ArrayIndexOutOfBoundsException. The map must
     * hold a String under "serviceName" and a Map under "reqParams", or the casts throw
     * ClassCastException. The result is cast to T without a check.
     */
    public static <T extends BaseRsp> T executeRequest(Class<T> clazz, Map<String, Object>... params) {
        Map<String, Object> param = params[0];
        String serviceName = (String) param.get("serviceName");
        Map reqParams = (Map) param.get("reqParams");
        return (T) OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), serviceName, reqParams, clazz);
    }

    /**
     * fetch user info cards
     * @param callback callback
     */
    public static void fetchUserInfoCards(final ResultCallback<GetUserInfoCardListRsp> callback) {
        Map<String, Object> baseReq = new HashMap<>(1);
        baseReq.put("baseReq", "");
        Map<String, Object> map = new HashMap<>(3);
        map.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getUserInfo4Card");
        map.put("reqParams", baseReq);
        new AsyncTask<Map<String, Object>, Void, GetUserInfoCardListRsp>() {
            @Override
            public GetUserInfoCardListRsp doInBackground(Map<String, Object>... params) {
                return (GetUserInfoCardListRsp) invokeService(GetUserInfoCardListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetUserInfoCardListRsp result) {
                callback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), map);
    }

    /**
     * submit info card
     *
     * @param req      req
     * @param callback callback
     */
    public static void submitCard(final GetSubmitCardReq req, final ResultCallback callback) {
        Map<String, Object> baseReq = new HashMap<>(1);
        // Submit and update requests put their request object under "req" rather than "baseReq".
        baseReq.put("req", req);
        Map<String, Object> map = new HashMap<>(3);
        map.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_submitDeveloper4Card");
        map.put("reqParams", baseReq);
        new AsyncTask<Map<String, Object>, Void, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... params) {
                return invokeService(BaseRsp.class, params);
            }

            @Override
            public void onPostExecute(BaseRsp result) {
                callback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), map);
    }

    /**
     * update userInfo
     *
     * @param req      req
     * @param callback callback
     */
    public static void updateUserInfoCard(
        final GetUserInfoCardReq req,
        final ResultCallback<RealNameBaseRsp> callback
    ) {
        Map<String, Object> baseReq = new HashMap<>(1);
        baseReq.put("req", req);
        Map<String, Object> map = new HashMap<>(3);
        map.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_updateUserInfo4Card");
        map.put("reqParams", baseReq);
        new AsyncTask<Map<String, Object>, Void, RealNameBaseRsp>() {
            @Override
            public RealNameBaseRsp doInBackground(Map<String, Object>... params) {
                return (RealNameBaseRsp) invokeService(RealNameBaseRsp.class, params);
            }

            @Override
            public void onPostExecute(RealNameBaseRsp result) {
                callback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), map);
    }

    /**
     * onResult is called once per request, on the main thread, through onPostExecute.
     */
    public interface ResultCallback<T extends BaseRsp> {
        /**
         * onResult
         *
         * @param rsp response
         */
        void onResult(T rsp);
    }
}
