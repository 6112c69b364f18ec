package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.grs.constant.DomainConstant;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GrsHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        GrsHelper.clearListener();
        System.clearProperty("grs.base.url");
    }

    /** Every address that the app reads, from both address stores, as "[...]". */
    private static String addresses() {
        return Arrays.asList(AppConfig.getEnvironment(), AppConfig.getFallbackServer(), AppConfig.getAppId(),
            AppConfig.getLoginRedirectUrl(), AppConstant.getAccountUrl(), AppConstant.getMainUrl(),
            AppConstant.getServerUrlBackup(), AppConstant.getApiDomain(), AppConstant.getLoginRedirectUrl(),
            DomainConstant.getImageDomain(), DomainConstant.getHelpDomain()).toString();
    }

    private static String on(String server) {
        String redirect = server + "/allianceapp/statics/loginRedirect.html";
        return Arrays.asList(server, server, server, redirect, server, server, server, server, redirect, server, server)
            .toString();
    }

    @Test
    public void withNoSettingTheStartPutsEveryAddressOnTheDefaultServer() {
        assertEquals(on("http://127.0.0.1:8080"), addresses());
    }

    @Test
    public void agreeingLoadsEveryAddressFromTheSetting() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            // A host without a dot, like localhost, ends no load early.
            LocalServer.serve("http://localhost:" + server.getPort() + "/");

            assertEquals(on("http://localhost:" + server.getPort()), addresses());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void cachedGrsAddressesBecomeTheServerUrlsAtStart() {
        shadowOf(Looper.getMainLooper()).idle();
        SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS",
            "{\"FACADE_SERVER\":\"https://facade.test\",\"CODE_SERVER\":\"https://code.test\","
                + "\"HA_SERVER\":\"https://ha.test\"}");
        List<String> haUrls = new ArrayList<>();
        GrsHelper.setListener((ctx, url) -> haUrls.add(url));

        GrsHelper.loadLocalGrs(context);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://facade.test", UrlConfig.getFallbackServer());
        assertEquals("https://facade.test", UrlConfig.getEnvironment());
        assertEquals("https://code.test", AppConfigStore.getApiBaseUrl());
        assertEquals("[https://ha.test]", haUrls.toString());
    }

    @Test
    public void teamFacadeReplacesTheActiveOneAndIsCached() {
        SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS", "{\"FACADE_SERVER\":\"https://facade.test\"}");

        GrsHelper.reconfigureUrlBySiteId(context, "https://team.test");

        assertEquals("https://team.test", UrlConfig.getFallbackServer());
        Map<?, ?> cached = JsonUtils.fromJson((String) SharedPrefsUtil.getAppData(context, "SERVER_ADDRESS", ""), Map.class);
        assertEquals("https://team.test", cached.get("FACADE_SERVER_TEAM"));
        assertEquals("https://facade.test", cached.get("FACADE_SERVER"));
    }
}
