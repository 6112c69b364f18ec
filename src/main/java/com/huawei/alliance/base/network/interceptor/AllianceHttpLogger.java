/*
 * Logs each HTTP exchange passing through the client's interceptor chain. intercept lets the
 * request proceed first, then reads AllianceRetrofit's buildType: a release build logs only a
 * masked URL at info level, and any other build goes through printHttpLog, which logs URL,
 * headers, request body and response body at verbose level. Reading the response body consumes it,
 * so parseResponsePair copies the bytes into a fresh body and the rebuilt response is what goes
 * back up the chain.
 */
package com.huawei.alliance.base.network.interceptor;

import androidx.core.util.Pair;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.ResponseBodyProviders;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Log Interceptor
 *
 */
public class AllianceHttpLogger extends Interceptor {
    /**
     * Release
     */
    public static final String RELEASE = "release";

    private static final String TAG = AllianceHttpLogger.class.getName();

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8. The result is set only
     * after both steps succeed, so it returns "" when there is no body or when writing or decoding
     * throws.
     */
    public static String getRequestBody(Request request) {
        RequestBody requestBody = request.getBody();
        if (requestBody == null) {
            return "";
        }
        String requestBodyStr = "";
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try {
            requestBody.writeTo(bao);
            requestBodyStr = bao.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            AppLog.logDebug(TAG, "AllianceHttpLogger getRequestBody UnsupportedEncodingException error");
        } catch (IOException e) {
            AppLog.logDebug(TAG, "AllianceHttpLogger getRequestBody io error");
        }
        return requestBodyStr;
    }

    /**
     * Returns the response to pass on, paired with its body as text. A null response or body gives
     * (response, null). Otherwise the bytes are read once, decoded as UTF-8 and wrapped in a new
     * body with the same content type, so the body can still be read later. If reading throws, the
     * original response comes back with a null string.
     */
    public static Pair<Response<ResponseBody>, String> parseResponsePair(Response<ResponseBody> response) {
        if (response == null || response.getBody() == null) {
            return Pair.create(response, null);
        }
        String responseBody = null;
        Response<ResponseBody> newResponse = null;
        try {
            byte[] bodyByte = response.getBody().bytes();
            responseBody = new String(bodyByte, StandardCharsets.UTF_8);
            ResponseBody newResponseBody = ResponseBodyProviders.create(MediaType.parse(response.getBody()
                .getContentType()), bodyByte);
            newResponse = response.createBuilder().body(newResponseBody).build();
        } catch (IOException e) {
            AppLog.logDebugFormat(TAG, "getResponseBody ERROR:", e.getLocalizedMessage());
        }
        return Pair.create(newResponse != null ? newResponse : response, responseBody);
    }

    /**
     * Returns "" for a null or empty map. Each entry becomes "{key:" plus its values, each value
     * followed by '|'. StringUtils.removeTrailingChar is then given that separator before "}"
     * closes the entry. Entries are joined with nothing between them. For values a and b, the
     * buffer holds "a|b|" before that call.
     */
    public static String printHeaders(Map<String, List<String>> headerMap) {
        if (headerMap == null || headerMap.size() <= 0) {
            return "";
        }
        StringBuilder headerBuf = new StringBuilder();
        final char separator = '|';
        for (Map.Entry<String, List<String>> header : headerMap.entrySet()) {
            headerBuf.append("{");
            headerBuf.append(header.getKey());
            headerBuf.append(":");
            for (String headerStr : header.getValue()) {
                headerBuf.append(headerStr).append(separator);
            }
            StringUtils.removeTrailingChar(headerBuf, separator);
            headerBuf.append("}");
        }
        return headerBuf.toString();
    }

    private Response<ResponseBody> printHttpLog(Request request, Response<ResponseBody> response) {
        // Parsed first, because from here on only responsePair.first has a readable body.
        Pair<Response<ResponseBody>, String> responsePair = parseResponsePair(response);
        AppLog.logVerboseFormat(TAG, " =============== AllianceHttpLogger request  start  ,url:%s",
            request.getUrl() + " ===============");
        AppLog.logVerboseFormat(TAG, "HttpClient execute, headers:%s", printHeaders(request.getHeaders()));
        AppLog.logVerboseFormat(TAG, "HttpClient execute, request:%s", getRequestBody(request));
        AppLog.logVerboseFormat(TAG, "HttpClient execute, response:%s", responsePair.second);
        AppLog.logVerboseFormat(TAG, " =============== AllianceHttpLogger request  end  ,url:%s",
            request.getUrl() + " ===============");
        return responsePair.first;
    }

    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response<ResponseBody> proceed = chain.proceed(chain.request());
        // Release builds skip body parsing, log only the masked URL and return the response
        // untouched.
        if (RELEASE.equals(AllianceRetrofit.getInstance().buildType)) {
            AppLog.logInfoFormat(TAG, "execute url: %s", StringUtils.maskUrl(request.getUrl()));
            return proceed;
        }
        return printHttpLog(request, proceed);
    }
}
