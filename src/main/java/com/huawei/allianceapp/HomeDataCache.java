package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceapp.beans.http.GetPortalCategoryActivityListRsp;
import com.huawei.allianceapp.beans.http.GetPortalNewsListRsp;
import com.huawei.allianceapp.beans.metadata.BannerInfo;
import com.huawei.allianceapp.beans.metadata.GetBannerListRsp;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import com.huawei.allianceapp.beans.metadata.NewsInfo;
import com.huawei.allianceapp.beans.metadata.VideoCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed's last good responses, kept as JSON in the app data preferences by the screens
 * that fetch them (keys "bannerList", "homeCategoryActivity", "homeVideoCategory",
 * "developerInfomation"), so a screen shows content before its request finishes. Each list comes
 * back new and modifiable, empty when nothing is cached.
 */
public final class HomeDataCache {
    private HomeDataCache() {
    }

    public static List<BannerInfo> getBanners(Context context) {
        GetBannerListRsp rsp = read(context, "bannerList", GetBannerListRsp.class);
        return copy(rsp == null ? null : rsp.getValue());
    }

    public static List<HomeCategoryActivity> getCachedCategoryActivities(Context context) {
        GetPortalCategoryActivityListRsp rsp =
            read(context, "homeCategoryActivity", GetPortalCategoryActivityListRsp.class);
        return copy(rsp == null ? null : rsp.getValue());
    }

    public static List<VideoCategory> getCachedVideoCategories(Context context) {
        String json = (String) SpUtils.getAppData(context, "homeVideoCategory", "");
        return copy(JsonUtils.<List<VideoCategory>>fromJson(json, List.class, VideoCategory.class));
    }

    /**
     * The cached developer news, as the home card shows them.
     */
    public static List<NewsInfo> getDevInfoList(Context context) {
        return getNewsList(context);
    }

    /**
     * The cached first page of developer news, which the full list starts from.
     */
    public static List<NewsInfo> getNewsList(Context context) {
        GetPortalNewsListRsp rsp = read(context, "developerInfomation", GetPortalNewsListRsp.class);
        return copy(rsp == null || rsp.getValue() == null ? null : rsp.getValue().getList());
    }

    /**
     * The total number of news records the cached response reported; 0 without a cache.
     */
    public static int getTotalRecords(Context context) {
        GetPortalNewsListRsp rsp = read(context, "developerInfomation", GetPortalNewsListRsp.class);
        return rsp == null || rsp.getValue() == null ? 0 : rsp.getValue().getTotalRecords();
    }

    private static <T> T read(Context context, String key, Class<T> clazz) {
        return JsonUtils.fromJson((String) SpUtils.getAppData(context, key, ""), clazz);
    }

    private static <T> List<T> copy(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
