/*
 * Loads the province, city and county lists for the address picker from a remote gateway service,
 * and keeps static maps from each Chinese display name to its code. Each fetch method builds a
 * request bean, wraps it under a service name, and runs requestService on the network thread pool
 * through an AsyncTask. The response is handed to a callback on the main thread. The load methods
 * pass results to the dialog's presenter, while the fill methods turn saved codes back into names
 * by chaining province, then city, then county fetches, each adding its name to one TextView.
 * Lookups by name only work after a load or fill call has filled the matching map.
 */
package com.huawei.allianceapp;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Data model of the address drop-down list
 */
public class AreaLoader
{
    /**
     * Maps each Chinese province name to its province code; filled by onProvincesLoaded and
     * updateProvinceView and read by getProvinceCode. It is shared by all callers and never
     * cleared, so a later response overwrites an earlier entry with the same name.
     */
    public static Map<String, String> provinceMap = new HashMap<>();

    /**
     * Maps each Chinese city name to its city code; filled by onCitiesLoaded and updateCityView
     * and read by getCityCode.
     */
    public static Map<String, String> cityMap = new HashMap<>();

    /**
     * Maps each Chinese county name to its county code; filled by onCountiesLoaded and
     * updateCountyView, and nothing in this class reads it.
     */
    public static Map<String, String> countyMap = new HashMap<>();

    /**
     * Load City data
     *
     * @param currentProvince  The selected province name in Chinese
     * @param presenter  Presenter
     */
    public static void loadCities(String currentProvince,final BottomDialog presenter)
    {
        // Returns null if provinceMap has no entry for this name, for example before loadProvinces
        // has completed, and that null is then sent as the province in the request.
        String provinceKey = getProvinceCode(currentProvince);
        fetchCities(provinceKey, rsp -> onCitiesLoaded(presenter,rsp));
    }

    /**
     * Load County lists
     *
     * @param province  The selected province name in Chinese
     * @param city  The selected city name in Chinese
     * @param presenter  Presenter
     */
    public static void loadCounties(String province, String city, final BottomDialog presenter)
    {
        // Both codes come from the static maps, so loadProvinces, and then loadCities for this
        // province, must have completed first for both keys to be non-null.
        String cityKey = getCityCode(city);
        String provinceKey = getProvinceCode(province);
        fetchCounties(provinceKey, cityKey, rsp -> onCountiesLoaded(presenter,rsp));
    }

    /**
     * Load province data
     *
     * @param presenter  Presenter
     */
    public static void loadProvinces(final BottomDialog presenter)
    {
        fetchProvinces(rsp -> onProvincesLoaded(presenter,rsp));
    }

    /**
     * Runs on the main thread as the callback of fetchProvinces; records every province's
     * name-to-code pair before passing the raw list to the presenter.
     */
    public static void onProvincesLoaded(BottomDialog presenter,GetProvinceListRsp getProvinceListRsp)
    {
        // A null response or list is treated as a network failure: only a toast is shown and the
        // presenter gets nothing.
        if (getProvinceListRsp == null || getProvinceListRsp.getProvinceList() == null)
        {
            ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(),
                R.string.error_auth_no_network);
            return;
        }
        List<String> dropDownView = new LinkedList<>();
        List<Province> provinceList = getProvinceListRsp.getProvinceList();
        for (Province province : provinceList)
        {
            provinceMap.put(province.getChineseName(), province.getName());
            dropDownView.add(province.getChineseName());
        }
        presenter.getPresenter().sendProvincesMessage(provinceList);
    }

    /**
     * Callback of fetchCounties started by loadCounties; unlike the province case, a missing list
     * is only logged and no toast is shown.
     */
    public static void onCountiesLoaded(BottomDialog presenter,GetCountyListRsp getCountyListRsp)
    {
        if (getCountyListRsp == null || getCountyListRsp.getCountyList() == null)
        {
            AppLog.logInfo("AreaAdapterModel", "getCountyListRsp is null or empty");
            return;
        }
        List<County> countyList = getCountyListRsp.getCountyList();
        for (County county : countyList)
        {
            countyMap.put(county.getChineseName(), county.getName());
        }
        presenter.getPresenter().sendCountiesMessage(countyList);
    }

    /**
     * Callback of fetchCities started by loadCities; fills cityMap so a later loadCounties can
     * turn the chosen city name into its code.
     */
    public static void onCitiesLoaded(BottomDialog presenter,GetCityListRsp getCityListRsp)
    {
        if (getCityListRsp == null || getCityListRsp.getCityList() == null)
        {
            AppLog.logInfo("AreaAdapterModel", "getCityListRsp is null or empty");
            return;
        }
        List<String> dropDownView = new LinkedList<>();
        List<City> cityList = getCityListRsp.getCityList();
        for (City op : cityList)
        {
            cityMap.put(op.getChineseName(), op.getName());
            dropDownView.add(op.getChineseName());
        }
        presenter.getPresenter().sendCitiesMessage(cityList);
    }

    /**
     * Returns null for a name that no province response has supplied yet.
     */
    public static String getProvinceCode(String province)
    {
        return provinceMap.get(province);
    }

    public static String getCityCode(String city)
    {
        return cityMap.get(city);
    }

    /**
     * Always asks for the provinces of country code "CN". The bean goes under "req", and the outer
     * map carries the service name and these params for requestService to unpack.
     */
    public static void fetchProvinces(Callback2<GetProvinceListRsp> callback)
    {
        GetProvinceListReq getProvinceListReq = new GetProvinceListReq();
        getProvinceListReq.setCountryAlpha2Code("CN");

        Map<String, Object> reqParams1 = new HashMap<>(1);
        reqParams1.put("req", getProvinceListReq);
        Map<String, Object> provinceParams = new HashMap<>(3);
        provinceParams.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList");
        provinceParams.put("reqParams", reqParams1);

        // doInBackground runs the blocking request on the network pool, and onPostExecute passes
        // the result to the callback on the main thread.
        new AsyncTask<Map<String, Object>, Void, GetProvinceListRsp>()
        {
            @Override
            public GetProvinceListRsp doInBackground(Map<String, Object>... params)
            {
                return requestService(GetProvinceListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetProvinceListRsp getProvinceListRsp)
            {
                callback.onResult(getProvinceListRsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), new Map[] {provinceParams});
    }

    /**
     * Starts the chain that rebuilds a saved address. The province code becomes a name first, then
     * the city and then the county, and each step writes to provinceRegion once its own fetch
     * returns.
     */
    public static void fillProvinceName(final String province, final String savedCity, final String savedCounty,
        final TextView provinceRegion)
    {
        fetchProvinces(
            rsp -> updateProvinceView(province, provinceRegion, savedCity, savedCounty, rsp));
    }

    /**
     * Second step of the chain, reached from updateProvinceView with the same TextView.
     */
    public static void fillCityName(final String provinceCode, final String cityCode, final String countyCode,
        final TextView addressView)
    {
        fetchCities(provinceCode,
            rsp -> updateCityView(cityCode, addressView, countyCode, provinceCode, rsp));
    }

    /**
     * Last step of the chain, reached from updateCityView only when a county code is present.
     */
    public static void fillCountyName(final String provinceCode, final String cityCode, final String countyCode,
        final TextView addressView)
    {
        fetchCounties(provinceCode, cityCode,
            rsp -> updateCountyView(countyCode, addressView, rsp));
    }

    /**
     * The province argument is a province code, as passed from loadCities and fillCityName.
     */
    public static void fetchCities(final String province, Callback2<GetCityListRsp> callback)
    {
        GetCityListReq getCityListReq = new GetCityListReq();
        getCityListReq.setProvinceName(province);
        Map<String, Object> req = new HashMap<>(1);
        req.put("req", getCityListReq);
        Map<String, Object> citiesParams = new HashMap<>(3);
        citiesParams.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList");
        citiesParams.put("reqParams", req);

        new AsyncTask<Map<String, Object>, Void, GetCityListRsp>()
        {
            @Override
            public GetCityListRsp doInBackground(Map<String, Object>... params)
            {
                return requestService(GetCityListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCityListRsp getCityListRsp)
            {
                callback.onResult(getCityListRsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), new Map[] {citiesParams});
    }

    public static void fetchCounties(final String province, final String city, Callback2<GetCountyListRsp> callback)
    {
        GetCountyListReq countyParam = new GetCountyListReq();
        countyParam.setCityName(city);
        countyParam.setProvinceName(province);
        Map<String, Object> countyParams = new HashMap<>(1);
        // County requests wrap the bean under "baseReq", whereas the province and city requests
        // use "req".
        countyParams.put("baseReq", countyParam);
        Map<String, Object> paramsTwo = new HashMap<>(3);
        paramsTwo.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList");
        paramsTwo.put("reqParams", countyParams);

        new AsyncTask<Map<String, Object>, Void, GetCountyListRsp>()
        {
            @Override
            public GetCountyListRsp doInBackground(Map<String, Object>... params)
            {
                return requestService(GetCountyListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCountyListRsp getCountyListRsp)
            {
                callback.onResult(getCountyListRsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), new Map[] {paramsTwo});
    }

    /**
     * Called inside doInBackground, so the blocking gateway call stays off the main thread. Only
     * the first map of the varargs is read. It must hold a String under "serviceName" and a map
     * under "reqParams"; a value of another type there makes the cast throw ClassCastException.
     */
    public static <T extends BaseRsp> T requestService(Class<T> cls, Map<String, Object>... paramsSet)
    {
        Map<String, Object> reqParams = paramsSet[0];
        String serviceName = (String)reqParams.get("serviceName");
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) reqParams.get("reqParams");
        return OpenGwHandler.requestSyncDetailed(
            AllianceApplication.getInstance().getApplicationContext(), serviceName, params, cls);
    }

    /**
     * Records cities in cityMap up to the one whose code equals cityCode, then appends that city's
     * Chinese name. For example, a view showing the province name then shows the province followed
     * by the city. Cities after the match are not recorded because the loop breaks there.
     */
    public static void updateCityView(String cityCode, TextView addressView, String countyCode, String provinceCode,
        GetCityListRsp getCityListRsp)
    {
        if (getCityListRsp == null || getCityListRsp.getCityList() == null)
        {
            return;
        }
        for (City city : getCityListRsp.getCityList())
        {
            cityMap.put(city.getChineseName(), city.getName());
            if (city.getName().equals(cityCode))
            {
                addressView.setText(addressView.getText().toString() + city.getChineseName());
                // With an empty county code the chain ends after the city.
                if (!TextUtils.isEmpty(countyCode))
                {
                    fillCountyName(provinceCode, cityCode, countyCode, addressView);
                }
                break;
            }
        }
    }

    /**
     * Same pattern as updateCityView for counties: records counties up to the match, appends the
     * county's Chinese name and ends the chain.
     */
    public static void updateCountyView(String countyCode, TextView provinceRegion, GetCountyListRsp getCountyListRsp)
    {
        if (getCountyListRsp == null || getCountyListRsp.getCountyList() == null)
        {
            return;
        }
        for (County county : getCountyListRsp.getCountyList())
        {
            countyMap.put(county.getChineseName(), county.getName());
            if (county.getName().equals(countyCode))
            {
                provinceRegion.setText(provinceRegion.getText().toString() + county.getChineseName());
                break;
            }
        }
    }

    /**
     * Unlike the city and county steps, this replaces the view's text with the province name
     * rather than appending to it, so it resets the view before the chain adds the city and the
     * county.
     */
    public static void updateProvinceView(String province, TextView provinceRegion, String savedCity,
        String savedCounty, GetProvinceListRsp getProvinceListRsp)
    {
        if (getProvinceListRsp == null || getProvinceListRsp.getProvinceList() == null)
        {
            return;
        }
        for (Province op : getProvinceListRsp.getProvinceList())
        {
            provinceMap.put(op.getChineseName(), op.getName());
            if (op.getName().equals(province))
            {
                provinceRegion.setText(op.getChineseName());
                // The city fetch starts only after the province name is shown, which keeps the
                // appended names in province, city, county order.
                fillCityName(province, savedCity, savedCounty, provinceRegion);
                break;
            }
        }
    }

    /**
     * Single-method callback so the fetch methods can be given lambdas; every receiver in this
     * class checks for a null response.
     */
    public interface Callback2<T extends BaseRsp>
    {
        /**
         * callback
         *
         * @param rsp response of the request
         */
        void onResult(T rsp);
    }
}
