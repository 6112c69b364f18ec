/*
 * Uploads one file in two steps. It first asks a gateway for an auth code, then POSTs the file
 * with that code to serverUrl as a multipart form and parses the JSON reply. uploadFile and
 * uploadOverseasFile follow the same path and differ only in how the gateway request is built: a
 * string map, or an UploadOverseasFileReq. Both run the network work on the NETWORK executor. In
 * onPostExecute they delete the camera cache and hand the callback the remote URL, or null on any
 * failure.
 */
package com.huawei.allianceapp;

import android.os.AsyncTask;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.allianceapp.beans.http.InnerUploadReq;
import com.huawei.allianceapp.beans.http.UploadFileReq;
import com.huawei.allianceapp.beans.http.UploadFileRsp;
import com.huawei.allianceapp.beans.http.UploadOverseasFileReq;
import com.huawei.allianceapp.beans.metadata.InnerUploadRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.MultipartBody;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.allianceapp.features.settings.manager.CleanAppDataManager;

/**
 * Uploads files to the file server.
 */
public class FileUploader {
    /**
     * Target URL of the POST in upload; set once by a constructor.
     */
    public String serverUrl;

    /**
     * The no-argument constructor takes the server URL from AppConfig.
     */
    public FileUploader() {
        this.serverUrl = AppConfig.getUploadServerUrl();
    }

    public FileUploader(String uploadServerUrl) {
        this.serverUrl = uploadServerUrl;
    }

    /**
     * fileCount is fixed at 1 because upload sends exactly one "file" part.
     */
    public final UploadFileReq buildUploadRequest(String authCode, File file) {
        UploadFileReq req = new UploadFileReq();
        req.setAuthCode(authCode);
        req.setFile(file);
        req.setFileCount(1);
        return req;
    }

    /**
     * Expects {"result":{"resultCode":...}}. Any code other than "0" throws ServiceException
     * carrying result.CException.errorCode. On success it deserializes the value stored under the
     * key equal to the class's simple name, e.g. "UploadFileRsp" for UploadFileRsp.class. A
     * missing key or invalid JSON becomes a ServiceException with the parser's message.
     */
    public final <T> T parseResponse(String response, Class<T> clazz) throws ServiceException {
        JSONObject json;
        try {
            json = new JSONObject(response);
            JSONObject rspJson = json.getJSONObject("result");
            String resCode = rspJson.getString("resultCode");
            if (!"0".equals(resCode)) {
                JSONObject exceptionJson = rspJson.getJSONObject("CException");
                int errorCode = exceptionJson.getInt("errorCode");
                throw new ServiceException("FileServer Exception, errorCode:" + errorCode);
            }
            return JsonUtils.fromJson(rspJson.getString(clazz.getSimpleName()), clazz);
        } catch (JSONException ex) {
            throw new ServiceException("Parse response failed, " + ex.getMessage());
        }
    }

    /**
     * Builds an HTTP client with the app's SSL and hostname verification. It sends the form fields
     * authCode, fileCount and file, where the file part is named after the file and typed by
     * mediaType. The call runs synchronously, so it must be made off the main thread. IOException
     * becomes a ServiceException without a message, and ServiceException from parseResponse passes
     * through.
     */
    public UploadFileRsp upload(UploadFileReq req, String mediaType) throws ServiceException {
        try {
            MediaType media = MediaType.parse(mediaType);
            RequestBody fileBody = RequestBodyProviders.create(media, req.getFile());
            HttpClient.Builder builder = new HttpClient.Builder();
            AllianceRetrofit.setSSlAndHostNameVerifier(AllianceApplication.getInstance(), builder);
            HttpClient client = builder.build();
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("authCode", req.getAuthCode())
                    .addFormDataPart("fileCount", String.valueOf(req.getFileCount()))
                    .addFormDataPart("file", req.getFile().getName(), fileBody).build();
            ResponseBody body = client
                    .newSubmit(client.newRequest().url(serverUrl).method("POST").requestBody(multipartBody).build())
                    .execute().getBody();
            // The whole response body is decoded as UTF-8 before JSON parsing.
            String response = new String(body.bytes(), StandardCharsets.UTF_8);
            return parseResponse(response, UploadFileRsp.class);
        } catch (IOException e) {
            throw new ServiceException();
        }
    }

    /**
     * uploadFile
     *
     * @param request  InnerUploadReq
     * @param callback callback
     */
    public void uploadFile(final InnerUploadReq request, final UploadCallback callback) {
        // A null request returns at once without calling the callback.
        if (request == null) {
            return;
        }

        new AsyncTask<InnerUploadReq, Void, InnerUploadRsp>() {
            @Override
            public InnerUploadRsp doInBackground(InnerUploadReq... params) {
                try {
                    InnerUploadReq upReq = params[0];
                    // The gateway request carries only the file type, as a string, and the file
                    // postfix.
                    Map<String, String> req = new HashMap<>(2);
                    req.put("fileType", String.valueOf(upReq.getFileType()));
                    req.put("filePostfix", upReq.getFilePostfix());
                    Map<String, Object> param = new HashMap<>(2);
                    param.put("req", req);
                    // The gateway's reply must contain "authCode"; without it getString throws
                    // JSONException and the task yields null.
                    JSONObject json = OpenGwHandler.callGatewayWithMap(upReq.getContext(),
                            "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile", param);
                    UploadFileReq uploadRequest = createUploadRequest(FileUploader.this, json.getString("authCode"),
                            upReq.getFile());
                    UploadFileRsp uploadResponse = upload(uploadRequest, upReq.getMediaType());
                    String fileRemoteUrl = null;
                    // Only the success flag "1" yields a URL, taken from the first file-info
                    // entry. Any other flag still returns a response object, whose URL is null.
                    if ("1".equals(uploadResponse.getIfSuccess())) {
                        fileRemoteUrl = uploadResponse.getFileInfoList().get(0).getFileDestUlr();
                    }
                    return new InnerUploadRsp(fileRemoteUrl);
                } catch (JSONException | ServiceException | AllianceAppException e) {
                    AppLog.logDebug("FileServerRpcProcessor", "uploadFile upload file failed" + e);
                }
                return null;
            }

            @Override
            public void onPostExecute(InnerUploadRsp result) {
                // The camera cache is deleted before the callback, whether the upload succeeded or
                // not.
                CleanAppDataManager.deleteCacheFile(request.getContext(), "allianceAppCameraCache");
                String url = result == null ? null : result.getFileRemoteUrl();
                callback.onResult(url);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), request);
    }

    /**
     * UploadFile To OverseasFileServer
     *
     * @param request request
     * @param callback callback
     */
    public void uploadOverseasFile(final InnerUploadReq request, final UploadCallback callback) {
        new AsyncTask<InnerUploadReq, Void, InnerUploadRsp>() {
            @Override
            public InnerUploadRsp doInBackground(InnerUploadReq... params) {
                try {
                    InnerUploadReq upReq = params[0];
                    // Same flow as uploadFile, but the gateway request is a typed
                    // UploadOverseasFileReq object instead of a string map.
                    UploadOverseasFileReq req = new UploadOverseasFileReq();
                    req.setFilePostfix(upReq.getFilePostfix());
                    req.setFileType(upReq.getFileType());
                    Map<String, Object> param = new HashMap<>(2);
                    param.put("req", req);
                    JSONObject json = OpenGwHandler.callGatewayWithMap(upReq.getContext(),
                            "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile", param);
                    UploadFileReq uploadRequest = createUploadRequest(FileUploader.this, json.getString("authCode"),
                            upReq.getFile());
                    UploadFileRsp uploadResponse = upload(uploadRequest, upReq.getMediaType());
                    String fileRemoteUrl = null;
                    if ("1".equals(uploadResponse.getIfSuccess())) {
                        fileRemoteUrl = uploadResponse.getFileInfoList().get(0).getFileDestUlr();
                    }
                    return new InnerUploadRsp(fileRemoteUrl);
                } catch (JSONException | ServiceException | AllianceAppException e) {
                    AppLog.logDebug("FileServerRpcProcessor", "uploadFile upload file failed" + e);
                }
                return null;
            }

            @Override
            public void onPostExecute(InnerUploadRsp result) {
                // The same cleanup then callback order as uploadFile: the cache is removed and the
                // callback gets the URL or null.
                CleanAppDataManager.deleteCacheFile(request.getContext(), "allianceAppCameraCache");
                String url = result == null ? null : result.getFileRemoteUrl();
                callback.onResult(url);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), request);
    }

    /**
     * Static helper the anonymous tasks use to build the request through the given uploader's
     * buildUploadRequest.
     */
    public static UploadFileReq createUploadRequest(FileUploader uploader, String authCode, File f) {
        return uploader.buildUploadRequest(authCode, f);
    }

    /**
     * upload Callback
     */
    public static abstract class UploadCallback {
        /**
         * on result
         *
         * @param fileRemoteUrl fileRemoteUrl
         */
        public abstract void onResult(String fileRemoteUrl);
    }
}
