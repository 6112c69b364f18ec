/*
 * Loads province, city and county lists for China from a remote service and feeds them into an
 * address picker dialog. Along the way it caches a Chinese-name-to-name mapping for each level in
 * static maps. Each load method turns the picked label into a service name through the map filled
 * by the level above. A fetch method then builds a request map holding a service name and
 * parameters and runs it on the network executor through an AsyncTask. Its handler runs on the UI
 * thread, fills the matching map and gives the list to the dialog's address selector. Provinces
 * must be handled before cities, and cities before counties, or the name lookups return null.
 */
package com.huawei.allianceapp;

import android.os.AsyncTask;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.features.settings.address.addressselect.bean.GetCountyListReq;
import com.huawei.allianceapp.features.settings.address.addressselect.bean.GetCountyListRsp;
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
 * <p>AddresseeAreaAdapterModel</p>
 * 地址信息本地存储
 */
public class AddressDataLoader {
    /**
     * Province name stored by the latest loadCities call; fetchCountyList sends it with every
     * county request, so it has to match the city whose counties are loaded.
     */
    public static String selectedProvince;
    /**
     * Chinese province name to service name, filled by handleProvinceList and read by
     * getProvinceName; nothing in this class removes entries.
     */
    public static Map<String, String> provinceNames = new HashMap<>();
    /**
     * Same mapping for cities, filled by handleCityList; entries from earlier provinces stay in
     * the map.
     */
    public static Map<String, String> cityNames = new HashMap<>();
    /**
     * Same mapping for counties, filled by handleCountyList; nothing in this class reads it.
     */
    public static Map<String, String> countyNames = new HashMap<>();

    /**
     * The fetch methods call this only from an AsyncTask's background step, which keeps the
     * synchronous request off the UI thread.
     */
    public static <T extends BaseRsp> T callService(Class<T> type, Map<String, Object>... maps) {
        return sendRequest(type, maps);
    }

    /**
     * 处理切换省份时对应城市信息的缓存更新
     *
     * @param newProvince 切换到的省份名
     * @param dialog      dialog
     */
    public static void loadCities(final String newProvince, final AddressPickerDialog dialog) {
        // If provinces have not been handled yet or the label is unknown, this lookup gives null
        // and null is sent as the province name.
        String provinceName = getProvinceName(newProvince);
        // Stored before the request so that a later loadCounties sends this same province.
        selectedProvince = provinceName;
        fetchCityList(provinceName, rsp -> handleCityList(dialog, rsp));
    }

    /**
     * load counties
     *
     * @param city city
     * @param dialog dialog
     */
    public static void loadCounties(String city, final AddressPickerDialog dialog) {
        // Reads cityNames, so the cities of the current province must already have been handled.
        String cityName = getCityName(city);
        fetchCountyList(cityName, rsp -> handleCountyList(dialog, rsp));
    }

    /**
     * load provinces
     *
     * @param dialog dialog
     */
    public static void loadProvinces(final AddressPickerDialog dialog) {
        fetchProvinceList(rsp -> handleProvinceList(dialog, rsp));
    }

    // Sends the service request described by the first map synchronously
    public static <T extends BaseRsp> T sendRequest(Class<T> type, Map<String, Object>... maps) {
        // Only the first map is read, and any further maps are ignored; both keys come from the
        // request maps built in the fetch methods.
        String serviceName = (String) maps[0].get("serviceName");
        Map reqParams = (Map) maps[0].get("reqParams");
        return (T) OpenGwHandler.requestSyncWithMessage(AllianceApplication.getInstance().getApplicationContext()
                , serviceName, reqParams, type);
    }

    public static void fetchCityList(String provinceName, final ResultCallback<GetCityListRsp> callback) {
        GetCityListReq req = new GetCityListReq();
        req.setProvinceName(provinceName);
        HashMap reqParams = new HashMap(1);
        // The parameter key depends on the service: the city and province requests use "req" while
        // the county request uses "baseReq".
        reqParams.put("req", req);

        Map<String, Object> request = new HashMap<>(3);
        request.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList");
        request.put("reqParams", reqParams);

        // The task calls callService on the network pool, then hands the response, which may be
        // null, to the callback on the UI thread.
        new AsyncTask<Map<String, Object>, Void, GetCityListRsp>() {
            @Override
            public GetCityListRsp doInBackground(Map<String, Object>... maps) {
                return callService(GetCityListRsp.class, maps);
            }

            @Override
            public void onPostExecute(GetCityListRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), request);
    }

    public static void fetchCountyList(String cityName, final ResultCallback<GetCountyListRsp> callback) {
        GetCountyListReq req = new GetCountyListReq();
        req.setCityName(cityName);
        // The province comes from the static field and not from the city, so calling loadCounties
        // before any loadCities sends a null province.
        req.setProvinceName(selectedProvince);

        HashMap reqParams = new HashMap(1);
        reqParams.put("baseReq", req);

        Map<String, Object> request = new HashMap<>(3);
        request.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList");
        request.put("reqParams", reqParams);

        new AsyncTask<Map<String, Object>, Void, GetCountyListRsp>() {
            @Override
            public GetCountyListRsp doInBackground(Map<String, Object>... maps) {
                return callService(GetCountyListRsp.class, maps);
            }

            @Override
            public void onPostExecute(GetCountyListRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), request);
    }

    public static String getCityName(String name) {
        return cityNames.get(name);
    }

    public static String getProvinceName(String name) {
        return provinceNames.get(name);
    }

    public static void fetchProvinceList(final ResultCallback<GetProvinceListRsp> callback) {
        GetProvinceListReq req = new GetProvinceListReq();
        // Only the "CN" country code is requested, so the picker offers provinces of China only.
        req.setCountryAlpha2Code("CN");

        HashMap reqParams = new HashMap(1);
        reqParams.put("req", req);

        Map<String, Object> request = new HashMap<>(3);
        request.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList");
        request.put("reqParams", reqParams);

        new AsyncTask<Map<String, Object>, Void, GetProvinceListRsp>() {
            @Override
            public GetProvinceListRsp doInBackground(Map<String, Object>... maps) {
                return callService(GetProvinceListRsp.class, maps);
            }

            @Override
            public void onPostExecute(GetProvinceListRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), request);
    }

    /**
     * 处理返回的地址信息,插入缓存
     *
     * @param dialog 省市的对象
     * @param rsp Rsp
     */
    public static void handleCityList(AddressPickerDialog dialog, GetCityListRsp rsp) {
        // A null response or a null list is only logged, and the dialog keeps whatever city list
        // it had.
        if (rsp == null || rsp.getCityList() == null) {
            AppLog.logInfo("AddresseeAreaAdapterModel", "getCityListRsp is null or empty");
            return;
        }
        List<City> list = rsp.getCityList();
        for (City city : list) {
            // When two cities share a Chinese name, the later one in the list overwrites the
            // earlier mapping.
            cityNames.put(city.getChineseName(), city.getName());
        }
        dialog.getAddressSelector().setCityList(list);
    }

    public static void handleCountyList(AddressPickerDialog dialog, GetCountyListRsp rsp) {
        // Handled like a failed city load: the failure is logged and the dialog keeps its county
        // list.
        if (rsp == null || rsp.getCountyList() == null) {
            AppLog.logInfo("AddresseeAreaAdapterModel", "getCountyListRsp is null");
            return;
        }
        List<County> list = rsp.getCountyList();
        for (County county : list) {
            countyNames.put(county.getChineseName(), county.getName());
        }
        dialog.getAddressSelector().setCountyList(list);
    }

    public static void handleProvinceList(AddressPickerDialog dialog, GetProvinceListRsp rsp) {
        if (rsp == null || rsp.getProvinceList() == null) {
            // Unlike the city and county handlers, a failed province load shows a no-network toast
            // instead of only logging.
            ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(), R.string.error_auth_no_network);
            return;
        }
        List<Province> list = rsp.getProvinceList();
        for (Province province : list) {
            // Duplicate Chinese names overwrite, so the last province in the list wins.
            provinceNames.put(province.getChineseName(), province.getName());
        }
        dialog.getAddressSelector().setProvinceList(list);
    }

    /**
     * 回调
     *
     * @param <T> 泛型
     */
    public interface ResultCallback<T extends BaseRsp> {
        /**
         * 回调
         *
         * @param rsp Rsp
         */
        void onResult(T rsp);
    }
}
