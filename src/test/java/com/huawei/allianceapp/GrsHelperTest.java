/*
 * Tests that GrsHelper turns addresses cached as JSON under SERVER_ADDRESS into the app's server
 * URLs. It also tests that a team's facade address replaces the active one and is written back to
 * the cache next to the original.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GrsHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The listener is static, so it is cleared after each test to stop the list-adding
        // listener from reaching later tests.
        GrsHelper.clearListener();
    }

    @Test
    public void cachedGrsAddressesBecomeTheServerUrlsAtStart() {
        // Runs work already queued on the main looper before the cache is written, so that work
        // cannot overwrite what this test sets up.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS",
            "{\"FACADE_SERVER\":\"https://facade.test\",\"CODE_SERVER\":\"https://code.test\","
                + "\"HA_SERVER\":\"https://ha.test\"}");
        List<String> haUrls = new ArrayList<>();
        // The listener receives the HA server address that loadLocalGrs hands on.
        GrsHelper.setListener((ctx, url) -> haUrls.add(url));

        GrsHelper.loadLocalGrs(context);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://facade.test", UrlConfig.getFallbackServer());
        assertEquals("https://facade.test", UrlConfig.getEnvironment());
        assertEquals("https://code.test", AppConfigStore.getApiBaseUrl());
        // Exactly one call with the cached HA address.
        assertEquals("[https://ha.test]", haUrls.toString());
    }

    @Test
    public void teamFacadeReplacesTheActiveOneAndIsCached() {
        // The cache starts with only FACADE_SERVER.
        SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS", "{\"FACADE_SERVER\":\"https://facade.test\"}");

        GrsHelper.reconfigureUrlBySiteId(context, "https://team.test");

        assertEquals("https://team.test", UrlConfig.getFallbackServer());
        // After reconfiguring, the cache keeps FACADE_SERVER and adds the team address under
        // FACADE_SERVER_TEAM.
        Map<?, ?> cached = JsonUtils.fromJson((String) SharedPrefsUtil.getAppData(context, "SERVER_ADDRESS", ""), Map.class);
        assertEquals("https://team.test", cached.get("FACADE_SERVER_TEAM"));
        assertEquals("https://facade.test", cached.get("FACADE_SERVER"));
    }
}
