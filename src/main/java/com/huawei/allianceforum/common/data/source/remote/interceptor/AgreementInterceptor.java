/*
 * Reads each response body and posts a stop-agreement event when the body's status code matches
 * one of four fixed codes. intercept forwards the request, then skips everything if the response
 * declares identity Content-Encoding. Otherwise ResponseUtils.readResponseBody reads the body into
 * a string and rebuilds the response. shouldStopAgreement parses that string as a ResponseResult.
 * On a match, an Intent is posted on LiveDataBus under "stop_agreement_action". The rebuilt
 * response is returned whether or not the event fired.
 */
package com.huawei.allianceforum.common.data.source.remote.interceptor;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.huawei.allianceapp.business.common.eventbus.LiveDataBus;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts a stop agreement event when a response carries one of the agreement status codes.
 *
 */
public class AgreementInterceptor extends Interceptor {
    /**
     * 链接是否为identity
     *
     * @param response 链路响应
     * @return true 链接为identity identity
     */
    public final boolean isContentEncodingIdentity(Response<ResponseBody> response) {
        if (response == null) {
            return false;
        }
        // A response without a header map is treated as not identity, so its body is read.
        Map<String, List<String>> headers = response.getHeaders();
        if (headers == null) {
            return false;
        }
        // Only the exact key "Content-Encoding" and only its first value are checked; the value
        // comparison ignores case. Map.getOrDefault needs API 24, which is why intercept carries
        // @RequiresApi(N).
        List<String> contentEncoding = headers.getOrDefault("Content-Encoding", new ArrayList<>());
        return !contentEncoding.isEmpty() && contentEncoding.get(0).equalsIgnoreCase("identity");
    }

    public boolean shouldStopAgreement(String bodyString) {
        try {
            // A null or empty body string makes Gson return null, which yields false below;
            // malformed JSON throws and is caught.
            ResponseResult dataResponseResult = new Gson().fromJson(bodyString, ResponseResult.class);
            if (dataResponseResult == null) {
                return false;
            }
            return dataResponseResult.getStatusCode() == 92211086
                    || dataResponseResult.getStatusCode() == 92211106
                    || dataResponseResult.getStatusCode() == 92211116
                    || dataResponseResult.getStatusCode() == 92220001;
        } catch (Exception e) {
            // Any parse failure is logged and treated as no match, so a bad body never stops the
            // response.
            AllianceAppForumLog.logError("AgreementInterceptor handle error");
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @NonNull
    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        Response<ResponseBody> proceed = chain.proceed(chain.request());
        if (isContentEncodingIdentity(proceed)) {
            return proceed;
        }
        // The body stream is consumed here, which is why the rebuilt response from the pair is
        // returned at the end instead of proceed.
        Pair<Response<ResponseBody>, String> pair = ResponseUtils.readResponseBody(proceed);
        Response<ResponseBody> newResponse = pair.first;
        String bodyString = pair.second;

        if (shouldStopAgreement(bodyString)) {
            Intent intent = new Intent("stop_agreement_action");
            LiveDataBus.getInstance().postEvent("stop_agreement_action", intent);
        }
        return newResponse;
    }
}
