/*
 * Wraps four AllianceApi calls, each in its own anonymous AsyncTask whose doInBackground turns
 * IOException or NetworkException into a null result that onPostExecute reports as failure. What
 * counts as success differs: getAppInfo also needs a ret with code 0, getVersionAudit needs a
 * non-null ret, and getAppTypeList and getVersionAuditAlt accept any non-null result. The two
 * version methods build the same VersionInfoCancelAndUrgeRsp request and differ only in whether
 * they call cancelVersion or urgeVersion.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.allianceapp.beans.http.VersionInfoCancelAndUrgeRsp;
import com.huawei.allianceapp.beans.metadata.AppInfoResponseBean;
import com.huawei.allianceapp.beans.metadata.AppParentType;
import com.huawei.allianceapp.beans.metadata.VersionAuditResponseBean;
import com.huawei.allianceapp.utils.AgcUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Each method calls AllianceApi on the NETWORK pool and answers on the main thread. callback must
 * be non-null, and every failure becomes onFailure(-1) (onError(-1) for the audits).
 */
public class VersionInfoUtil {
    /**
     * appIdParam is sent as its decimal string, so 1234 goes out as "1234".
     */
    public static void getAppInfo(Context context, String serialNumber, long appIdParam, ResultCallback4<AppInfoResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, AppInfoResponseBean>() {
            @Override
            public AppInfoResponseBean doInBackground(Map<String, Object>... maps) {
                try {
                    return AllianceApi.queryAppInfo(context, serialNumber, String.valueOf(appIdParam));
                } catch (IOException | NetworkException exception) {
                    AppLog.logDebug("VersionInfoUtil", "getAppTypeListAndDetail failed");
                    return null;
                }
            }

            @Override
            public void onPostExecute(AppInfoResponseBean appInfoResponseBean) {
                // Success needs a body, a ret and a ret code of 0; a ret code of 3, for example,
                // still gives onFailure(-1), and the server's code is not passed to the callback.
                if (appInfoResponseBean == null || appInfoResponseBean.getRet() == null || appInfoResponseBean.getRet().getCode() != 0) {
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(appInfoResponseBean);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    public static void getAppTypeList(Context context, String serialNumber, ResultCallback4<List<AppParentType>> callback) {
        new AsyncTask<Map<String, Object>, Void, List<AppParentType>>() {
            @Override
            public List<AppParentType> doInBackground(Map<String, Object>... maps) {
                try {
                    // The language tag comes from AccountUtils.isSiteIdStale: true sends en_US,
                    // false sends zh_CN.
                    return AllianceApi.queryAppParentTypes(context, serialNumber,
                            AccountUtils.isSiteIdStale(context) ? "en_US" : "zh_CN");
                } catch (IOException | NetworkException exception) {
                    AppLog.logDebug("VersionInfoUtil", "getAppTypeListAndDetail failed");
                    return null;
                }
            }

            @Override
            public void onPostExecute(List<AppParentType> appParentTypes) {
                // Only null means failure; an empty list still goes to onSuccess.
                if (appParentTypes == null) {
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(appParentTypes);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    /**
     * Sends a cancel request through AllianceApi.cancelVersion, with reason passed beside the
     * request object rather than inside it.
     */
    public static void getVersionAudit(final Context context, final long appId, final int prodType,
                                       final int releaseType, final String srvSerialNo, final String reason,
                                       final ResultCallback4<VersionAuditResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, VersionAuditResponseBean>()
        {
            @Override
            public VersionAuditResponseBean doInBackground(Map<String, Object>[] maps) {
                try {
                    // The request bean is built inside doInBackground, so its setup also runs off
                    // the main thread.
                    final VersionInfoCancelAndUrgeRsp infoCancelAndUrgeRsp = new VersionInfoCancelAndUrgeRsp();
                    infoCancelAndUrgeRsp.setAppID(appId);
                    infoCancelAndUrgeRsp.setProdType(prodType);
                    infoCancelAndUrgeRsp.setReleaseType(releaseType);
                    infoCancelAndUrgeRsp.setSrvSerialNo(srvSerialNo);
                    // The service item is set only for a positive mapped code; for 0 or a negative
                    // code the bean's service item is never set.
                    int serviceItem = AgcUtil.mapTypeCode(prodType);
                    if (serviceItem > 0) {
                        infoCancelAndUrgeRsp.setServiceItem(serviceItem);
                    }

                    return AllianceApi.cancelVersion(context, reason, infoCancelAndUrgeRsp);
                } catch (IOException | NetworkException exception) {
                    AppLog.logDebug("VersionInfoUtil", "getAppTypeListAndDetail failed");
                    return null;
                }
            }

            @Override
            public void onPostExecute(VersionAuditResponseBean versionAuditResponseBean) {
                // Unlike getAppInfo, the ret code is not checked, so a response with any code
                // reaches onSuccess as long as ret is present.
                if (versionAuditResponseBean == null || versionAuditResponseBean.getRet() == null) {
                    callback.onError(-1);
                } else {
                    callback.onSuccess(versionAuditResponseBean);
                }
            }
        }
                .executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

    /**
     * Urges a version via urgeVersion. Only a null body is an error here, so a response with a
     * null ret still reaches onSuccess.
     */
    public static void getVersionAuditAlt(final Context context, final long appId, final int prodType,
                                          final int releaseType, final String srvSerialNo, final String reason,
                                          final ResultCallback4<VersionAuditResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, VersionAuditResponseBean>()
        {
            @Override
            public VersionAuditResponseBean doInBackground(Map<String, Object>... maps) {
                try {
                    VersionInfoCancelAndUrgeRsp infoCancelAndUrgeRsp = new VersionInfoCancelAndUrgeRsp();
                    infoCancelAndUrgeRsp.setAppID(appId);
                    infoCancelAndUrgeRsp.setProdType(prodType);
                    infoCancelAndUrgeRsp.setReleaseType(releaseType);
                    infoCancelAndUrgeRsp.setSrvSerialNo(srvSerialNo);
                    // Same request shape as getVersionAudit, including the service item that is
                    // set only when positive.
                    int serviceItem = AgcUtil.mapTypeCode(prodType);
                    if (serviceItem > 0) {
                        infoCancelAndUrgeRsp.setServiceItem(serviceItem);
                    }

                    return AllianceApi.urgeVersion(context, reason, infoCancelAndUrgeRsp);
                } catch (IOException | NetworkException exception) {
                    AppLog.logDebug("VersionInfoUtil", "getAppTypeListAndDetail failed");
                    return null;
                }
            }

            @Override
            public void onPostExecute(VersionAuditResponseBean versionAuditResponseBean) {
                if (versionAuditResponseBean == null) {
                    callback.onError(-1);
                } else {
                    callback.onSuccess(versionAuditResponseBean);
                }
            }
        }
                .executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ThreadPoolType.NETWORK));
    }

}
