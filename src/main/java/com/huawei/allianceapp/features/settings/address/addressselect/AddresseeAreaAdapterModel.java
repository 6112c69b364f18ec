/*
 * Loads the province, city and county lists from the gateway for an AddressSelectorDialog and
 * fills its selector level by level. Each load builds a request map, and an AsyncTask calls the
 * gateway on the network executor. The response then goes back through onPostExecute to a handler
 * that records Chinese-name-to-name pairs in shared static maps and shows the list. Later loads
 * translate the chosen Chinese name through those maps, so provinces must load before cities and
 * cities before counties. loadCities also stores the province name that county requests carry.
 */
package com.huawei.allianceapp.features.settings.address.addressselect;

import android.os.AsyncTask;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.GetCountyListReq;
import com.huawei.allianceapp.identityverify.bean.GetCountyListRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.GetCityListReq;
import com.huawei.allianceapp.identityverify.bean.GetCityListRsp;
import com.huawei.allianceapp.identityverify.bean.GetProvinceListReq;
import com.huawei.allianceapp.identityverify.bean.GetProvinceListRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AddresseeArea Adapter For AddressSelector
 */
public class AddresseeAreaAdapterModel {
    /**
     * Shared by every dialog and call, keyed by the Chinese name and holding the name passed in
     * later requests; this class only adds entries, and a repeated Chinese name replaces the
     * earlier value.
     */
    public static Map<String, String> provinceNameMap = new HashMap<>();
    public static Map<String, String> cityNameMap = new HashMap<>();
    public static Map<String, String> countyNameMap = new HashMap<>();
    /**
     * Written by loadCities and read by requestCountyList, so county requests use the province of
     * the most recent city load.
     */
    public static String currentProvinceName;

    /**
     * loadCities
     */
    public static void loadCities(String provinceName, final AddressSelectorDialog addressSelection) {
        // Null when provinceName was not recorded by a province response; that null becomes the
        // current province and is set on the request.
        String mProvinceName = getProvinceName(provinceName);
        currentProvinceName = mProvinceName;

        requestCityList(mProvinceName, (AreaAdapterUtilCallback<GetCityListRsp>) rsp ->
                handleCityResponse(addressSelection, rsp));
    }

    /**
     * loadCounties
     */
    public static void loadCounties(String cityName, final AddressSelectorDialog addressSelection) {
        // Null when cityName was not recorded by a city response.
        String mCityName = getCityName(cityName);
        requestCountyList(mCityName, (AreaAdapterUtilCallback<GetCountyListRsp>) rsp ->
                handleCountyResponse(addressSelection, rsp));
    }

    /**
     * load provinces
     */
    public static void loadProvinces(final AddressSelectorDialog addressSelection) {
        requestProvinceList((AreaAdapterUtilCallback<GetProvinceListRsp>) rsp ->
                handleProvinceResponse(addressSelection, rsp));
    }

    /**
     * send Gateway Request
     */
    public static <T extends BaseRsp> T sendGatewayRequest(Class<T> tClass, Map<String, Object>... reqParams) {
        // Only the first map is read; it must hold the service name under serviceName and the body
        // under reqParams, as the request builders arrange, and an empty argument array throws
        // ArrayIndexOutOfBoundsException.
        final String serviceName = (String) reqParams[0].get("serviceName");
        final Map reqBody = (Map) reqParams[0].get("reqParams");
        // Called only from doInBackground, keeping the gateway call off the main thread; the cast
        // assumes the handler returns an instance of tClass.
        return (T) OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), serviceName,
                reqBody, tClass);
    }

    public static void requestCityList(String provinceName, final AreaAdapterUtilCallback callback) {
        GetCityListReq req = new GetCityListReq();
        req.setProvinceName(provinceName);
        // build request
        final Map reqBody = new HashMap(1);
        reqBody.put("req", req);
        final Map params = new HashMap(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList");
        params.put("reqParams", reqBody);

        AsyncTask<Map<String, Object>, Void, GetCityListRsp> asyncTask = new AsyncTask<Map<String, Object>, Void, GetCityListRsp>() {
            @Override
            public GetCityListRsp doInBackground(Map<String, Object>... params) {
                return sendGatewayRequest(GetCityListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCityListRsp rsp) {
                callback.onResult(rsp);
            }
        };
        // doInBackground runs on the shared network executor, and onPostExecute then hands the
        // response, possibly null, to the callback on the main thread.
        asyncTask.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    public static void requestCountyList(String cityName, final AreaAdapterUtilCallback callback) {
        GetCountyListReq baseReq = new GetCountyListReq();
        baseReq.setCityName(cityName);
        // The province comes from currentProvinceName rather than a parameter, so loadCities must
        // have run for the intended province first.
        baseReq.setProvinceName(currentProvinceName);
        // build request
        final Map reqBody = new HashMap(1);
        // The county service takes its request under key baseReq, unlike req for the city and
        // province services.
        reqBody.put("baseReq", baseReq);
        final Map params = new HashMap(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList");
        params.put("reqParams", reqBody);

        AsyncTask<Map<String, Object>, Void, GetCountyListRsp> asyncTask = new AsyncTask<Map<String, Object>, Void, GetCountyListRsp>() {
            @Override
            public GetCountyListRsp doInBackground(Map<String, Object>... params) {
                return sendGatewayRequest(GetCountyListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCountyListRsp rsp) {
                callback.onResult(rsp);
            }
        };
        asyncTask.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    public static String getCityName(String chineseName) {
        return cityNameMap.get(chineseName);
    }

    public static String getProvinceName(String chineseName) {
        return provinceNameMap.get(chineseName);
    }

    public static void requestProvinceList(final AreaAdapterUtilCallback callback) {
        GetProvinceListReq req = new GetProvinceListReq();
        // Provinces are always requested for country code CN.
        req.setCountryAlpha2Code("CN");
        // build request
        final Map reqBody = new HashMap(1);
        reqBody.put("req", req);
        final Map params = new HashMap(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList");
        params.put("reqParams", reqBody);

        AsyncTask<Map<String, Object>, Void, GetProvinceListRsp> asyncTask = new AsyncTask<Map<String, Object>, Void, GetProvinceListRsp>() {
            @Override
            public GetProvinceListRsp doInBackground(Map<String, Object>... params) {
                return sendGatewayRequest(GetProvinceListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetProvinceListRsp rsp) {
                callback.onResult(rsp);
            }
        };
        asyncTask.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    public static void handleCityResponse(AddressSelectorDialog addressSelection, GetCityListRsp rsp) {
        // A null response or null list only logs an error and leaves the selector unchanged; an
        // empty list records nothing and still shows an empty list.
        if (rsp != null && rsp.getCityList() != null) {
            List<City> cityList = rsp.getCityList();
            for (City city : cityList) {
                // Example: a City with Chinese name A and name B stores A to B, so a later
                // loadCounties(A) requests the counties of B.
                cityNameMap.put(city.getChineseName(), city.getName());
            }
            addressSelection.getAddressSelector().showCities(cityList);
        } else {
            AlianceAppLog.logError("AddresseeAreaAdapterModel", "getCityListRsp is null or empty");
        }
    }

    public static void handleCountyResponse(AddressSelectorDialog addressSelection, GetCountyListRsp rsp) {
        if (rsp != null && rsp.getCountyList() != null) {
            List<County> countyList = rsp.getCountyList();
            for (County county : countyList) {
                countyNameMap.put(county.getChineseName(), county.getName());
            }
            addressSelection.getAddressSelector().showCounties(countyList);
        } else {
            AlianceAppLog.logError("AddresseeAreaAdapterModel", "getCountyListRsp is null");
        }
    }

    public static void handleProvinceResponse(AddressSelectorDialog addressSelection, GetProvinceListRsp rsp) {
        // Unlike city and county failures, which are only logged, a failed province load shows a
        // no-network toast.
        if (rsp != null && rsp.getProvinceList() != null) {
            List<Province> provinceList = rsp.getProvinceList();
            for (Province province : provinceList) {
                provinceNameMap.put(province.getChineseName(), province.getName());
            }
            addressSelection.getAddressSelector().showProvinces(provinceList);
        } else {
            ToastUtil.getInstance().showShortStringRes(AllianceApplication.getInstance().getApplicationContext(),
                    R.string.error_auth_no_network);
        }
    }

    /**
     * interface definition for a callback
     *
     * @param <T> response type
     */
    public interface AreaAdapterUtilCallback<T extends BaseRsp> {
        /**
         * Invoked on the main thread from onPostExecute, with null when the gateway call returns
         * nothing.
         */
        void onResult(T rsp);
    }
}
