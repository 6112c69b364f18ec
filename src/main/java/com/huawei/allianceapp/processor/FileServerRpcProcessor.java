/*
 * Uploads a single file to a file server and reports its remote url. uploadInnerFile and
 * uploadOverseasFile each run their work on the network executor. They ask the open gateway for an
 * authCode, wrap it with the file in an UploadFileReq, and pass that to uploadFile. uploadFile
 * posts a multipart form to baseUrl synchronously and parses the JSON reply through parseResponse.
 * Back on the main thread, they delete the camera cache directory and hand the url, or null, to
 * the CallBack.
 */
package com.huawei.allianceapp.processor;

import android.os.AsyncTask;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.beans.http.InnerUploadReq;
import com.huawei.allianceapp.beans.http.UploadFileReq;
import com.huawei.allianceapp.beans.http.UploadFileRsp;
import com.huawei.allianceapp.beans.http.UploadOverseasFileReq;
import com.huawei.allianceapp.beans.metadata.InnerUploadRsp;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.features.settings.manager.CleanAppDataManager;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.MultipartBody;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes the file upload rpc
 *
 */
public class FileServerRpcProcessor {

    /**
     * Endpoint that every multipart POST in uploadFile goes to; set once by a constructor and not
     * changed afterwards.
     */
    private String baseUrl;
    /**
     * default file server url
     */
    public FileServerRpcProcessor() {
        // The default endpoint comes from AppConstant's file upload url.
        this.baseUrl = AppConstant.getFileUploadUrl();
    }

    /**
     * custom file server url
     *
     * @param baseUrl file server url
     */
    public FileServerRpcProcessor(String baseUrl) {
        // Lets callers aim uploads at another file server; the value is used exactly as given.
        this.baseUrl = baseUrl;
    }

    /**
     * Each request carries exactly one file, so fileCount is fixed at 1; the authCode is the one
     * the gateway returned for this upload.
     */
    private UploadFileReq buildUploadFileReq(String authCode, File file) {
        UploadFileReq uploadFileReq = new UploadFileReq();
        uploadFileReq.setAuthCode(authCode);
        uploadFileReq.setFile(file);
        uploadFileReq.setFileCount(1);
        return uploadFileReq;
    }

    /**
     * Expects a body shaped like {"result":{"resultCode":"0","UploadFileRsp":...}}: the entry is
     * looked up by the simple name of tClass, read as a string and turned into tClass by JsonUtil.
     * Any resultCode other than "0" raises AllianceAppException carrying CException.errorCode. Any
     * JSON shape error, including a missing CException, is rethrown as AllianceAppException with
     * the parser message.
     */
    private <T> T parseResponse(String content, Class<T> tClass) throws AllianceAppException {
        try {
            JSONObject tmpResponseJson = new JSONObject(content);
            JSONObject resultJson = tmpResponseJson.getJSONObject("result");
            if (!"0".equals(resultJson.getString("resultCode"))) {
                JSONObject exceptionJson = resultJson.getJSONObject("CException");
                int errorCode = exceptionJson.getInt("errorCode");
                throw new AllianceAppException("FileServer Exception, errorCode:" + errorCode);
            }
            return JsonUtil.fromJson(resultJson.getString(tClass.getSimpleName()), tClass);
        } catch (JSONException e) {
            throw new AllianceAppException("Parse response failed, " + e.getMessage());
        }
    }

    /**
     * Upload File to FileServer
     *
     * @param uploadFileReq UploadFileReq
     * @param catalogMimeType file type
     * @return UploadFileRsp result from server
     * @throws AllianceAppException exception
     */
    public UploadFileRsp uploadFile(UploadFileReq uploadFileReq, String catalogMimeType)
            throws AllianceAppException {
        try {
            // The content type of the file part comes from catalogMimeType, so the caller decides
            // how the server sees the file.
            RequestBody imageBody = RequestBodyProviders.create(MediaType.parse(catalogMimeType), uploadFileReq.getFile());

            HttpClient.Builder builder = new HttpClient.Builder();
            // The app's SSL and host name verification setup is applied to the builder before
            // build, so this client uses it as well.
            AllianceRetrofit.setSSlAndHostNameVerifier(AllianceApplication.getInstance(), builder);
            HttpClient client = builder.build();

            // Form fields are authCode, fileCount and file, in that order; the file part is sent
            // under the file's own name.
            MultipartBody body =
                new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("authCode", uploadFileReq.getAuthCode())
                    .addFormDataPart("fileCount", String.valueOf(uploadFileReq.getFileCount()))
                    .addFormDataPart("file", uploadFileReq.getFile().getName(), imageBody)
                    .build();

            Request request =
                client.newRequest().url(this.baseUrl).method("POST").requestBody(body).build();

            // execute blocks until the server answers, so uploadFile must not run on the main
            // thread; both upload methods call it from doInBackground.
            Response response = client.newSubmit(request).execute();

            ResponseBody responseBody = (ResponseBody) response.getBody();
            // The whole body is read into memory and decoded as UTF-8 before parsing.
            String responseStr = new String(responseBody.bytes(), StandardCharsets.UTF_8);
            return parseResponse(responseStr, UploadFileRsp.class);
        } catch (IOException e) {
            // Network failures become an AllianceAppException with no message, so callers only
            // need to handle one exception type.
            throw new AllianceAppException();
        }
    }

    /**
     * upload file through the open gateway and return the remote url of the file
     *
     * @param innerUploadReq upload file request
     * @param callBack callback to fill in
     */
    public void uploadInnerFile(InnerUploadReq innerUploadReq, final CallBack callBack) {
        // A null request returns at once, and the callback is not called.
        if (innerUploadReq == null) {
            return;
        }
        new AsyncTask<InnerUploadReq, Void, InnerUploadRsp>() {
            @Override
            protected InnerUploadRsp doInBackground(InnerUploadReq... reqs) {
                try {
                    InnerUploadReq innerUploadReq = reqs[0];
                    // Gateway parameters are sent as plain strings: fileType is turned into text,
                    // and the map is nested under the key "req".
                    Map<String, String> req = new HashMap<>(2);
                    req.put("fileType", String.valueOf(innerUploadReq.getFileType()));
                    req.put("filePostfix", innerUploadReq.getFilePostfix());
                    Map<String, Object> para = new HashMap<>(2);
                    para.put("req", req);

                    // The gateway reply must hold an authCode string; without it getString throws
                    // JSONException, which is logged below and ends in a null result.
                    JSONObject response = OpenGwHandler
                        .callGatewayWithMap(innerUploadReq.getContext(), "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile", para);
                    UploadFileReq uploadFileReq = buildUploadFileReq(response.getString("authCode"), innerUploadReq.getFile());
                    UploadFileRsp uploadFileRsp = uploadFile(uploadFileReq, innerUploadReq.getMediaType());
                    String fileUrl = null;
                    // on success, take the url of the first uploaded file
                    if ("1".equals(uploadFileRsp.getIfSuccess())) {
                        // Only the first entry of the file info list is read, matching the single
                        // file that was sent.
                        fileUrl = uploadFileRsp.getFileInfoList().get(0).getFileDestUlr();
                    }
                    // When ifSuccess is not "1" the response object still exists but its url is
                    // null, so the callback gets null just as it does on an exception.
                    return new InnerUploadRsp(fileUrl);
                } catch (JSONException | AllianceAppException e) {
                    AlianceAppLog.error("FileServerRpcProcessor", "uploadFile upload file failed" + e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(InnerUploadRsp innerUploadRsp) {
                // Runs on the main thread after the upload, whether it worked or not, so the
                // camera cache is cleared in both cases before the callback runs.
                CleanAppDataManager.deleteCacheFile(innerUploadReq.getContext(), "allianceAppCameraCache");
                callBack.onUploadResult(innerUploadRsp == null ? null : innerUploadRsp.getFileRemoteUrl());
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), innerUploadReq);
    }

    /**
     * upload overseas file through the open gateway and return the remote url of the file
     *
     * @param innerUploadReq upload file request
     * @param callBack callback to fill in
     */
    public void uploadOverseasFile(InnerUploadReq innerUploadReq, final CallBack callBack) {
        // Same flow as uploadInnerFile, but the gateway parameters go as an UploadOverseasFileReq
        // bean, with fileType set as-is instead of being turned into a string.
        new AsyncTask<InnerUploadReq, Void, InnerUploadRsp>() {
            @Override
            protected InnerUploadRsp doInBackground(InnerUploadReq... reqs) {
                try {
                    InnerUploadReq innerUploadReq = reqs[0];
                    UploadOverseasFileReq req = new UploadOverseasFileReq();
                    req.setFilePostfix(innerUploadReq.getFilePostfix());
                    req.setFileType(innerUploadReq.getFileType());
                    Map<String, Object> para = new HashMap<>(2);
                    para.put("req", req);

                    // The same gateway operation used by uploadInnerFile supplies the authCode
                    // here.
                    JSONObject response = OpenGwHandler
                        .callGatewayWithMap(innerUploadReq.getContext(), "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile", para);
                    UploadFileReq uploadFileReq = buildUploadFileReq(response.getString("authCode"), innerUploadReq.getFile());
                    UploadFileRsp uploadFileRsp = uploadFile(uploadFileReq, innerUploadReq.getMediaType());
                    String fileUrl = null;
                    // on success, take the url of the first uploaded file
                    if ("1".equals(uploadFileRsp.getIfSuccess())) {
                        fileUrl = uploadFileRsp.getFileInfoList().get(0).getFileDestUlr();
                    }
                    // A null url here means the server reported an ifSuccess other than "1".
                    return new InnerUploadRsp(fileUrl);
                } catch (JSONException | AllianceAppException e) {
                    AlianceAppLog.error("FileServerRpcProcessor", "uploadFile upload file failed" + e);
                }
                // Null is returned on any caught failure; onPostExecute turns it into a null url
                // for the callback.
                return null;
            }

            @Override
            protected void onPostExecute(InnerUploadRsp innerUploadRsp) {
                // Cache cleanup happens on both success and failure, before the callback is
                // invoked.
                CleanAppDataManager.deleteCacheFile(innerUploadReq.getContext(), "allianceAppCameraCache");
                callBack.onUploadResult(innerUploadRsp == null ? null : innerUploadRsp.getFileRemoteUrl());
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), innerUploadReq);
    }

    /**
     * upload result callback
     */
    public abstract static class CallBack {
        /**
         * get upload url
         *
         * @param url remote url of the uploaded file, or null on failure
         */
        public abstract void onUploadResult(String url);
    }
}
