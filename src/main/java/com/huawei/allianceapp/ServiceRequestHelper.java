/*
 * Sends requests to named backend services through OpenGwHandler, either blocking on the caller's
 * thread or on the network pool via AsyncTask. fetchDeveloperBaseInfo packs a request as a map
 * holding "serviceName" and "reqParams", and callTyped unpacks that same shape. The background
 * work returns through callSync. The result reaches the callback in onPostExecute, which AsyncTask
 * runs on the main thread.
 */
package com.huawei.allianceapp;

import android.os.AsyncTask;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.DeveloperBaseInfoRsp;

import java.util.HashMap;
import java.util.Map;

/**
 * 后端接口调用助手类
 */
public class ServiceRequestHelper {
    /**
     * 同步接口请求调用
     *
     * @param responseClass 响应体类
     * @param reqParamsMap  请求参数
     * @return 响应体
     */
    public static BaseRsp callSync(Class responseClass, Map[] reqParamsMap) {
        // The raw Class and Map types pass through as unchecked conversions, and the result is
        // typed only as BaseRsp, so callers cast it back, as fetchDeveloperBaseInfo does.
        return callTyped(responseClass, reqParamsMap);
    }

    /**
     * 同步调用，可能阻塞
     *
     * @param responseClass 响应体类
     * @param reqParamsMap  请求参数
     * @param <T>           响应体类类型
     * @return 响应体
     */
    public static <T extends BaseRsp> T callTyped(Class<T> responseClass, Map<String, Object>... reqParamsMap) {
        // Only the first map is read and any further ones are ignored; an empty array throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> params = reqParamsMap[0];
        // A missing key yields null, and a value of the wrong type throws ClassCastException at
        // these casts.
        String serviceName = (String) params.get("serviceName");
        Map<String, Object> map = (Map<String, Object>) params.get("reqParams");
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), serviceName, map, responseClass);
    }

    public interface ResultCallback<T extends BaseRsp> {
        void onResult(T rsp);
    }

    /**
     * 请求开发者认证信息
     *
     * @param callback 异步调用完成回调结果
     */
    public static void fetchDeveloperBaseInfo(final ResultCallback<DeveloperBaseInfoRsp> callback) {
        // 构造请求体
        Map<String, Object> reqParamsMap = new HashMap<>(1);
        reqParamsMap.put("baseReq", "");
        Map<String, Object> subReqMap = new HashMap<>(3);
        subReqMap.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperBaseInfo");
        // The nested map is stored under "reqParams" so that callTyped can read it back as the
        // request body.
        subReqMap.put("reqParams", reqParamsMap);
        AsyncTask<Map<String, Object>, Void, DeveloperBaseInfoRsp>
                asyncTask = new AsyncTask<Map<String, Object>, Void, DeveloperBaseInfoRsp>() {
            @Override
            public DeveloperBaseInfoRsp doInBackground(Map<String, Object>... maps) {
                // maps holds the single subReqMap passed to executeOnExecutor. The cast matches
                // the DeveloperBaseInfoRsp class given as responseClass.
                return (DeveloperBaseInfoRsp) callSync(DeveloperBaseInfoRsp.class, maps);
            }

            @Override
            public void onPostExecute(DeveloperBaseInfoRsp rsp) {
                // Runs on the main thread, so the callback may touch views. It receives whatever
                // the background call returned.
                callback.onResult(rsp);
            }
        };
        // 使用网络线程池执行任务
        asyncTask.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), subReqMap);
    }

}
