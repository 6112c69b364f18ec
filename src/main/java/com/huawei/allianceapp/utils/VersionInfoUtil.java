/*
 * Runs app-version network calls off the main thread and hands each outcome to a Callback. Every
 * method builds an AsyncTask on the NETWORK executor. Its doInBackground calls AgcHandler and
 * returns null when that throws IOException or AllianceAppException. Its onPostExecute maps null
 * or an unaccepted response to onError(-1) and anything else to onSuccess. Cancel and urge fill
 * the same request bean from the app, product, release and serial values, and differ only in the
 * AgcHandler call and in how strictly they check the result.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.beans.http.VersionInfoCancelAndUrgeRsp;
import com.huawei.allianceapp.beans.metadata.AppInfoResponseBean;
import com.huawei.allianceapp.beans.metadata.AppParentType;
import com.huawei.allianceapp.beans.metadata.VersionAuditResponseBean;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class VersionInfoUtil {
    private static final String TAG = "VersionInfoUtil";

    /**
     * queryAppInfo
     *
     * @param context Activity context
     * @param appId app ID
     * @param versionId app version ID
     * @param callback callback
     */
    public static void queryAppInfo(Context context, String appId, long versionId, Callback<AppInfoResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, AppInfoResponseBean>() {
            @Override
            public AppInfoResponseBean doInBackground(Map<String, Object>... params) {
                try {
                    // The version ID is sent as its decimal string, e.g. 1234L becomes "1234".
                    return AgcHandler.getAppInfo(context, appId, String.valueOf(versionId));
                } catch (IOException | AllianceAppException exception) {
                    AlianceAppLog.logDebug(TAG, "getAppTypeListAndDetail failed");
                }
                return null;
            }

            @Override
            public void onPostExecute(AppInfoResponseBean result) {
                // Success needs a body, a ret block and ret code 0. Any other code, e.g. 1,
                // becomes onError(-1), so the server's own code is not passed on.
                if (result == null || result.getRet() == null || result.getRet().getCode() != 0) {
                    // AsyncTask runs onPostExecute on the main thread, so every callback here
                    // arrives on the UI thread.
                    callback.onError(-1);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * queryAppParentTypes
     *
     * @param context Activity context
     * @param appId app ID
     * @param callback callback
     */
    public static void queryAppParentTypes(Context context, String appId, Callback<List<AppParentType>> callback) {
        new AsyncTask<Map<String, Object>, Void, List<AppParentType>>() {
            @Override
            public List<AppParentType> doInBackground(Map<String, Object>... params) {
                try {
                    String lang = TeamInfoHandler.isCnSite(context) ? "en_US" : "zh_CN";
                    return AgcHandler.getAppParentTypes(context, appId, lang);
                } catch (IOException | AllianceAppException exception) {
                    AlianceAppLog.logDebug(TAG, "getAppTypeListAndDetail failed");
                }
                return null;
            }

            @Override
            public void onPostExecute(List<AppParentType> result) {
                // Only a null list counts as failure; an empty list still goes to onSuccess.
                if (result == null) {
                    callback.onError(-1);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * cancelVersionAudit
     *
     * @param context Activity context
     * @param appId app ID
     * @param prodType app product type
     * @param callback callback
     */
    public static void cancelVersionAudit(Context context, long appId, int prodType, int releaseType,
        String srvSerialNo, String teamID, Callback<VersionAuditResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, VersionAuditResponseBean>() {
            @Override
            public VersionAuditResponseBean doInBackground(Map<String, Object>... params) {
                try {
                    // urgeVersionAudit builds the same bean with the same fields; only the
                    // AgcHandler call differs.
                    VersionInfoCancelAndUrgeRsp versionInfoCancelAndUrgeRsp = new VersionInfoCancelAndUrgeRsp();
                    versionInfoCancelAndUrgeRsp.setAppID(appId);
                    versionInfoCancelAndUrgeRsp.setProdType(prodType);
                    versionInfoCancelAndUrgeRsp.setReleaseType(releaseType);
                    versionInfoCancelAndUrgeRsp.setSrvSerialNo(srvSerialNo);
                    // The mapped code is attached only when it is positive, so a product type that
                    // maps to zero or less is sent without a service item.
                    int serviceItem = AgcUtil.mapTypeCode(prodType);
                    if (serviceItem > 0) {
                        versionInfoCancelAndUrgeRsp.setServiceItem(serviceItem);
                    }
                    // The team ID is passed next to the bean rather than set inside it.
                    return AgcHandler.cancelVersionAudit(context, teamID, versionInfoCancelAndUrgeRsp);
                } catch (IOException | AllianceAppException exception) {
                    AlianceAppLog.logDebug(TAG, "getAppTypeListAndDetail failed");
                }
                return null;
            }

            @Override
            public void onPostExecute(VersionAuditResponseBean result) {
                // Unlike queryAppInfo, the ret code is not checked here, so a response with a
                // non-zero code still reaches onSuccess and the caller must inspect it.
                if (result == null || result.getRet() == null) {
                    callback.onError(-1);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * urgeVersionAudit
     *
     * @param context Activity context
     * @param appId app ID
     * @param prodType app product type
     * @param callback callback
     */
    public static void urgeVersionAudit(Context context, long appId, int prodType, int releaseType, String srvSerialNo,
        String teamID, Callback<VersionAuditResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, VersionAuditResponseBean>() {
            @Override
            public VersionAuditResponseBean doInBackground(Map<String, Object>... params) {
                try {
                    VersionInfoCancelAndUrgeRsp versionInfoCancelAndUrgeRsp = new VersionInfoCancelAndUrgeRsp();
                    versionInfoCancelAndUrgeRsp.setAppID(appId);
                    versionInfoCancelAndUrgeRsp.setProdType(prodType);
                    versionInfoCancelAndUrgeRsp.setReleaseType(releaseType);
                    versionInfoCancelAndUrgeRsp.setSrvSerialNo(srvSerialNo);
                    int serviceItem = AgcUtil.mapTypeCode(prodType);
                    if (serviceItem > 0) {
                        versionInfoCancelAndUrgeRsp.setServiceItem(serviceItem);
                    }
                    return AgcHandler.urgeVersionAudit(context, teamID, versionInfoCancelAndUrgeRsp);
                } catch (IOException | AllianceAppException exception) {
                    AlianceAppLog.logDebug(TAG, "getAppTypeListAndDetail failed");
                }
                return null;
            }

            @Override
            public void onPostExecute(VersionAuditResponseBean result) {
                // Only a null result fails here, so a response without a ret block still reaches
                // onSuccess.
                if (result == null) {
                    callback.onError(-1);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }
}
