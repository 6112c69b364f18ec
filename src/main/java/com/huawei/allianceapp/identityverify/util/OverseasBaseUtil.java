/*
 * Wraps remote gateway calls: updating the developer, fetching the real-name country list,
 * provinces, cities and counties, sending and verifying email auth codes, and deleting the user.
 * Most request methods pack a request bean under "req", add a service name and the Context into
 * one map, and run callGateway on the NETWORK executor through an AsyncTask. In onPostExecute on
 * the main thread they pass the response to a callback, or for the email send they show a tip. The
 * load* methods pair a request with a handler that fills a DropSelectSpinner or TextView, and
 * state is shared statically: English-to-locale name maps, the matched country fields, and the
 * listener whose onDone the spinner and country handlers call, so setListener must come before
 * those responses arrive.
 */
package com.huawei.allianceapp.identityverify.util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.metadata.GetRealNameCountryListReq;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.dao.CityRecordDao;
import com.huawei.allianceapp.datastore.db.dao.ProvinceRecordDao;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.EmailAuthCodeReq;
import com.huawei.allianceapp.identityverify.bean.EmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.GetCityListReq;
import com.huawei.allianceapp.identityverify.bean.GetCityListRsp;
import com.huawei.allianceapp.identityverify.bean.GetCountryListReq;
import com.huawei.allianceapp.identityverify.bean.GetCountyListRsp;
import com.huawei.allianceapp.identityverify.bean.GetProvinceListReq;
import com.huawei.allianceapp.identityverify.bean.GetProvinceListRsp;
import com.huawei.allianceapp.identityverify.bean.UpdateDeveloperReq;
import com.huawei.allianceapp.identityverify.bean.UpdateDeveloperRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeReq;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.mvp.listener.OverseaaBaseListener;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * OverseasBase
 *
 */

public class OverseasBaseUtil {
    /**
     * callback
     */
    public interface PersonalAdapterUtilCallback<T extends BaseRsp> {
        /**
         * callback after api request
         *
         * @param backresult
         *            api request result
         */
        void onResult(T backresult);
    }

    private static final String TAG = "OverseasBaseUtil";

    /**
     * Empty array used only as the monitor that guards lazy creation in getInstance.
     */
    public static final byte[] lock = new byte[0];

    /**
     * Created on the first getInstance call while holding lock.
     */
    public static OverseasBaseUtil instance;

    /**
     * Maps a province's English name, as shown in the spinner, to its locale name; filled by
     * populateProvinceSpinner and read by getProvinceName, and this class only ever adds entries,
     * so names from earlier responses remain.
     */
    public static Map<String, String> provinceNames = new HashMap<>();

    /**
     * Same English-to-locale mapping for cities, also fed by populateCountySpinner with each
     * county's city name, so getCityName resolves both.
     */
    public static Map<String, String> cityNames = new HashMap<>();

    /**
     * Must be set through setListener before any populate or apply handler runs, since each calls
     * onDone on it without a null check.
     */
    public static OverseaaBaseListener listener;

    /**
     * Set per instance by applyRealNameCountry; e.g. tel code "49" gives "0049". Stays null until
     * a response carries a non-empty tel code.
     */
    public String dialPrefix;

    /**
     * Tel code without the plus sign, taken from the last list entry whose country equals the
     * current language; it keeps its previous value when no entry matches.
     */
    public static String countryTelCode;

    /**
     * Display name of that same matched entry, written alongside countryTelCode.
     */
    public static String countryName;

    /**
     * userType 1 attaches indivDeveloper and any other value attaches corpDeveloper, leaving the
     * other unset in the request; the response reaches callBack in onPostExecute on the main
     * thread.
     */
    public static void updateDeveloper(final Context context, final int userType, final DeveloperInfo developerInfo,
            final IndivDeveloper indivDeveloper, final CorpDeveloper corpDeveloper,
            final PersonalAdapterUtilCallback<UpdateDeveloperRsp> callBack) {
        UpdateDeveloperReq updateDeveloperReq = new UpdateDeveloperReq();
        updateDeveloperReq.setUserType(userType);
        updateDeveloperReq.setDeveloperInfo(developerInfo);
        if (userType == 1) {
            updateDeveloperReq.setIndivDeveloper(indivDeveloper);
        } else {
            updateDeveloperReq.setCorpDeveloper(corpDeveloper);
        }

        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", updateDeveloperReq);

        // Gateway parameters are read only by key: serviceName selects the remote method,
        // reqParams is its body and context is passed through to OpenGwHandler.
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper");
        params.put("reqParams", reqParams);
        params.put("context", context);
        // doInBackground runs the gateway call on the NETWORK executor, and onPostExecute runs on
        // the main thread, so the callback may touch views.
        new AsyncTask<Map<String, Object>, Void, UpdateDeveloperRsp>() {
            @Override
            public UpdateDeveloperRsp doInBackground(Map<String, Object>... params) {
                return (UpdateDeveloperRsp) callGateway(UpdateDeveloperRsp.class, params);
            }

            @Override
            public void onPostExecute(UpdateDeveloperRsp result) {
                callBack.onResult(result);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * Get the singleton object of operation class OverseasBaseUtil
     *
     * @return OverseasBaseUtil object
     */
    public static OverseasBaseUtil getInstance() {
        // Holding lock makes the null check and creation one step, so concurrent first calls still
        // share a single instance.
        synchronized (lock) {
            if (null == instance) {
                instance = new OverseasBaseUtil();
            }
            return instance;
        }
    }

    @SuppressWarnings("unchecked")
    public static BaseRsp callGateway(Class clazz, Map[] params) {
        return callGatewayTyped(clazz, params);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseRsp> T callGatewayTyped(Class<T> clazz, Map<String, Object>... params) {
        // Only params[0] is read; its context, serviceName and reqParams entries are cast and
        // handed to OpenGwHandler.requestSyncDetailed on the caller's thread, which is why every
        // caller here invokes it from doInBackground.
        return OpenGwHandler.requestSyncDetailed((Context) params[0].get("context"), (String) params[0].get("serviceName"),
                (Map<String, Object>) params[0].get("reqParams"), clazz);
    }

    /**
     * Get real name country list
     *
     * @param context
     *            current context
     * @param userType
     *            userType
     * @param callBack
     *            callback
     */
    public static void requestRealNameCountryList(final Context context, final int userType,
            final PersonalAdapterUtilCallback<GetRealNameCountryListReq> callBack) {
        // The request carries the current CountryConfig language and userType; the callback
        // receives the response as a GetRealNameCountryListReq bean.
        GetCountryListReq getCountryListReq = new GetCountryListReq();
        getCountryListReq.setLanguage(CountryConfig.getInstance().getLanguage());
        getCountryListReq.setUserType(userType);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", getCountryListReq);

        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getRealNameCountryList");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetRealNameCountryListReq>() {
            @Override
            public GetRealNameCountryListReq doInBackground(Map<String, Object>... params) {
                return (GetRealNameCountryListReq) callGateway(GetRealNameCountryListReq.class, params);
            }

            @Override
            public void onPostExecute(GetRealNameCountryListReq backresult) {
                callBack.onResult(backresult);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * Notifies the listener before looking at the result, so it is told even on failure; a null
     * result or list shows a no-network toast and returns.
     */
    private void applyRealNameCountry(final Context context, EditText countryPrefix, TextView countryTelCode,
            final GetRealNameCountryListReq result) {
        listener.onDone();
        if (null == result || null == result.getRealNameCountrys()) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.error_auth_no_network);
            return;
        }

        // Every entry is scanned without a break, so when several entries match the language the
        // last one wins.
        for (int i = 0; i < result.getRealNameCountrys().size(); i++) {
            if (result.getRealNameCountrys().get(i).getCountry().equals(CountryConfig.getInstance().getLanguage())) {
                OverseasBaseUtil.countryName = result.getRealNameCountrys().get(i).getNormalName();
                OverseasBaseUtil.countryTelCode = result.getRealNameCountrys().get(i).getI18nTelCode();
            }
        }

        // Views are updated only from non-empty stored values, so when nothing matched this time,
        // values kept from an earlier response are still shown.
        if (StringUtils.isNotNullText(OverseasBaseUtil.countryName)) {
            countryPrefix.setText(OverseasBaseUtil.countryName);
        }

        if (StringUtils.isNotNullText(OverseasBaseUtil.countryTelCode)) {
            // E.g. tel code "49" shows "+49" in the view and sets dialPrefix to "0049".
            countryTelCode.setText("+" + OverseasBaseUtil.countryTelCode);
            dialPrefix = "00" + OverseasBaseUtil.countryTelCode;
        }

    }

    /**
     * request real name Country list and auto update country UI
     *
     * @param context
     *            current context
     * @param userType
     *            userType
     * @param countryPrefix
     *            countryPrefix
     * @param countryTelCode
     *            countryTelCode
     */
    public void loadRealNameCountry(final Context context, final int userType, final EditText countryPrefix,
            final TextView countryTelCode) {
        // Chains the request with applyRealNameCountry on this instance, which is why this method
        // is not static: it writes the instance's dialPrefix.
        requestRealNameCountryList(context, userType,
                backresult -> applyRealNameCountry(context, countryPrefix, countryTelCode, backresult));
    }

    /**
     * get province name
     *
     * @param context
     *            current context
     * @param cityzonName
     *            locale province name
     * @param provinceName
     *            view showing the English name
     */
    public static void loadProvinceName(final Context context, String cityzonName, TextView provinceName) {
        // Fetches the whole province list and writes into provinceName the English name of the
        // entry whose locale name equals cityzonName; nothing is written when no entry matches.
        requestProvinceList(context, backresult -> showProvinceEnglishName(cityzonName, provinceName, backresult));
    }

    /**
     * request province list
     *
     * @param context
     *            current context
     * @param callBack
     *            callback
     *
     */
    public static void requestProvinceList(final Context context,
            final PersonalAdapterUtilCallback<GetProvinceListRsp> callBack) {
        // When UserAuthManager returns no UserInfo the callback runs at once, synchronously and
        // with null, so each handler must accept a null response.
        UserInfo devInfo = UserAuthManager.getDevInfo(context);
        if (devInfo == null) {
            callBack.onResult(null);
            AlianceAppLog.logWarning(TAG, "userInfo is empty,callback null.");
            return;
        }
        GetProvinceListReq getProvinceListReq = new GetProvinceListReq();
        // Provinces are requested for the developer's registered country code in the current
        // language.
        getProvinceListReq.setCountryAlpha2Code(devInfo.getRegisterCountryCode());

        getProvinceListReq.setLanguage(CountryConfig.getInstance().getLanguage());

        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", getProvinceListReq);

        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetProvinceListRsp>() {
            @Override
            public GetProvinceListRsp doInBackground(Map<String, Object>... params) {
                return (GetProvinceListRsp) callGateway(GetProvinceListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetProvinceListRsp backresult) {
                callBack.onResult(backresult);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * Replaces the stored provinces: deleteAll runs first, then each name is inserted through one
     * ProvinceRecord whose name is overwritten per row. Any exception is caught and logged at
     * debug level, keeping the rows written before it.
     */
    public static void saveProvinceRecords(Context context, List<String> provinceNames) {
        try {
            ProvinceRecordDao provinceRecordDao = AllianceDb.getInstance(context).provinceRecordDao();

            ProvinceRecord provinceRecord = new ProvinceRecord();
            provinceRecordDao.deleteAll();

            for (int i = 0; i < provinceNames.size(); i++) {
                provinceRecord.provinceName = provinceNames.get(i);
                provinceRecordDao.insert(provinceRecord);
            }
        } catch (Exception e) {
            AlianceAppLog.logDebug("OverseasBaseUtil", "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * Main-thread handler for the province list; listener.onDone is called before the null check
     * so the listener hears about failures too.
     */
    public static void populateProvinceSpinner(Context context, String locacleProvinceName,
            DropSelectSpinner provinceNameSpinner, GetProvinceListRsp rsp) {
        listener.onDone();
        if (null == rsp || null == rsp.getProvinceList()) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.error_auth_no_network);
            return;
        }
        List<String> nameList = new LinkedList<>();
        int count = 0;
        int position = -1;
        // Builds the English names for the spinner, records each English-to-locale pair, and
        // remembers the index of the entry whose locale name equals locacleProvinceName; e.g. [A,
        // B, C] with B matching gives position 1, and no match leaves -1.
        for (Province provice : rsp.getProvinceList()) {
            provinceNames.put(provice.getEnglishName(), provice.getName());
            nameList.add(provice.getEnglishName());
            if (provice.getName().equals(locacleProvinceName)) {
                position = count;
            }
            count++;
        }

        // Database writes go to a background thread through AsyncExec while the spinner is filled
        // here on the main thread.
        AsyncExec.execute(() -> saveProvinceRecords(context, nameList));
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(context, R.layout.location_select_spinner, nameList);
        provinceNameSpinner.setAdapter(countryAdapter, nameList);
        // A preselection is applied only when a non-blank locale name was given;
        // skipNextTextChange is set first so the text change caused by this programmatic selection
        // is flagged to be skipped.
        if (!StringUtils.isBlank(locacleProvinceName)) {
            provinceNameSpinner.setSkipNextTextChange(true);
            provinceNameSpinner.setSelection(position);
        }
    }

    /**
     * request and load spinner data
     *
     * @param context
     *            current context
     * @param provinceNameSpinner
     *            provinceNameSpinner
     * @param locacleProvinceName
     *            locale province name to select
     *
     */
    public static void loadProvinceSpinner(final Context context, final DropSelectSpinner provinceNameSpinner,
            String locacleProvinceName) {
        // Requests provinces and passes the response to populateProvinceSpinner with the locale
        // name to preselect.
        requestProvinceList(context, backresult -> populateProvinceSpinner(context, locacleProvinceName,
                provinceNameSpinner, backresult));
    }

    /**
     * get city name
     *
     * @param context
     *            current context
     * @param citasyName
     *            cityName
     * @param localeCityName
     *            localeName
     * @param provinceName
     *            provinceName
     */
    public static void loadCityName(final Context context, String provinceName, String citasyName,
            TextView localeCityName) {
        // Like loadProvinceName but for the cities of provinceName: localeCityName gets the
        // English name of the city whose locale name equals citasyName.
        requestCityList(context, provinceName,
                backresult -> showCityEnglishName(citasyName, localeCityName, backresult));
    }

    /**
     * request and load spinner data
     *
     * @param context
     *            current context
     * @param provinceName
     *            provinceName
     * @param cityNameSpinner
     *            cityNameSpinner
     * @param citasyName
     *            citasyName
     */
    public static void loadCitySpinner(final Context context, String provinceName, final DropSelectSpinner cityNameSpinner,
            String citasyName) {
        // Requests the cities of provinceName and fills cityNameSpinner, preselecting citasyName
        // when given.
        requestCityList(context, provinceName,
                backresult -> populateCitySpinner(context, citasyName, cityNameSpinner, backresult));
    }

    /**
     * request city list
     *
     * @param context
     *            current context
     * @param callBack
     *            callback
     * @param provinceName
     *            provinceName
     *
     */
    public static void requestCityList(final Context context, String provinceName,
            final PersonalAdapterUtilCallback<GetCityListRsp> callBack) {
        // Only the province name is sent; unlike the province request, no language or country code
        // is set here.
        GetCityListReq getCityListReq = new GetCityListReq();
        getCityListReq.setProvinceName(provinceName);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", getCityListReq);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetCityListRsp>() {
            @Override
            public GetCityListRsp doInBackground(Map<String, Object>... params) {
                return (GetCityListRsp) callGateway(GetCityListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCityListRsp backresult) {
                callBack.onResult(backresult);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * save city name from query
     *
     * @param context
     *            current context
     * @param cityNames
     *            cityName which query from cloud
     */
    public static void saveCityRecords(Context context, List<String> cityNames) {
        // Same delete-then-insert pattern as saveProvinceRecords, with one CityRecord reused for
        // every row and failures only logged.
        try {
            CityRecordDao cityRecordDao = AllianceDb.getInstance(context).cityRecordDao();

            CityRecord cityRecord = new CityRecord();
            cityRecordDao.deleteAll();

            for (int i = 0; i < cityNames.size(); i++) {
                cityRecord.cityName = cityNames.get(i);
                cityRecordDao.insert(cityRecord);
            }
        } catch (Exception e) {
            AlianceAppLog.logDebug("OverseasBaseUtil", "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * Same flow as populateProvinceSpinner for cities: onDone first, a toast on a null response or
     * list, then names into cityNames and the spinner, with records saved in the background.
     */
    public static void populateCitySpinner(Context context, String localeCitySpinnerName,
            DropSelectSpinner cityNameSpinner, GetCityListRsp rsp) {
        listener.onDone();
        if (null == rsp || null == rsp.getCityList()) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.error_auth_no_network);
            return;
        }
        List<String> nameList = new LinkedList<>();
        int count = 0;
        int position = -1;
        for (City city : rsp.getCityList()) {
            cityNames.put(city.getEnglishName(), city.getName());
            nameList.add(city.getEnglishName());
            if (city.getName().equals(localeCitySpinnerName)) {
                position = count;
            }
            count++;
        }
        AsyncExec.execute(() -> saveCityRecords(context, nameList));
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(context, R.layout.location_select_spinner, nameList);
        cityNameSpinner.setAdapter(countryAdapter, nameList);
        // Position stays -1 when no city's locale name matches, and that value is still passed to
        // setSelection.
        if (StringUtils.isNotNullText(localeCitySpinnerName)) {
            cityNameSpinner.setSkipNextTextChange(true);
            cityNameSpinner.setSelection(position);
        }
    }

    /**
     * Sets the view to the English name of the first city whose locale name equals cityName; a
     * null response, null list or empty list leaves the view unchanged.
     */
    public static void showCityEnglishName(String cityName, TextView cityNames,
            final GetCityListRsp result) {
        List<City> cityList = null == result ? null : result.getCityList();
        if (null == cityList || cityList.size() == 0) {
            return;
        }
        for (City city : cityList) {
            if (city.getName().equals(cityName)) {
                cityNames.setText(city.getEnglishName());
                break;
            }
        }
    }

    /**
     * get city name
     *
     * @param cityName
     *            cityName
     * @return locale cityName
     */
    public static String getCityName(String cityName) {
        // Returns the locale name for an English city name from entries added by
        // populateCitySpinner and populateCountySpinner, or null for a name not yet seen.
        return cityNames.get(cityName);
    }

    /**
     * get province name （locale）
     *
     * @param provinceName
     *            provinceName
     * @return locale provinceName
     */
    public static String getProvinceName(String provinceName) {
        // Same lookup for provinces, fed only by populateProvinceSpinner; null until a province
        // list has been loaded with that name.
        return provinceNames.get(provinceName);
    }

    /**
     * cityName is compared with each province's locale name; the first match wins and no match
     * leaves the view untouched.
     */
    public static void showProvinceEnglishName(String cityName, TextView provinces,
            final GetProvinceListRsp result) {
        List<Province> provinceList = null == result ? null : result.getProvinceList();
        if (null == provinceList || provinceList.size() == 0) {
            return;
        }
        for (Province province : provinceList) {
            if (province.getName().equals(cityName)) {
                provinces.setText(province.getEnglishName());
                break;
            }
        }
    }

    /**
     * request county list
     *
     * @param context
     *            current context
     * @param callBack
     *            callback
     * @param provinceName
     *            provinceName
     *
     */
    public static void requestCountyList(final Context context, String provinceName,
            final PersonalAdapterUtilCallback<GetCountyListRsp> callBack) {
        // The county request reuses the GetCityListReq bean with only provinceName set; it differs
        // from requestCityList only in serviceName and response type.
        GetCityListReq getCountyListReq = new GetCityListReq();
        getCountyListReq.setProvinceName(provinceName);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", getCountyListReq);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetCountyListRsp>() {
            @Override
            public GetCountyListRsp doInBackground(Map<String, Object>... params) {
                return (GetCountyListRsp) callGateway(GetCountyListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCountyListRsp backresult) {
                callBack.onResult(backresult);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * request and load county data
     *
     * @param context
     *            current context
     * @param provinceName
     *            provinceName
     * @param localeCitySpinnerName
     *            localeCitySpinnerName
     * @param postCode
     *            postCode
     */
    public static void loadCountySpinner(final Context context, String provinceName, final DropSelectSpinner postCode,
            String localeCitySpinnerName) {
        // Requests the counties of provinceName and passes them to populateCountySpinner with
        // localeCitySpinnerName as the preselection.
        requestCountyList(context, provinceName,
                backresult -> populateCountySpinner(context, localeCitySpinnerName, postCode, backresult));
    }

    /**
     * Same failure handling as the other spinner handlers: onDone first, then a toast and early
     * return on a null response or list.
     */
    public static void populateCountySpinner(Context context, String localeCitySpinnerName,
            DropSelectSpinner citySpinner, GetCountyListRsp rsp) {
        listener.onDone();
        if (rsp == null || null == rsp.getCountyList()) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.error_auth_no_network);
            return;
        }

        // Unlike cities and provinces, counties are not saved to the database, and the selection
        // is applied without setSkipNextTextChange.
        List<String> cities = new LinkedList<>();

        int count = 0;
        int position = -1;
        // Each county's English name is mapped to its getCityName value in cityNames, and that
        // value, not getName, is what localeCitySpinnerName is matched against.
        for (County city : rsp.getCountyList()) {
            cityNames.put(city.getEnglishName(), city.getCityName());
            cities.add(city.getEnglishName());
            if (city.getCityName().equals(localeCitySpinnerName)) {
                position = count;
            }
            count++;
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, R.layout.location_select_spinner, cities);
        citySpinner.setAdapter(cityAdapter, cities);

        if (StringUtils.isNotNullText(localeCitySpinnerName)) {
            citySpinner.setSelection(position);
        }

    }

    /**
     * get county name
     *
     * @param countyName
     *            countyName
     * @param localeCountyType
     *            localeCountyType
     * @param provinceName
     *            provinceName
     * @param context
     *            current context
     */
    public static void loadCountyName(final Context context, String provinceName, String countyName, TextView localeCountyType) {
        // Requests the counties of provinceName and lets showCountyEnglishName fill
        // localeCountyType.
        requestCountyList(context, provinceName, backresult -> showCountyEnglishName(countyName, localeCountyType, backresult));
    }

    public static void showCountyEnglishName(String countyName, TextView citys,
            final GetCountyListRsp result) {
        // Unlike populateCountySpinner, matching here uses county.getName rather than getCityName;
        // the first match wins.
        List<County> countyList = null == result ? null : result.getCountyList();
        if (null == countyList || countyList.size() == 0) {
            return;
        }
        for (County county : countyList) {
            if (county.getName().equals(countyName)) {
                citys.setText(county.getEnglishName());
                break;
            }
        }
    }

    // email Authcode
    /**
     * Verify code sending
     *
     * @param context
     *            current context
     * @param email
     *            email to send the code to
     * @param verificationCodeLayout
     *            verifyEmail Authcode Layout
     *
     */
    public static void sendEmailAuthCode(final Context context, final String email,
            final EmailAuthCodeLayout verificationCodeLayout) {
        // The request carries the target email and the current language code.
        EmailAuthCodeReq emailAuthCodeReq = new EmailAuthCodeReq();
        emailAuthCodeReq.setLanguageCode(CountryConfig.getInstance().getLanguage());
        emailAuthCodeReq.setEmail(email);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", emailAuthCodeReq);

        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.Delegate.OpenMessage_Developer_sendEmailAuthCode");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, EmailAuthCodeRsp>() {
            @Override
            public EmailAuthCodeRsp doInBackground(Map<String, Object>... params) {
                return (EmailAuthCodeRsp) callGateway(EmailAuthCodeRsp.class, params);
            }

            @Override
            public void onPostExecute(EmailAuthCodeRsp result) {
                // The tip is shown whenever the call returns; the result is not read, so it
                // appears even for a null response.
                verificationCodeLayout.showTip(R.string.send_auth_code_to_email, 0);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * verify send emailAuth Code
     *
     * @param context
     *            current context
     * @param email
     *            email the code was sent to
     * @param emailAuthCodeInput
     *            email authCode
     * @param callBack
     *            callback
     * @param authCodeVerifyType
     *            authCodeVerifyType
     *
     */
    public static void verifyEmailAuthCode(final Context context, final String email,
            final CharSequence emailAuthCodeInput, final int authCodeVerifyType,
            final PersonalAdapterUtilCallback<VerifyEmailAuthRsp> callBack) {
        VerifyEmailAuthCodeReq verifyEmailAuthCodeReq = new VerifyEmailAuthCodeReq();
        // toString is called on emailAuthCodeInput directly, so it must be non-null;
        // authCodeVerifyType is passed through unchanged.
        verifyEmailAuthCodeReq.setAuthCode(emailAuthCodeInput.toString());
        verifyEmailAuthCodeReq.setEmail(email);
        verifyEmailAuthCodeReq.setAuthCodeVerifyType(authCodeVerifyType);

        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", verifyEmailAuthCodeReq);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.Delegate.OpenMessage_Developer_verifyEmailAuthCode");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, VerifyEmailAuthRsp>() {
            @Override
            public VerifyEmailAuthRsp doInBackground(Map<String, Object>... params) {
                return (VerifyEmailAuthRsp) callGateway(VerifyEmailAuthRsp.class, params);
            }

            @Override
            public void onPostExecute(VerifyEmailAuthRsp backResult) {
                callBack.onResult(backResult);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * delUser
     *
     * @param context
     *            current context
     * @param callBack
     *            callback
     *
     */
    public static void deleteUser(final Context context, final PersonalAdapterUtilCallback<BaseRsp> callBack) {

        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", "");

        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_delUser");
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... params) {
                // BaseRsp itself is the response type, so callGateway's result needs no cast.
                return callGateway(BaseRsp.class, params);
            }

            @Override
            public void onPostExecute(BaseRsp backresult) {
                callBack.onResult(backresult);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * Set listener
     *
     * @param listener
     *            listener
     *
     */
    public static void setListener(OverseaaBaseListener listener) {
        // Replaces the shared static listener; every later populate or apply handler notifies this
        // one, whichever caller set it.
        OverseasBaseUtil.listener = listener;
    }
}
