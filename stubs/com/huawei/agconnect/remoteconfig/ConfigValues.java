// Stand-in for the AppGallery Connect remote config values: a set of fetched key/value pairs.
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;
import java.util.Map;

public class ConfigValues {
    private final Map<String, String> values;

    ConfigValues(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    Map<String, String> asMap() {
        return values;
    }
}
