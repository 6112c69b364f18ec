/*
 * Checks the cookie string built for a web view and the https prefix added to a host.
 */
package com.huawei.allianceapp.business.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieUtilTest {
    @Test
    public void webViewCookieKeepsScriptsOutUnlessOnlySecure() {
        assertEquals("k=v;path=/;httpOnly;secure;domain=d", CookieUtil.buildCookieString("d", "k", "v", false));
        // With the last argument true, httpOnly is left out and no domain segment follows.
        assertEquals("k=v;path=/;secure", CookieUtil.buildCookieString("", "k", "v", true));
        assertEquals("https://a.b", CookieUtil.addHttpsScheme("a.b"));
        assertEquals("https://a.b", CookieUtil.addHttpsScheme("https://a.b"));
    }
}
