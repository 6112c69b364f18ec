/*
 * Sends the home feed's portal requests through AllianceRetrofit's REST client to the HomeMapper
 * paths. Every request passes through call, which checks the agreement, turns the parameter map
 * into a JSON body, runs it synchronously and returns the response's data. Logged failures come
 * back as null. The parameters always carry a language, and the news request also carries paging.
 * getVideoCategories runs the same call on a network thread and hands the result back on the UI
 * thread.
 */
package com.huawei.allianceapp;

import android.util.Log;

import com.google.gson.Gson;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.beans.http.GetPortalCategoryActivityListRsp;
import com.huawei.allianceapp.beans.http.GetPortalNewsListRsp;
import com.huawei.allianceapp.beans.http.GetVideosForHomeRsp;
import com.huawei.allianceapp.beans.metadata.GetBannerListRsp;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;

import java.util.HashMap;
import java.util.Map;

/**
 * The home feed's portal requests (activities by category, developer news, banners, academy
 * videos) on the partner facade service. Like the other portal calls they are sent only once the
 * user agreement is signed; the blocking ones return null when not signed or on any failure and
 * must run off the main thread.
 */
public final class HomeApiClient {
    private static final String TAG = "HomeApiClient";

    /**
     * Page size of the news list; MoreActActivity counts its pages with the same size.
     */
    private static final int NEWS_PAGE_SIZE = 20;

    private HomeApiClient() {
    }

    public static GetPortalCategoryActivityListRsp getPortalCategoryActivityList() {
        // The body holds only the language.
        return call(body -> mapper().getPortalCategoryActivityList(body, AppConstant.getAccountUrl()), baseParams());
    }

    /**
     * @param pageIndex page to load, from 1
     */
    public static GetPortalNewsListRsp getPortalNewsList(int pageIndex) {
        // A fresh map from baseParams, so the paging keys reach only this request: page 2 sends
        // pageIndex 2 and pageSize 20.
        Map<String, Object> params = baseParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", NEWS_PAGE_SIZE);
        return call(body -> mapper().getPortalNewsList(body, AppConstant.getAccountUrl()), params);
    }

    public static GetBannerListRsp getBannerList() {
        return call(body -> mapper().getBannerList(body, AppConstant.getAccountUrl()), baseParams());
    }

    /**
     * Loads the academy's video categories in the background; the callback runs on the main
     * thread, onFailure(-1) when nothing came back.
     */
    public static void getVideoCategories(VideoCategoryCallback callback) {
        // The blocking call needs a thread off the main one.
        AsyncExec.executeNetwork(() -> {
            GetVideosForHomeRsp rsp =
                call(body -> mapper().getVideosForHome(body, AppConstant.getAccountUrl()), baseParams());
            // A null rsp covers both an unsigned agreement and a failed request; the callback
            // cannot tell them apart.
            UiExec.post(() -> {
                if (rsp == null) {
                    callback.onFailure(-1);
                } else {
                    // getValue is passed on unchanged, so a response that holds no value still
                    // counts as success.
                    callback.onSuccess(rsp.getValue());
                }
            });
        });
    }

    /**
     * A new modifiable map on each call lets callers add their own keys without affecting other
     * requests.
     */
    private static Map<String, Object> baseParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("language", CountryConfig.getInstance().isOverseas() ? "en" : "cn");
        return params;
    }

    private static <T> T call(RequestFactory<T> factory, Map<String, Object> params) {
        // The check comes before the body is built, so nothing is sent until the agreement is
        // signed.
        if (!TermsHelper.getInstance().isUserAgreementSigned()) {
            AlianceAppLog.logError(TAG, "portal request before agreement signed");
            return null;
        }
        try {
            // Gson writes the map as a JSON object, for example
            // {"language":"en","pageIndex":1,"pageSize":20}.
            RequestBody body = RequestBodyUtil.create(new Gson().toJson(params));
            // callNetForExecute blocks until the response arrives; getData unwraps the typed
            // payload, which may itself be null.
            return AllianceRetrofit.getInstance().callNetForExecute(factory.create(body)).getData();
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.WARN, TAG, "portal request failed", e);
            return null;
        }
    }

    /**
     * Asks AllianceRetrofit for the HomeMapper proxy on every request instead of keeping one.
     */
    private static HomeMapper mapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(HomeMapper.class);
    }

    /**
     * Lets call build the body first and only then pick the mapper method that sends it.
     */
    private interface RequestFactory<T> {
        Submit<T> create(RequestBody body);
    }

    /**
     * The portal paths of the home feed.
     */
    public interface HomeMapper {
        /**
         * Each path sends the same JSON headers and takes its base address as a BASE-URL header;
         * every caller fills that header with AppConstant.getAccountUrl().
         */
        @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
        @POST("/partnerfacadeservice/activity/v1/getportalcategoryactivitylist")
        Submit<GetPortalCategoryActivityListRsp> getPortalCategoryActivityList(@Body RequestBody body,
            @Header("BASE-URL") String baseUrlName);

        @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
        @POST("/partnerfacadeservice/activity/v1/getportalnewslist")
        Submit<GetPortalNewsListRsp> getPortalNewsList(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);

        @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
        @POST("/partnerfacadeservice/activity/v1/getbannerlist")
        Submit<GetBannerListRsp> getBannerList(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);

        @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
        @POST("/partnerfacadeservice/activity/v1/getvideosforhome")
        Submit<GetVideosForHomeRsp> getVideosForHome(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);
    }
}
