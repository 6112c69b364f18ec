/*
 * Fetches bank reference data (banks, provinces, cities, branches) and submits or checks pay
 * verification through a gateway, with each request run on the network executor. Every public
 * network method builds a request bean, wraps it under the key "req", and puts that map beside a
 * service name in an item map. An AsyncTask hands the item to execute, which forwards it to
 * sendRequest; sendRequest reads those two keys and calls OpenGwHandler. onPostExecute then pushes
 * the result into a spinner, a bottom selector dialog or a callback. Branch loading fills the
 * static branchNumberMap that getBranchNumber reads, so a branch name resolves to a number only
 * after loadBranchBankList has succeeded for it.
 */
package com.huawei.allianceapp.identityverify.model;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.GetBankCityListReq;
import com.huawei.allianceapp.identityverify.bean.GetBankCityListRsp;
import com.huawei.allianceapp.identityverify.bean.GetBankListReq;
import com.huawei.allianceapp.identityverify.bean.GetBankListRsp;
import com.huawei.allianceapp.identityverify.bean.GetBankProvinceListReq;
import com.huawei.allianceapp.identityverify.bean.GetBankProvinceListRsp;
import com.huawei.allianceapp.identityverify.bean.GetBranchBankListReq;
import com.huawei.allianceapp.identityverify.bean.GetBranchBankListRsp;
import com.huawei.allianceapp.identityverify.bean.GetLastestPayVerifyBankRsp;
import com.huawei.allianceapp.identityverify.bean.SubmitPayVerifyReq;
import com.huawei.allianceapp.identityverify.bean.SubmitPayVerifyRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyPayVerifyReq;
import com.huawei.allianceapp.identityverify.bean.VerifyPayVerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.Bank;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BankInfoAdapterModel {
    /**
     * Maps branch name to branch number. It is shared by all callers, filled only by
     * loadBranchBankList and never cleared here, so entries from earlier loads stay. A repeated
     * branch name keeps the number from the last put.
     */
    public static Map<String, String> branchNumberMap = new HashMap<>();
    /**
     * Bank type sent with every loadBankList request.
     */
    public static final Integer defaultBankType = 0;

    public static Map getBranchNumberMap() {
        return branchNumberMap;
    }

    /**
     * Shows the cities a bank has in one province. A null response returns at once, leaving the
     * dialog unchanged and the listener uncalled. listener may be null; it fires only after the
     * cities have been shown.
     */
    static public void loadCityList(String bankName, String provinceName, final BottomSelectorDialog dialog,
                                     final ResultCallback4 listener) {
        GetBankCityListReq req = new GetBankCityListReq();
        req.setBankName(bankName);
        req.setProvinceName(provinceName);
        req.setCountryAlpha2Code("CN");
        // sendRequest reads exactly two keys: "serviceName" and "reqParams". This inner map
        // carries the request bean under "req".
        Map<String, Object> reqParamMap = new HashMap<String, Object>(1);
        reqParamMap.put("req", req);

        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getBankCityList");
        item.put("reqParams", reqParamMap);

        // doInBackground runs on the network executor, and onPostExecute runs on the main thread,
        // so touching views is done only in onPostExecute.
        new AsyncTask<Map<String, Object>, Void, GetBankCityListRsp>() {
            @Override
            protected GetBankCityListRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(GetBankCityListRsp.class, param);
            }

            @Override
            protected void onPostExecute(GetBankCityListRsp rsp) {
                if (rsp == null) {
                    return;
                }
                List<City> cityList = rsp.getCityList();
                dialog.getSelector().showCities(cityList);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);
    }

    /**
     * callback must not be null, because every outcome calls it. A null response gives
     * onFailure(null). A response without a list gives onFailure with its error code. Otherwise
     * the bank names fill the spinner in server order, and then onSuccess runs.
     */
    static public void loadBankList(final Context context, final DropdownSpinner spinner,
                                     final ResultCallback4 callback) {
        GetBankListReq req = new GetBankListReq();
        req.setCountryAlpha2Code("CN");
        req.setBankType(defaultBankType);
        Map<String, Object> reqParamMap = new HashMap<String, Object>(1);
        reqParamMap.put("req", req);

        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getBankList");
        item.put("reqParams", reqParamMap);

        new AsyncTask<Map<String, Object>, Void, GetBankListRsp>() {
            @SuppressWarnings("unchecked")
            @Override
            protected GetBankListRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(GetBankListRsp.class, param);
            }

            @Override
            protected void onPostExecute(GetBankListRsp rsp) {
                if (null == rsp) {
                    callback.onFailure(null);
                } else if (null == rsp.getBankList()) {
                    callback.onFailure(rsp.getErrorCode());
                } else {
                    List<String> bankName = new LinkedList<>();
                    for (Bank bank : rsp.getBankList()) {
                        bankName.add(bank.getBankName());
                    }
                    // The spinner receives the same name list that backs the adapter.
                    spinner.setAdapter(new ArrayAdapter<>(context, R.layout.location_spinner, bankName), bankName);
                    callback.onSuccess();
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);
    }

    /**
     * Has no callback. The dialog is updated only when both the response and its province list are
     * non-null; otherwise the call has no visible effect. The selector gets the Province objects
     * themselves, not the collected short names.
     */
    public static void loadProvinceList(String bankName, final BottomSelectorDialog dialogSelector) {
        GetBankProvinceListReq req = new GetBankProvinceListReq();
        req.setBankName(bankName);
        req.setCountryAlpha2Code("CN");
        Map<String, Object> reqParamMap = new HashMap<String, Object>(1);
        reqParamMap.put("req", req);

        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getBankProvinceList");
        item.put("reqParams", reqParamMap);

        new AsyncTask<Map<String, Object>, Void, GetBankProvinceListRsp>() {
            @Override
            protected GetBankProvinceListRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(GetBankProvinceListRsp.class, param);
            }

            @Override
            protected void onPostExecute(GetBankProvinceListRsp rsp) {
                if (null != rsp && null != rsp.getProvinceList()) {
                    List<String> provinceNames = new LinkedList<>();
                    List<Province> provinceList = rsp.getProvinceList();
                    for (Province province: rsp.getProvinceList()) {
                        provinceNames.add(province.getShortNameCn());
                    }
                    dialogSelector.getSelector().showProvinces(provinceList);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);
    }


    /**
     * Loads the branches of a bank in one city and province into the spinner. It also records each
     * branch's number in branchNumberMap.
     */
    public static void loadBranchBankList(String bankName, String provinceName, String cityName,
                                           final DropdownSpinner spinner, final ResultCallback4 listener) {
        GetBranchBankListReq req = new GetBranchBankListReq();
        req.setBankName(bankName);
        req.setCityName(cityName);
        req.setProvinceName(provinceName);
        req.setCountryAlpha2Code("CN");

        Map<String, Object> reqParamMap = new HashMap<>(1);
        reqParamMap.put("req", req);

        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getBranchList");
        item.put("reqParams", reqParamMap);

        new AsyncTask<Map<String, Object>, Void, GetBranchBankListRsp>() {
            @Override
            protected GetBranchBankListRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(GetBranchBankListRsp.class, param);
            }

            @Override
            protected void onPostExecute(GetBranchBankListRsp rsp) {
                // On a null response or missing list, the spinner shows a single placeholder
                // string and the listener is not called.
                if (null == rsp || null == rsp.getBankList()) {
                    // Arrays.asList returns a fixed-size list; copying it into a LinkedList gives
                    // the adapter a list that can be changed.
                    List<String> list = new LinkedList<String>(
                            Arrays.asList(AllianceApplication.getInstance().getApplicationContext()
                                    .getString(R.string.please_select_branch_bank)));
                    spinner.setAdapter(new ArrayAdapter<>(AllianceApplication.getInstance().getApplicationContext(),
                                    R.layout.location_spinner, list), list);
                } else {
                    List<String> list = new LinkedList<>();
                    for (Bank bank : rsp.getBankList()) {
                        list.add(bank.getBranchName());
                        // This is the only place branchNumberMap is written. getBranchNumber
                        // depends on it when turning the chosen name back into a number.
                        branchNumberMap.put(bank.getBranchName(), bank.getBranchNumber());
                    }
                    spinner.setAdapter(new ArrayAdapter<>(AllianceApplication.getInstance().getApplicationContext(),
                                    R.layout.location_spinner, list), list);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);
    }

    /**
     * Only maps[0] is read, and any further maps are ignored. The "reqParams" cast is unchecked,
     * so callers must store a Map<String, Object> there. Every caller in this class runs it from
     * doInBackground, which keeps the gateway call off the main thread.
     */
    public static <T extends BaseRsp> T sendRequest(Class<T> clazz, Map<String, Object>... maps) {
        Map<String, Object> map = maps[0];
        String serviceName = (String)map.get("serviceName");
        Map<String, Object> reqParams = (Map<String, Object>)map.get("reqParams");
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
            serviceName, reqParams, clazz);
    }

    /**
     * The single entry point all tasks here use; it forwards unchanged to sendRequest.
     */
    public static <T extends BaseRsp> T execute(Class<T> clazz, Map<String, Object>... maps) {
        return sendRequest(clazz, maps);
    }

    /**
     * Returns "" for a name not in the map. This includes every name before any branch list has
     * loaded. For example, a name seen in a successful loadBranchBankList returns its recorded
     * number, and any other name returns "".
     */
    static public String getBranchNumber(String branchName) {
        if (branchNumberMap != null && branchNumberMap.containsKey(branchName)) {
            return branchNumberMap.get(branchName);
        }
        return "";
    }

    /**
     * The item has no "reqParams" entry, so sendRequest passes null parameters to the gateway. The
     * response goes to callback.onResponse unchanged, null included, and callback must not be
     * null.
     */
    public static void loadLatestPayVerifyBank(final ResultCallback4<GetLastestPayVerifyBankRsp> callback) {
        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getLatestPayVerifyBank");

        new AsyncTask<Map<String, Object>, Void, GetLastestPayVerifyBankRsp>() {
            @Override
            protected GetLastestPayVerifyBankRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(GetLastestPayVerifyBankRsp.class, param);
            }

            @Override
            protected void onPostExecute(GetLastestPayVerifyBankRsp rsp) {
                callback.onResponse(rsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);

    }

    /**
     * Passes null to the selector's showCounties. No network request is made.
     */
    public static void refreshBankSelector(BottomSelectorDialog dialogSelector, final ResultCallback4 callback) {
        dialogSelector.getSelector().showCounties(null);
    }

    /**
     * Combines developer info, corporate developer and bank details into one submit request. The
     * response, null included, goes straight to callback.onResponse, so callback must be non-null
     * and handle null.
     */
    public static void submitPayVerify(DeveloperInfo devInfo, CorpDeveloper corpDev, PayVerifyBankInfo bankInfo,
                                 final ResultCallback4<SubmitPayVerifyRsp> callback) {
        SubmitPayVerifyReq req = new SubmitPayVerifyReq();
        req.setCorpDeveloper(corpDev);
        req.setDeveloperInfo(devInfo);
        req.setPayVerifyBankInfo(bankInfo);
        req.setUserType(2);

        Map<String, Object> reqParamMap = new HashMap<String, Object>(1);
        reqParamMap.put("req", req);

        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_submitPayVerify");
        item.put("reqParams", reqParamMap);

        new AsyncTask<Map<String, Object>, Void, SubmitPayVerifyRsp>() {
            @Override
            protected SubmitPayVerifyRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(SubmitPayVerifyRsp.class, param);
            }

            @Override
            protected void onPostExecute(SubmitPayVerifyRsp rsp) {
                callback.onResponse(rsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);

    }

    /**
     * The caller supplies the complete request, and this method only wraps it under "req" with the
     * service name. As in submitPayVerify, the response passes through to callback.onResponse
     * unchecked.
     */
    public static void verifyPayVerify(VerifyPayVerifyReq req, final ResultCallback4<VerifyPayVerifyRsp> callback) {
        Map<String, Object> reqParamMap = new HashMap<String, Object>(1);
        reqParamMap.put("req", req);

        Map<String, Object> item = new HashMap<String, Object>(3);
        item.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_verifyPayVerify");
        item.put("reqParams", reqParamMap);

        new AsyncTask<Map<String, Object>, Void, VerifyPayVerifyRsp>() {
            @Override
            protected VerifyPayVerifyRsp doInBackground(Map<String, Object>... param) {
                return BankInfoAdapterModel.execute(VerifyPayVerifyRsp.class, param);
            }

            @Override
            protected void onPostExecute(VerifyPayVerifyRsp rsp) {
                callback.onResponse(rsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), item);

    }
}
