/*
 * Builds JSON request bodies for content, page, template, course-information and information
 * calls, sends them synchronously through the shared Retrofit client and returns the parsed data.
 * Each fetch method takes the same path: it fills a request bean, serializes it with Gson in
 * toRequestBody, gets a request interface from createRequestMapper, calls it with the account URL
 * and executes it through callNetForExecute. getContent, getMainPages and getTemplate first
 * require a signed user agreement. They return null when it is missing or when anything is thrown
 * during the call. getCourseInformation and getInformation instead log the failure and throw
 * AllianceAppException. The only shared state is the lazily created singleton guarded by LOCK.
 */
package com.huawei.allianceapp.handlers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.beans.http.GetContentReq;
import com.huawei.allianceapp.beans.http.GetContentRsp;
import com.huawei.allianceapp.beans.http.GetPageReq;
import com.huawei.allianceapp.beans.http.GetPageRsp;
import com.huawei.allianceapp.beans.http.GetTemplateReq;
import com.huawei.allianceapp.beans.http.GetTemplateRsp;
import com.huawei.allianceapp.beans.http.InformationRsp;
import com.huawei.allianceapp.beans.http.InformationRsq;
import com.huawei.allianceapp.beans.metadata.CacheTemplateInfo;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.course.beans.CourseInformationReq;
import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.allianceapp.http.requestmapper.FacadeNetRequestMapper;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.util.List;

/**
 * facade网络请求handler
 */
public class FacadeNetHandler {
    /**
     * Created on the first getInstance call and reused after that; getInstance reads and writes it
     * only while holding LOCK.
     */
    public static FacadeNetHandler instance;
    /**
     * Zero-length array used only as the monitor object for getInstance.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * Private, so instances are created only through getInstance.
     */
    private FacadeNetHandler() {
    }

    /**
     * 获取单例
     *
     * @return FacadeNetHandler 实例
     */
    public static FacadeNetHandler getInstance() {
        // Every call takes the lock, not just the first one, so the null check and the assignment
        // happen together and concurrent first callers still share one instance.
        synchronized (LOCK) {
            if (null == instance) {
                instance = new FacadeNetHandler();
            }
            return instance;
        }
    }

    /**
     * 获取页面内容
     *
     * @param templateIds 已缓存的模版
     * @param context     上下文
     * @return 页面内容
     */
    public GetContentRsp getContent(Context context, String pageId, int pageIndex, int limit,
        List<CacheTemplateInfo> templateIds) {
        // Without a signed user agreement no request is made, so callers must handle a null
        // result.
        if (!TermsHelper.getInstance().isUserAgreementSigned()) {
            AlianceAppLog.logError("HomePageHandler", "getContent no agreeWelcome");
            return null;
        }
        GetContentRsp rsp;
        try {
            GetContentReq getContentReq = new GetContentReq(context);
            getContentReq.setPageId(pageId);
            getContentReq.setPageIndex(pageIndex);
            getContentReq.setLimit(limit);
            // Sends the caller's cached template list with the request; with Gson's default
            // settings a null list is simply left out of the JSON.
            getContentReq.setCachedTemplates(templateIds);
            RequestBody requestBody = toRequestBody(getContentReq);
            Submit<GetContentRsp> submit = createRequestMapper().getContent(requestBody, AppConstant.getAccountUrl());
            // The call blocks until a response object is returned, so callers should stay off the
            // main thread; getData() is handed back unchanged.
            rsp = AllianceRetrofit.getInstance().callNetForExecute(submit).getData();
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.WARN, "HomePageHandler", "get content error ", e);
            return null;
        }
        return rsp;
    }

    /**
     * 获取课程资讯
     *
     * @return 课程资讯
     * @throws AllianceAppException 联盟应用异常
     */
    public CourseInformationRsp getCourseInformation() throws AllianceAppException {
        CourseInformationRsp rsp;
        try {
            CourseInformationReq req = new CourseInformationReq();
            // The language depends only on region: overseas builds ask for "en" and all others ask
            // for "cn". The device locale is not consulted.
            String lang = CountryConfig.getInstance().isOverseas() ? "en" : "cn";
            req.setLanguage(lang);
            RequestBody requestBody = toRequestBody(req);
            Submit<CourseInformationRsp> submit =
                createRequestMapper().getCourseInformation(requestBody, AppConstant.getAccountUrl());
            rsp = AllianceRetrofit.getInstance().callNetForExecute(submit).getData();
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.WARN, "HomePageHandler", "get template error ", e);
            throw new AllianceAppException();
        }
        return rsp;
    }

    /**
     * 获取资讯
     *
     * @param needBanners banner图数量
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @return 资讯rsp
     * @throws AllianceAppException 联盟应用异常
     */
    public InformationRsp getInformation(int needBanners, int pageIndex, int pageSize)
        throws AllianceAppException {
        InformationRsp rsp;
        try {
            // needBanners, pageIndex and pageSize are copied into the request without any
            // validation.
            InformationRsq rsq = new InformationRsq();
            rsq.setNeedBanners(needBanners);
            rsq.setPageIndex(pageIndex);
            rsq.setPageSize(pageSize);
            RequestBody requestBody = toRequestBody(rsq);
            Submit<InformationRsp> submit =
                createRequestMapper().getInformation(requestBody, AppConstant.getAccountUrl());
            rsp = AllianceRetrofit.getInstance().callNetForExecute(submit).getData();
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.WARN, "HomePageHandler", "get template error ", e);
            throw new AllianceAppException();
        }
        return rsp;
    }

    /**
     * 获取MainPages
     *
     * @param context 上下文
     * @return MainPages
     */
    public GetPageRsp getMainPages(Context context) {
        if (!TermsHelper.getInstance().isUserAgreementSigned()) {
            AlianceAppLog.logError("HomePageHandler", "getMainPages no agreeWelcome");
            return null;
        }
        GetPageRsp rsp;
        try {
            // The request carries only what GetPageReq fills in from the context.
            GetPageReq getPageReq = new GetPageReq(context);
            RequestBody requestBody = toRequestBody(getPageReq);
            Submit<GetPageRsp> submit = createRequestMapper().getMainPages(requestBody, AppConstant.getAccountUrl());
            rsp = AllianceRetrofit.getInstance().callNetForExecute(submit).getData();
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.WARN, "HomePageHandler", "get MainPages error ", e);
            return null;
        }
        return rsp;
    }

    /**
     * 获取模版数据
     *
     * @param templateIds 已缓存的模版
     * @param context     上下文
     * @return 模版数据
     */
    public GetTemplateRsp getTemplate(Context context, List<CacheTemplateInfo> templateIds) {
        if (!TermsHelper.getInstance().isUserAgreementSigned()) {
            AlianceAppLog.logError("HomePageHandler", "getTemplate no agreeWelcome");
            return null;
        }
        GetTemplateRsp rsp;
        try {
            GetTemplateReq getTemplateReq = new GetTemplateReq(context);
            // The cached templates are sent so the response can be matched against what the caller
            // already holds.
            getTemplateReq.setCachedTemplates(templateIds);
            RequestBody requestBody = toRequestBody(getTemplateReq);
            Submit<GetTemplateRsp> submit = createRequestMapper().getTemplate(requestBody, AppConstant.getAccountUrl());
            rsp = AllianceRetrofit.getInstance().callNetForExecute(submit).getData();
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(Log.WARN, "HomePageHandler", "get template error ", e);
            return null;
        }
        return rsp;
    }

    /**
     * 请求转换器
     *
     * @param obj 对象
     * @return 请求体
     */
    public final RequestBody toRequestBody(Object obj) {
        // A new Gson is created on each call; with default settings, null fields of the request
        // are omitted from the JSON.
        String gsonRequest = new Gson().toJson(obj);
        return RequestBodyUtil.create(gsonRequest);
    }

    /**
     * Called once per request by each fetch method rather than keeping the mapper in a field.
     */
    public final FacadeNetRequestMapper createRequestMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(FacadeNetRequestMapper.class);
    }
}
