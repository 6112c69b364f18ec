// Stand-in for the GRS (route service) client: resolves a service's address keys to URLs from
// settings instead of the route server. The keys of a service come from the system property
// "grs.keys.<service>" (comma separated) and each resolves to "grs.url.<service>.<key>", else to
// "grs.base.url", else to http://localhost:8080. A service with no keys resolves to an empty map,
// and the app then uses its bundled addresses.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GrsClient {
    static final String DEFAULT_BASE_URL = "http://localhost:8080";

    /** The app, country and source of the base information don't change the settings read. */
    public GrsClient(Context context, GrsBaseInfo baseInfo) {
    }

    public Map<String, String> synGetGrsUrls(String serviceName) {
        Map<String, String> urls = new LinkedHashMap<>();
        String keys = System.getProperty("grs.keys." + serviceName, "");
        String baseUrl = System.getProperty("grs.base.url", DEFAULT_BASE_URL);
        for (String key : keys.split(",")) {
            String name = key.trim();
            if (!name.isEmpty()) {
                urls.put(name, System.getProperty("grs.url." + serviceName + "." + name, baseUrl));
            }
        }
        return urls;
    }
}
