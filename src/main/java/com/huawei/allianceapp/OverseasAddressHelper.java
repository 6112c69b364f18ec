/*
 * Each request method puts the service name, a nested map holding the request object under "req",
 * and the Context into a params map, then runs it as an AsyncTask on the NETWORK executor.
 * doInBackground goes through sendRequest and doRequest to OpenGwHandler.requestSyncDetailed, and
 * onPostExecute passes the response to a ResultCallback, or shows a tip for the email code. The
 * fetch and load methods chain a request to an apply method, which fills a DropSelectSpinner, or
 * to a show method, which sets a TextView. Apply methods call loadingView first, so setLoadingView
 * must run before them.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.metadata.GetRealNameCountryListReq;
import com.huawei.allianceapp.datastore.db.AllianceDb;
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
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Loads overseas address and country data through OpenGwHandler service calls and fills spinners and
 * text views with the results. Nearly all state is static and shared by every caller. Only
 * dialPrefix belongs to the instance returned by getInstance.
 */
public class OverseasAddressHelper {
    /**
     * Tag for the log lines written by saveCities, saveProvinces and requestProvinceList.
     */
    private static final String TAG = "OverseasBaseUtil";
    /**
     * Each SERVICE_NAME_ constant goes under the "serviceName" key of a params map, and doRequest
     * passes it to OpenGwHandler.requestSyncDetailed to pick the remote operation.
     */
    private static final String SERVICE_NAME_SEND_EMAIL_AUTH_CODE =
        "OpenCommon.Delegate.OpenMessage_Developer_sendEmailAuthCode";
    private static final String SERVICE_NAME_GET_COUNTRY_LIST =
        "OpenCommon.DelegateTm.OpenUP_Server4User_getRealNameCountryList";
    private static final String SERVICE_NAME_VERIFY_EMAIL_AUTH_CODE =
        "OpenCommon.Delegate.OpenMessage_Developer_verifyEmailAuthCode";
    private static final String SERVICE_NAME_UPDATE_DEVELOPER =
        "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper";
    private static final String SERVICE_NAME_GET_PROVINCE_LIST =
        "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList";
    private static final String SERVICE_NAME_DEL_USER = "OpenCommon.DelegateTm.OpenUP_Server4User_delUser";
    private static final String SERVICE_NAME_GET_COUNTY_LIST =
        "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList";
    private static final String SERVICE_NAME_CITY_LIST = "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList";
    /**
     * Called at the start of every apply method, before the response is checked. It must be set
     * through setLoadingView first, because calling execute on a null field throws
     * NullPointerException.
     */
    public static Action3 loadingView;
    /**
     * Created lazily by getInstance while holding lock. Once set, every later call returns this
     * same object.
     */
    public static OverseasAddressHelper instance;
    /**
     * A zero-length array used only as the monitor that getInstance synchronizes on.
     */
    public static final byte[] lock = new byte[0];
    /**
     * Maps a province's English name to its local name. applyProvinceList fills it and
     * getProvinceLocalName reads it. Entries build up across calls, and a repeated English name
     * keeps the last local name put.
     */
    public static Map<String, String> provinceNames = new HashMap<>();
    /**
     * Maps English names to local names for both cities (from applyCityList) and counties (from
     * applyCountyList). Because both write here, getCityLocalName resolves county names too, and a
     * county whose English name matches a city's replaces that city's entry.
     */
    public static Map<String, String> cityNames = new HashMap<>();
    /**
     * Set by applyRealNameCountry only when a country matches. A later response with no match
     * therefore keeps the value from an earlier call.
     */
    public static String normalName;
    public static String telCode;
    /**
     * Set by applyRealNameCountry to "00" followed by telCode, and only when telCode has text. It
     * is the one field owned by each instance.
     */
    public String dialPrefix;

    /**
     * Shows English names in the spinner, records each English-to-local pair, saves the list on a
     * pool thread, and preselects the entry whose local name equals provinceName. Example: for
     * local names ["x", "y"] and provinceName "y", the position is 1.
     */
    public static void applyProvinceList(
            Context context, String provinceName, DropSelectSpinner spinner, GetProvinceListRsp rsp) {
        loadingView.execute();
        // A null response, such as the one requestProvinceList passes when there is no user info,
        // shows the no-network toast and leaves the spinner unchanged.
        if (rsp == null || rsp.getProvinceList() == null) {
            ToastManager.getInstance().showToast(context, R.string.error_auth_no_network);
            return;
        }
        int index = 0;
        List<String> provinceList = new LinkedList<>();
        // Stays -1 when no province matches. The loop does not break, so when several entries
        // share the name, the last one wins.
        int position = -1;
        for (Province tmp : rsp.getProvinceList()) {
            // The English name is the key, so the text shown in the spinner can be turned back
            // into the local name through getProvinceLocalName.
            provinceNames.put(tmp.getEnglishName(), tmp.getName());
            provinceList.add(tmp.getEnglishName());
            if (tmp.getName().equals(provinceName)) {
                position = index;
            }
            index++;
        }
        // The save runs off the calling thread, so the spinner is filled at once whatever happens
        // to the database write.
        ThreadPools.execute(() -> saveProvinces(context, provinceList));
        spinner.setAdapter(new ArrayAdapter<String>(context, R.layout.location_select_spinner, provinceList),
                provinceList);
        // If provinceName is blank, no selection is made. If it is not blank and nothing matched,
        // setSelection receives -1.
        if (!StringUtils2.isBlank(provinceName)) {
            // The flag is set before setSelection so that it is already in place when this
            // selection changes the spinner.
            spinner.setSkipNextTextChange(true);
            spinner.setSelection(position);
        }
    }

    /**
     * Sends the email and the app's language code. When the call finishes, it shows the sent-code
     * tip on the layout without reading rsp.
     */
    public static void sendEmailAuthCode(Context context, String email, final EmailAuthCodeLayout layout) {
        EmailAuthCodeReq req = new EmailAuthCodeReq();
        req.setLanguageCode(AccountManager.getInstance().getLanguageCode());
        req.setEmail(email);
        // Sizes 1 and 3 match the single "req" entry and the three keys ("serviceName",
        // "reqParams", "context") that doRequest reads back.
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_SEND_EMAIL_AUTH_CODE);
        params.put("reqParams", reqParams);
        params.put("context", context);
        // doInBackground runs on the NETWORK pool thread and onPostExecute runs on the main
        // thread, so layout is touched only from the main thread.
        new AsyncTask<Map<String, Object>, Void, EmailAuthCodeRsp>() {
            @Override
            public EmailAuthCodeRsp doInBackground(Map<String, Object>... params) {
                return (EmailAuthCodeRsp) OverseasAddressHelper.sendRequest(EmailAuthCodeRsp.class, params);
            }

            @Override
            public void onPostExecute(EmailAuthCodeRsp rsp) {
                layout.showTip(R.string.send_auth_code_to_email, 0);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Replaces the stored list with the given names. The cityNames parameter hides the static map
     * of the same name, so here it is the list being saved. Any exception is caught and only
     * logged at debug level, and the caller is not told.
     */
    public static void saveCities(Context context, List<String> cityNames) {
        try {
            CityRecordDao cityDao = AllianceDb.getInstance(context).getTemplateDao();
            CityRecord cityRecord = new CityRecord();
            // The table is cleared first so it holds only this list. An empty list leaves it
            // empty.
            cityDao.deleteAll();
            for (int i = 0; i < cityNames.size(); i++) {
                // One record object is reused: its name is reassigned before each insert, giving
                // one insert per name.
                cityRecord.cityName = cityNames.get(i);
                cityDao.insert(cityRecord);
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * Must be called before any apply method runs, since each of them calls loadingView.execute()
     * unconditionally.
     */
    public static void setLoadingView(Action3 loadingView) {
        OverseasAddressHelper.loadingView = loadingView;
    }

    /**
     * Works like applyProvinceList for cities: it records the English-to-local pairs in cityNames,
     * saves the list off the main thread, and preselects the last city whose local name equals
     * cityName. If nothing matches, the position stays -1.
     */
    public static void applyCityList(
            Context context, String cityName, DropSelectSpinner spinner, GetCityListRsp cityListRsp) {
        loadingView.execute();
        if (cityListRsp == null || cityListRsp.getCityList() == null) {
            ToastManager.getInstance().showToast(context, R.string.error_auth_no_network);
            return;
        }
        List<String> cities = new LinkedList<>();
        int index = 0;
        int position = -1;
        for (City data : cityListRsp.getCityList()) {
            cityNames.put(data.getEnglishName(), data.getName());
            cities.add(data.getEnglishName());
            if (data.getName().equals(cityName)) {
                position = index;
            }
            index++;
        }
        ThreadPools.execute(() -> saveCities(context, cities));
        spinner.setAdapter(new ArrayAdapter<String>(context, R.layout.location_select_spinner, cities), cities);
        // With no text in cityName, no selection is made. With text but no match, setSelection
        // gets -1.
        if (StringUtils2.hasText(cityName)) {
            spinner.setSkipNextTextChange(true);
            spinner.setSelection(position);
        }
    }

    /**
     * userType 1 sends the individual payload. Any other value sends the corporate payload, and
     * the unused one of the two is never set. The callback gets the response on the main thread.
     */
    public static void updateDeveloper(Context context, int userType, DeveloperInfo developerInfo,
            IndivDeveloper indivDeveloper, CorpDeveloper cropDeveloper, final ResultCallback callback) {
        UpdateDeveloperReq req = new UpdateDeveloperReq();
        req.setUserType(userType);
        req.setDeveloperInfo(developerInfo);
        if (userType == 1) {
            req.setIndivDeveloper(indivDeveloper);
        } else {
            req.setCorpDeveloper(cropDeveloper);
        }
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_UPDATE_DEVELOPER);
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, UpdateDeveloperRsp>() {
            @Override
            public UpdateDeveloperRsp doInBackground(Map<String, Object>... params) {
                return (UpdateDeveloperRsp) OverseasAddressHelper.sendRequest(UpdateDeveloperRsp.class, params);
            }

            @Override
            public void onPostExecute(UpdateDeveloperRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Fills the spinner from the county list and matches countyName against each county's
     * getCityName value. Unlike the province and city variants, nothing is saved to the database
     * and setSkipNextTextChange is not called before setSelection.
     */
    public static void applyCountyList(
            Context context, String countyName, DropSelectSpinner spinner, GetCountyListRsp rsp) {
        loadingView.execute();
        if (rsp == null || rsp.getCountyList() == null) {
            ToastManager.getInstance().showToast(context, R.string.error_auth_no_network);
            return;
        }

        int index = 0;
        List<String> counties = new LinkedList<>();
        int position = -1;
        for (County data : rsp.getCountyList()) {
            // Counties share the cityNames map, keyed by English name and holding the county's
            // city name.
            cityNames.put(data.getEnglishName(), data.getCityName());
            counties.add(data.getEnglishName());
            if (data.getCityName().equals(countyName)) {
                position = index;
            }
            index++;
        }
        spinner.setAdapter(new ArrayAdapter<String>(context, R.layout.location_select_spinner, counties), counties);
        if (StringUtils2.hasText(countyName)) {
            spinner.setSelection(position);
        }
    }

    /**
     * code must not be null, because toString is called on it. authCodeVerifyType is passed
     * through unchanged, and the response goes to callback on the main thread.
     */
    public static void verifyEmailAuthCode(Context context, String email, CharSequence code,
            int authCodeVerifyType, final ResultCallback callback) {
        VerifyEmailAuthCodeReq req = new VerifyEmailAuthCodeReq();
        req.setAuthCode(code.toString());
        req.setEmail(email);
        req.setAuthCodeVerifyType(authCodeVerifyType);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_VERIFY_EMAIL_AUTH_CODE);
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, VerifyEmailAuthRsp>() {
            @Override
            public VerifyEmailAuthRsp doInBackground(Map<String, Object>... params) {
                return (VerifyEmailAuthRsp) OverseasAddressHelper.sendRequest(VerifyEmailAuthRsp.class, params);
            }

            @Override
            public void onPostExecute(VerifyEmailAuthRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Replaces the stored province names using the same delete-then-insert steps as saveCities.
     * The parameter hides the static provinceNames map, and any exception is caught and logged
     * only.
     */
    public static void saveProvinces(Context context, List<String> provinceNames) {
        try {
            CityDao cityDao = AllianceDb.getInstance(context).getCityDao();
            ProvinceRecord provinceRecord = new ProvinceRecord();
            cityDao.deleteAll();
            for (int i = 0; i < provinceNames.size(); i++) {
                provinceRecord.provinceName = provinceNames.get(i);
                cityDao.insert(provinceRecord);
            }
        } catch (Exception e) {
            AppLog.logDebug(TAG, "update userInfoEntity failed, msg:" + e.getMessage());
        }
    }

    /**
     * A raw-typed entry point for the AsyncTasks' varargs arrays. It only forwards to doRequest,
     * which reads the first map alone.
     */
    public static BaseRsp sendRequest(final Class tClass, Map[] objMap) {
        return doRequest(tClass, objMap);
    }

    /**
     * The request body is the same GetCityListReq type that requestCityList sends, carrying the
     * province name. Only the service name differs.
     */
    public static void requestCountyList(Context context, String provinceName, final ResultCallback callback) {

        GetCityListReq req = new GetCityListReq();
        req.setProvinceName(provinceName);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_GET_COUNTY_LIST);
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetCountyListRsp>() {
            @Override
            public GetCountyListRsp doInBackground(Map<String, Object>... params) {
                return (GetCountyListRsp) sendRequest(GetCountyListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCountyListRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Asks for the cities of proName and passes the response, possibly null, to callback on the
     * main thread.
     */
    public static void requestCityList(Context context, String proName, final ResultCallback callback) {
        GetCityListReq req = new GetCityListReq();
        req.setProvinceName(proName);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_CITY_LIST);
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetCityListRsp>() {
            @Override
            public GetCityListRsp doInBackground(Map<String, Object>... params) {
                return (GetCityListRsp) sendRequest(GetCityListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetCityListRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * A null rsp is ignored. The first county whose local name equals countyName sets the text.
     * With no match the view is left unchanged.
     */
    public static void showCountyName(String countyName, TextView textView, GetCountyListRsp rsp) {
        if (rsp == null) {
            return;
        }
        List<County> counties = rsp.getCountyList();
        if (counties == null || counties.size() == 0) {
            return;
        }
        // equals is called on each county's name, so a null countyName matches nothing and the
        // view keeps its text.
        for (County data : counties) {
            if (data.getName().equals(countyName)) {
                textView.setText(data.getEnglishName());
                break;
            }
        }
    }

    /**
     * Same as showCountyName, for cities. A null rsp is ignored.
     */
    public static void showCityName(String cityName, TextView textView, GetCityListRsp rsp) {
        if (rsp == null) {
            return;
        }
        List<City> cities = rsp.getCityList();
        if (cities == null || cities.size() == 0) {
            return;
        }
        for (City data : cities) {
            if (data.getName().equals(cityName)) {
                textView.setText(data.getEnglishName());
                break;

            }
        }
    }

    /**
     * The first province whose local name equals provinceName sets the English text. With no
     * match, or an empty list, the view is left unchanged.
     */
    public static void showProvinceName(String provinceName, TextView textView, GetProvinceListRsp rsp) {
        // requestProvinceList reports null when no user info is available
        if (rsp == null) {
            return;
        }
        List<Province> provinces = rsp.getProvinceList();
        if (provinces == null || provinces.size() == 0) {
            return;
        }
        for (Province data : provinces) {
            if (data.getName().equals(provinceName)) {
                textView.setText(data.getEnglishName());
                break;

            }
        }
    }

    /**
     * Chains requestProvinceList to showProvinceName, so the text view is updated only after the
     * response arrives on the main thread.
     */
    public static void loadProvinceName(Context context, String provinceName, TextView textView) {
        requestProvinceList(context,
                (ResultCallback<GetProvinceListRsp>) rsp -> showProvinceName(provinceName, textView, rsp));
    }

    /**
     * Every call takes lock, so two threads calling first cannot create two instances.
     */
    public static OverseasAddressHelper getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new OverseasAddressHelper();
            }
            return instance;
        }
    }

    /**
     * provinceName picks the list to request, and cityName is the local name looked up in it.
     */
    public static void loadCityName(Context context, String provinceName, String cityName, TextView textView) {
        requestCityList(context, provinceName,
                (ResultCallback<GetCityListRsp>) rsp -> showCityName(cityName, textView, rsp));
    }

    /**
     * Returns null until applyCityList or applyCountyList has recorded englishName.
     */
    public static String getCityLocalName(String englishName) {
        return cityNames.get(englishName);
    }

    /**
     * Chains requestCountyList to showCountyName. provinceName selects the list and countyName is
     * matched against each county's local name.
     */
    public static void loadCountyName(Context context, String provinceName, String countyName, TextView textView) {
        requestCountyList(context, provinceName,
                (ResultCallback<GetCountyListRsp>) rsp -> showCountyName(countyName, textView, rsp));
    }

    /**
     * Returns null until applyProvinceList has recorded englishName.
     */
    public static String getProvinceLocalName(String englishName) {
        return provinceNames.get(englishName);
    }

    /**
     * Requests the counties of proName and then fills spinner through applyCountyList,
     * preselecting countyName.
     */
    public static void fetchCounties(Context context, String proName, DropSelectSpinner spinner, String countyName) {
        requestCountyList(context, proName,
                (ResultCallback<GetCountyListRsp>) rsp -> applyCountyList(context, countyName, spinner, rsp));
    }

    /**
     * Only objMap[0] is read, so the array must hold at least one map with the three keys the
     * request methods set. The result of requestSyncDetailed is cast unchecked to T.
     */
    public static <T extends BaseRsp> T doRequest(Class<T> tClass, Map<String, Object>... objMap) {
        Map<String, Object> params = objMap[0];
        return (T) OpenGwHandler.requestSyncDetailed(
            (Context) params.get("context"),
            (String) params.get("serviceName"),
            (Map) params.get("reqParams"),
            tClass);
    }

    /**
     * Requests the cities of proName and then fills spinner through applyCityList, preselecting
     * citiesName.
     */
    public static void fetchCities(Context context, String proName, DropSelectSpinner spinner, String citiesName) {
        requestCityList(context, proName,
                (ResultCallback<GetCityListRsp>) rsp -> applyCityList(context, citiesName, spinner, rsp));
    }

    /**
     * Requests the provinces for the user's registered country and then fills spinner through
     * applyProvinceList.
     */
    public static void fetchProvinces(Context context, DropSelectSpinner spinner, String provinceName) {
        requestProvinceList(context,
                (ResultCallback<GetProvinceListRsp>) rsp -> applyProvinceList(context, provinceName, spinner, rsp));
    }

    /**
     * Sends an empty string as "req" instead of a request object, and reads the reply as a plain
     * BaseRsp.
     */
    public static void deleteUser(Context mContext, final ResultCallback callback) {
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", "");
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_DEL_USER);
        params.put("reqParams", reqParams);
        params.put("context", mContext);
        new AsyncTask<Map<String, Object>, Void, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... params) {
                return OverseasAddressHelper.sendRequest(BaseRsp.class, params);
            }

            @Override
            public void onPostExecute(BaseRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * If there is no user info, callback gets null at once on the calling thread and no request is
     * sent. Otherwise the registered country code and the language code form the request.
     */
    public static void requestProvinceList(Context context, final ResultCallback callback) {
        UserInfo userInfo = AccountManager2.getUserInfo(context);
        if (userInfo == null) {
            callback.onResult(null);
            AppLog.logWarning(TAG, "userInfo is empty,callback null.");
            return;
        }
        GetProvinceListReq req = new GetProvinceListReq();
        req.setCountryAlpha2Code(userInfo.getRegisterCountryCode());
        req.setLanguage(AccountManager.getInstance().getLanguageCode());
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_GET_PROVINCE_LIST);
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetProvinceListRsp>() {
            @Override
            public GetProvinceListRsp doInBackground(Map<String, Object>... params) {
                return (GetProvinceListRsp) OverseasAddressHelper.sendRequest(GetProvinceListRsp.class, params);
            }

            @Override
            public void onPostExecute(GetProvinceListRsp rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Scans every country and keeps the last one whose country field equals the app language code.
     * Example: telCode "12" sets countryCode to "+12" and dialPrefix to "0012". An instance
     * method, because it writes dialPrefix.
     */
    public final void applyRealNameCountry(Context context, EditText editText,
            TextView countryCode, GetRealNameCountryListReq countryListReq) {
        loadingView.execute();
        if (countryListReq == null || countryListReq.getRealNameCountrys() == null) {
            ToastManager.getInstance().showToast(context, R.string.error_auth_no_network);
            return;
        }
        for (int i = 0; i < countryListReq.getRealNameCountrys().size(); i++) {
            if (countryListReq.getRealNameCountrys().get(i).getCountry()
                    .equals(AccountManager.getInstance().getLanguageCode())) {
                normalName = countryListReq.getRealNameCountrys().get(i).getNormalName();
                telCode = countryListReq.getRealNameCountrys().get(i).getI18nTelCode();
            }
        }
        // normalName is static, so with no match in this response the text comes from an earlier
        // call, if any.
        if (StringUtils2.hasText(normalName)) {
            editText.setText(normalName);
        }
        if (StringUtils2.hasText(telCode)) {
            countryCode.setText("+" + telCode);
            dialPrefix = "00" + telCode;
        }
    }

    /**
     * The response is read as GetRealNameCountryListReq, the same type that applyRealNameCountry
     * consumes.
     */
    public static void requestCountryList(Context context, int userType,
            final ResultCallback callback) {
        GetCountryListReq getCountryListReq = new GetCountryListReq();
        getCountryListReq.setLanguage(AccountManager.getInstance().getLanguageCode());
        getCountryListReq.setUserType(userType);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", getCountryListReq);
        Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName", SERVICE_NAME_GET_COUNTRY_LIST);
        params.put("reqParams", reqParams);
        params.put("context", context);
        new AsyncTask<Map<String, Object>, Void, GetRealNameCountryListReq>() {
            @Override
            public GetRealNameCountryListReq doInBackground(Map<String, Object>... params) {
                return (GetRealNameCountryListReq) OverseasAddressHelper.sendRequest(
                        GetRealNameCountryListReq.class, params);
            }

            @Override
            public void onPostExecute(GetRealNameCountryListReq rsp) {
                callback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Chains requestCountryList to applyRealNameCountry on this instance, so dialPrefix is set on
     * the object this is called on.
     */
    public void loadRealNameCountry(Context context, int userType,
            EditText editText, TextView countryCode) {
        requestCountryList(context, userType, (ResultCallback<GetRealNameCountryListReq>) rsp ->
                applyRealNameCountry(context, editText, countryCode, rsp));
    }

    /**
     * onResult runs on the main thread for the AsyncTask-based requests. It can receive null, as
     * requestProvinceList passes when no user info exists.
     */
    public interface ResultCallback<T extends BaseRsp> {

        /**
         * On result.
         *
         * @param result the result
         */
        void onResult(T result);
    }

}
