// Stand-in for the GRS (route service) client: instead of asking the route server, it answers each
// service that the app looks up with an address for each of the keys the app reads from it, all on
// one server: the system property "grs.base.url", else http://127.0.0.1:8080/. The addresses are
// given without a trailing slash, the form the app appends its paths to. Any other service gets
// an empty map.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GrsClient {
    static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final Map<String, List<String>> SERVICE_KEYS = new HashMap<>();

    static {
        SERVICE_KEYS.put("com.huawei.cloud.allianceapp", List.of("CODE_SERVER", "CODE_SERVER_NEW", "APP_WEB",
            "FORUM_HOME", "UPLOAD_FILE", "FEED_BACK_UPLOAD", "FACADE_SERVER", "ADS_DSP_HOME", "ADS_SSP_HOME",
            "ADS_DSP_PORTAL", "ADS_SSP_PORTAL", "HA_SERVER", "FORURM_SERVER", "ADS_COMPLAINT"));
        SERVICE_KEYS.put("com.huawei.connect", List.of("ROOT", "TERMSCONTENT"));
        SERVICE_KEYS.put("com.huawei.connect.noroute", List.of("CONSUMER", "APPGALLERY", "DEVELOPER"));
    }

    /** The app, country and source of the base information don't change the answer. */
    public GrsClient(Context context, GrsBaseInfo baseInfo) {
    }

    public Map<String, String> synGetGrsUrls(String serviceName) {
        String server = System.getProperty("grs.base.url", DEFAULT_BASE_URL).replaceAll("/+$", "");
        Map<String, String> urls = new LinkedHashMap<>();
        for (String key : SERVICE_KEYS.getOrDefault(serviceName, Collections.emptyList())) {
            urls.put(key, server);
        }
        return urls;
    }
}
