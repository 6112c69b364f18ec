/*
 * Converts the HTTP client's results into the app's Response type. Successful responses with a
 * body carry data, code and headers, while failed ones carry the error-body text in exception.
 * Thrown errors and execute failures become a Response with httpCode -1 and the throwable's
 * message. The three public responseProcess overloads cover a received response, a Throwable and a
 * synchronous Submit, and all of them lead into getResponse or handleResponse.
 */
package com.huawei.alliance.base.network.entity;

import android.util.ArrayMap;

import com.huawei.allianceapp.AppLog;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * Http respone process.
 *
 */
public class HttpResponseProcess {
    private static final String TAG = HttpResponseProcess.class.getName();

    /**
     * A successful response whose body is null is reported error-style: exception "body is empty",
     * the real HTTP code, the headers, and no data.
     */
    private static <T> Response<T> getResponse(com.huawei.hms.network.httpclient.Response<T> originResponse) {
        Map<String, List<String>> mapHeadFields = originResponse.getHeaders();
        if (originResponse.isSuccessful()) {
            if(Objects.isNull(originResponse.getBody()))
                return handleResponse("body is empty",originResponse.getCode(),mapHeadFields);
            T t = originResponse.getBody();
            Response<T> tResponse = new Response<>();
            tResponse.setHeaderFields(mapHeadFields);
            tResponse.setHttpCode(originResponse.getCode());
            tResponse.setData(t);
            return tResponse;
        }
        else {
            return handleError(originResponse);
        }
    }

    /**
     * The error body is read fully and decoded as UTF-8; for example, a 404 with body {"msg":"x"}
     * yields httpCode 404 and exception {"msg":"x"}. If reading fails, the headers are dropped and
     * a fixed message is used. With no error body, the HTTP code is replaced by -1.
     */
    private static <T>  Response<T> handleError(com.huawei.hms.network.httpclient.Response<T> originResponse){
        if(Objects.nonNull(originResponse.getErrorBody())){
            try {
                byte[] resBytes = originResponse.getErrorBody().bytes();
                String text = new String(resBytes,StandardCharsets.UTF_8);
                Map<String, List<String>> mapHeadFields = originResponse.getHeaders();
                return handleResponse(text,originResponse.getCode(),mapHeadFields);
            }catch (IOException e){
                return  handleResponse("http is error",originResponse.getCode(),new ArrayMap<>());
            }
        }else {
            Response<T> tResponse = new Response<>();
            tResponse.setException("body is empty");
            tResponse.setHttpCode(-1);
            return tResponse;
        }
    }

    /**
     * Shared builder for every error-style result; it never sets data, so getData returns null for
     * these responses.
     */
    private static <T> Response<T> handleResponse(String text, int httpCode, Map<String, List<String>> mapHeadFields){
        Response<T> tResponse = new Response<>();
        tResponse.setException(text);
        tResponse.setHttpCode(httpCode);
        tResponse.setHeaderFields(mapHeadFields);
        return  tResponse;
    }
    public static <T> Response<T> responseProcess(com.huawei.hms.network.httpclient.Response<T> response) {
        return  getResponse(response);
    }

    /**
     * Response error.
     */
    public static<T> Response<T> responseProcess(Throwable throwable) {

        // Every branch builds the same Response (the message, -1, empty headers) and differs only
        // in the logged warning, so callers cannot see the exception type. A throwable with no
        // message leaves exception null.
        if (throwable instanceof SSLHandshakeException) {
            AppLog.logWarning(TAG, "http execute encounter SSLHandshakeException");
            return handleResponse(throwable.getMessage(),-1,new ArrayMap<>());
        } else if (throwable instanceof SocketTimeoutException) {
            AppLog.logWarning(TAG, "http execute encounter SocketTimeoutException");
            return handleResponse(throwable.getMessage(),-1,new ArrayMap<>());
        } else if (throwable instanceof JSONException) {
            AppLog.logWarning(TAG, "http execute encounter JSONException");
            return handleResponse(throwable.getMessage(),-1,new ArrayMap<>());
        } else if (throwable instanceof UnknownHostException) {
            AppLog.logWarning(TAG, "http execute encounter UnknownHostException");
            return handleResponse(throwable.getMessage(),-1,new ArrayMap<>());
        } else {
            AppLog.logWarning(TAG, "http execute encounter UnknownException");
            return handleResponse(throwable.getMessage(),-1,new ArrayMap<>());
        }
    }

    /**
     * Runs the request on the calling thread. An IOException from execute becomes httpCode -1 with
     * its message and empty headers.
     */
    public static <T> Response<T> responseProcess(Submit<T> submit) {
        try {
            com.huawei.hms.network.httpclient.Response<T> originResponse = submit.execute();
            return getResponse(originResponse);
        } catch (IOException ioException) {
            return handleResponse(ioException.getMessage(),-1,new ArrayMap<>());
        }
    }

}
