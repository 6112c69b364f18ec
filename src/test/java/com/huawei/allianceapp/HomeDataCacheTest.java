package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.BannerInfo;
import com.huawei.allianceapp.beans.metadata.NewsInfo;
import com.huawei.allianceapp.beans.metadata.VideoCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The home cards start from the last good responses their screens cached as JSON in the app data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDataCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cachedResponsesComeBackAsTheirLists() {
        SpUtils.putAppData(context, "bannerList",
            "{\"code\":\"0\",\"value\":[{\"bannerName\":\"a\"},{\"bannerName\":\"b\"}]}");
        SpUtils.putAppData(context, "developerInfomation",
            "{\"code\":\"0\",\"value\":{\"totalRecords\":45,\"list\":[{\"title\":\"n1\"}]}}");
        SpUtils.putAppData(context, "homeVideoCategory", "[{\"name\":\"v1\"},{\"name\":\"v2\"}]");

        List<BannerInfo> banners = HomeDataCache.getBanners(context);
        assertEquals(2, banners.size());
        assertEquals("b", banners.get(1).bannerName);
        List<NewsInfo> news = HomeDataCache.getNewsList(context);
        assertEquals("n1", news.get(0).getTitle());
        assertEquals(45, HomeDataCache.getTotalRecords(context));
        List<VideoCategory> videos = HomeDataCache.getCachedVideoCategories(context);
        assertEquals("v2", videos.get(1).getName());
    }

    @Test
    public void nothingOrBrokenCachedGivesEmptyListsTheScreensCanExtend() {
        SpUtils.putAppData(context, "homeCategoryActivity", "{not json");

        assertTrue(HomeDataCache.getCachedCategoryActivities(context).isEmpty());
        assertTrue(HomeDataCache.getBanners(context).isEmpty());
        assertEquals(0, HomeDataCache.getTotalRecords(context));
        List<NewsInfo> news = HomeDataCache.getNewsList(context);
        news.add(new NewsInfo());
        assertEquals(1, news.size());
    }
}
