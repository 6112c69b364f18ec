/*
 * Loads China's province, city and county lists from the gateway on the network executor, and
 * handles each response on the main thread. The update methods feed the lists into a
 * BottomSelectorDialog's selector, while the set methods write a stored address as Chinese names
 * into a TextView. The update methods take Chinese names and turn them into server names through
 * static maps. Every list handled through the show or fill methods adds chineseName-to-name pairs
 * to those maps. So a city lookup works only after the matching province list has been handled.
 * The set chain runs province, then city, then county, each step started from the previous step's
 * response callback.
 */
package com.huawei.allianceapp.identityverify.model;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.GetCityListReq;
import com.huawei.allianceapp.identityverify.bean.GetCityListRsp;
import com.huawei.allianceapp.identityverify.bean.GetCountyListReq;
import com.huawei.allianceapp.identityverify.bean.GetCountyListRsp;
import com.huawei.allianceapp.identityverify.bean.GetProvinceListReq;
import com.huawei.allianceapp.identityverify.bean.GetProvinceListRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * AreaAdapterModel
 *
 */
public class AreaAdapterModel {
    /**
     * 省、市、县级联的 key->value 映射，
     * 其中 key 类型为 String，是各个级别 BaseAddress 的 chineseName，
     * value 类型为 String，是各个级别 BaseAddress 的 Name
     */
    public static Map<String, String> provinceNameMap = new HashMap<>();
    /**
     * Shared by all callers and never cleared here. A Chinese name seen again overwrites its
     * earlier value, so the latest response wins.
     */
    public static Map<String, String> cityNameMap = new HashMap<>();
    public static Map<String, String> countyNameMap = new HashMap<>();


    /**
     * requestGateway
     *
     * @param responseClass class
     * @param params params
     * @param <T> BaseRsp
     * @return BaseRsp
     */
    public static <T extends BaseRsp> T requestGateway(Class<T> responseClass, Map<String, Object>... params) {
        // Only delegates, so it behaves exactly as invokeGateway does.
        return invokeGateway(responseClass, params);
    }


    /**
     * updateCityList
     *
     * @param provinceName province
     * @param callBddialog dialog
     */
    public static void updateCityList(String provinceName, BottomSelectorDialog callBddialog) {
        // provinceName is a Chinese name. If no province list has filled the map yet, the lookup
        // returns null and the request is sent with a null province name.
        fetchCities(lookupProvinceName(provinceName), (AreaAdapterUtilCallback<GetCityListRsp>) resp ->
                showCities(callBddialog, resp)
        );
    }


    /**
     * updateCountyList
     *
     * @param provinceName provinceChineseName
     * @param cityName cityChineseName
     * @param bottomSelectorDialog bottomSelectorDialog
     */
    public static void updateCountyList(String provinceName, String cityName,
                                  BottomSelectorDialog bottomSelectorDialog) {
        // The city is looked up in cityNameMap, which showCities or fillCityText must already have
        // filled for this name. Otherwise null is sent.
        String city = lookupCityName(cityName);
        fetchCounties(lookupProvinceName(provinceName), city,
            (AreaAdapterUtilCallback<GetCountyListRsp>) resp -> showCounties(bottomSelectorDialog, resp));
    }

    /**
     * updateProvinceList
     *
     * @param bottomSelectorDialog dialog
     */
    public static void updateProvinceList(BottomSelectorDialog bottomSelectorDialog) {
        fetchProvinces((AreaAdapterUtilCallback<GetProvinceListRsp>)
                resp -> showProvinces(bottomSelectorDialog, resp));
    }

    /**
     * 通过 gw 调用服务
     *
     * @param responseClass class
     * @param reqParams reqParams
     * @param <T> T
     * @return T
     */
    public static <T extends BaseRsp> T invokeGateway(Class<T> responseClass, Map<String, Object>... reqParams) {
        // Only the first map is read. It must hold a String under "serviceName" and a Map under
        // "reqParams", or the casts throw ClassCastException.
        String serviceName = (String) reqParams[0].get("serviceName");
        @SuppressWarnings("unchecked")
        Map<String, Object> realReqParams = (Map<String, Object>) reqParams[0].get("reqParams");
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                serviceName, realReqParams, responseClass);
    }

    /**
     * AreaAdapterUtilCallback
     *
     * @param <T> T
     */
    public interface AreaAdapterUtilCallback<T extends BaseRsp> {
        /**
         * onResult
         *
         * @param t T
         */
        void onResult(T t);
    }

    /**
     * provinceName must be the server name, not the Chinese one. The callback is raw-typed and
     * must be non-null, since onPostExecute calls it without a check. It runs on the main thread
     * and may receive a null response.
     */
    public static void fetchCities(String provinceName, AreaAdapterUtilCallback callback) {
        GetCityListReq getCityListReq = new GetCityListReq();
        getCityListReq.setProvinceName(provinceName);
        Map<String, Object> req = new HashMap<>(1);
        req.put("req", getCityListReq);
        // Capacity 3 for two entries keeps the map below the default 0.75 load factor, so it is
        // not resized.
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList");
        params.put("reqParams", req);
        new AsyncTask<Map<String, Object>, Void, GetCityListRsp>() {
            @Override
            public GetCityListRsp doInBackground(Map<String, Object>... params) {
                return requestGateway(GetCityListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCityListRsp getCityListRsp) {
                callback.onResult(getCityListRsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * setCity
     *
     * @param provinceName province
     * @param cityName city
     * @param countyName countyName
     * @param address text
     */
    public static void setCity(String provinceName, String cityName, String countyName, TextView address) {
        // Unlike updateCityList, this passes provinceName straight through, so the caller supplies
        // server names.
        fetchCities(provinceName, (AreaAdapterUtilCallback<GetCityListRsp>) getCityListRsp ->
                fillCityText(cityName, address, countyName, provinceName, getCityListRsp)
        );
    }

    public static void fetchCounties(String provinceName, String cityName, AreaAdapterUtilCallback callback) {
        GetCountyListReq getCountyListReq = new GetCountyListReq();
        getCountyListReq.setCityName(cityName);
        getCountyListReq.setProvinceName(provinceName);
        Map<String, Object> baseReq = new HashMap<>(1);
        // The county request bean is placed under the key "baseReq", whereas the province and city
        // requests use "req".
        baseReq.put("baseReq", getCountyListReq);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList");
        params.put("reqParams", baseReq);
        new AsyncTask<Map<String, Object>, Void, GetCountyListRsp>() {
            @Override
            public GetCountyListRsp doInBackground(Map<String, Object>... params) {
                return requestGateway(GetCountyListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCountyListRsp getCountyListRsp) {
                callback.onResult(getCountyListRsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * setCounty
     *
     * @param provinceName province
     * @param cityName city
     * @param countyName county
     * @param address TextView
     */
    public static void setCounty(String provinceName, String cityName, String countyName, TextView address) {
        fetchCounties(provinceName, cityName, (AreaAdapterUtilCallback<GetCountyListRsp>) getCountyListRsp ->
                fillCountyText(countyName, address, getCountyListRsp)
        );
    }

    public static String lookupCityName(String cityChineseName) {
        // Returns null for a Chinese name that no earlier city list supplied.
        return cityNameMap.get(cityChineseName);
    }

    public static String lookupProvinceName(String provinceChineseName) {
        return AreaAdapterModel.provinceNameMap.get(provinceChineseName);
    }

    public static void fetchProvinces(AreaAdapterUtilCallback callback) {
        GetProvinceListReq getProvinceListReq = new GetProvinceListReq();
        // Only provinces for country code CN are requested.
        getProvinceListReq.setCountryAlpha2Code("CN");
        Map<String, Object> req = new HashMap<>(1);
        req.put("req", getProvinceListReq);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList");
        params.put("reqParams", req);

        new AsyncTask<Map<String, Object>, Void, GetProvinceListRsp>() {
            @Override
            public GetProvinceListRsp doInBackground(Map<String, Object>... params) {
                return requestGateway(GetProvinceListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetProvinceListRsp getProvinceListRsp) {
                callback.onResult(getProvinceListRsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * setProvince
     *
     * @param provinceName province
     * @param cityName city
     * @param countyName countyName
     * @param address TextView
     */
    public static void setProvince(String provinceName, String cityName, String countyName, TextView address) {
        fetchProvinces((AreaAdapterUtilCallback<GetProvinceListRsp>) getProvinceListRsp ->
                fillProvinceText(provinceName, address, cityName, countyName, getProvinceListRsp)
        );
    }


    /**
     * showCities
     *
     * @param bottomSelectorDialog dialog
     * @param getCityListRsp rsp
     */
    public static void showCities(BottomSelectorDialog bottomSelectorDialog, GetCityListRsp getCityListRsp) {
        // A null response or list is only logged, and the dialog is left unchanged. An empty list
        // passes the check and is shown as empty.
        if (getCityListRsp == null || getCityListRsp.getCityList() == null) {
            AlianceAppLog.e("AreaAdapterModel", "getCityListRsp is null or empty");
            return;
        }
        List<String> cityText = new LinkedList<>();
        List<City> cityList = getCityListRsp.getCityList();
        for (City cityItem : cityList) {
            // Filling the map here is what lets updateCountyList later turn a chosen Chinese city
            // name back into its server name.
            cityNameMap.put(cityItem.getChineseName(), cityItem.getName());
            cityText.add(cityItem.getChineseName());
        }
        bottomSelectorDialog.getSelector().showCities(cityList);
    }


    /**
     * showCounties
     *
     * @param bottomSelectorDialog dialog
     * @param getCountyListRsp rsp
     */
    public static void showCounties(BottomSelectorDialog bottomSelectorDialog, GetCountyListRsp getCountyListRsp) {
        // Unlike province failures, a missing county list only logs and shows no message to the
        // user.
        if (getCountyListRsp == null || getCountyListRsp.getCountyList() == null) {
            AlianceAppLog.e("AreaAdapterModel", "getCountyListRsp is null or empty");
            return;
        }
        List<County> countyList = getCountyListRsp.getCountyList();
        for (County county : countyList) {
            countyNameMap.put(county.getChineseName(), county.getName());
        }
        bottomSelectorDialog.getSelector().showCounties(countyList);
    }


    /**
     * showProvinces
     *
     * @param bottomSelectorDialog dialog
     * @param getProvinceListRsp rsp
     */
    public static void showProvinces(BottomSelectorDialog bottomSelectorDialog,
        GetProvinceListRsp getProvinceListRsp) {
        // A failed province fetch is the one case that tells the user, through a no-network toast.
        if (getProvinceListRsp == null || getProvinceListRsp.getProvinceList() == null) {
            ToastUtil.getInstance().showShortStringRes(AllianceApplication.getInstance()
                    .getApplicationContext(), R.string.error_auth_no_network);
            return;
        }
        List<String> provinceText = new LinkedList<>();
        List<Province> provinceList = getProvinceListRsp.getProvinceList();
        for (Province province : provinceList) {
            // Keys are Chinese names, so updateCityList can resolve the province chosen in the
            // dialog.
            AreaAdapterModel.provinceNameMap.put(province.getChineseName(), province.getName());
            provinceText.add(province.getChineseName());
        }
        bottomSelectorDialog.getSelector().showProvinces(provinceList);
    }


    /**
     * fillCityText
     *
     * @param cityName city
     * @param textView TextView
     * @param countyName county
     * @param provinceName province
     * @param getCityListRsp rsp
     */
    public static void fillCityText(String cityName, TextView textView,
        String countyName, String provinceName, GetCityListRsp getCityListRsp) {
        // Called from setCity's callback. A null response leaves the TextView holding only the
        // province name.
        if (getCityListRsp == null || getCityListRsp.getCityList() == null) {
            return;
        }
        for (City city : getCityListRsp.getCityList()) {
            // Because the loop breaks at the match, only cities up to and including the matched
            // one are added to the map.
            cityNameMap.put(city.getChineseName(), city.getName());
            if (city.getName().equals(cityName)) {
                // Appends with no separator. For example, text "Guangdong" and a matched city
                // "Shenzhen" become "GuangdongShenzhen".
                textView.setText(textView.getText().toString() + city.getChineseName());
                // The county step runs only when a county name was given. It uses the server names
                // of province and city, not the Chinese ones.
                if (!TextUtils.isEmpty(countyName)) {
                        setCounty(provinceName, cityName, countyName, textView);
                }
                break;
            }
        }
    }


    /**
     * fillCountyText
     *
     * @param countyName county
     * @param textView TextView
     * @param getCountyListRsp rsp
     */
    public static void fillCountyText(String countyName, TextView textView, GetCountyListRsp getCountyListRsp) {
        if (getCountyListRsp == null || getCountyListRsp.getCountyList() == null) {
            return;
        }
        // Only the first county whose server name equals countyName is appended. If no name
        // matches, the TextView keeps the province and city text.
        for (County county : getCountyListRsp.getCountyList()) {
            countyNameMap.put(county.getChineseName(), county.getName());
            if (county.getName().equals(countyName)) {
                textView.setText(textView.getText().toString() + county.getChineseName());
                break;
            }
        }
    }


    /**
     * fillProvinceText
     *
     * @param provinceName province
     * @param textView TextView
     * @param cityName city
     * @param countyName county
     * @param getProvinceListRsp rsp
     */
    public static void fillProvinceText(String provinceName, TextView textView,
        String cityName, String countyName,
        GetProvinceListRsp getProvinceListRsp) {
        if (getProvinceListRsp == null || getProvinceListRsp.getProvinceList() == null) {
            return;
        }
        // Called from setProvince's callback, where provinceName is the server name compared
        // against each province's name.
        for (Province province : getProvinceListRsp.getProvinceList()) {
            provinceNameMap.put(province.getChineseName(), province.getName());
            if (province.getName().equals(provinceName)) {
                // setText replaces whatever the view held, so each chain starts from the province
                // name. The city and county steps append to it.
                textView.setText(province.getChineseName());
                // The city fetch starts even when cityName is null or empty. In that case no city
                // matches, and nothing is appended.
                setCity(provinceName, cityName, countyName, textView);
                break;
            }
        }
    }
}
