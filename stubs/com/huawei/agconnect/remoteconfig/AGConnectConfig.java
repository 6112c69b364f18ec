// Stand-in for the AppGallery Connect remote config. Defaults come from the app's XML resource
// (elements with a "key" attribute and the value as text); applied values win over defaults.
// There is no remote config server here, so fetch fails and nothing is ever fetched.
package com.huawei.agconnect.remoteconfig;

import android.content.res.XmlResourceParser;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AGConnectConfig {
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> applied = new ConcurrentHashMap<>();

    private AGConnectConfig() {
    }

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    public void applyDefault(int xmlResId) {
        AGConnectInstance agc = AGConnectInstance.getInstance();
        if (agc == null) {
            throw new IllegalStateException("AGConnectInstance is not initialized");
        }
        try (XmlResourceParser parser = agc.getContext().getResources().getXml(xmlResId)) {
            String key = null;
            StringBuilder text = new StringBuilder();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    key = parser.getAttributeValue(null, "key");
                    text.setLength(0);
                } else if (event == XmlPullParser.TEXT && key != null) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG && key != null) {
                    defaults.put(key, text.toString().trim());
                    key = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("unreadable remote config defaults", e);
        }
    }

    public Task<ConfigValues> fetch() {
        return Tasks.fromException(new IOException("no remote config server"));
    }

    /** The values of the last successful fetch: none, as nothing is fetched. */
    public ConfigValues loadLastFetched() {
        return null;
    }

    public void apply(ConfigValues values) {
        if (values != null) {
            applied.putAll(values.asMap());
        }
    }

    public void clearAll() {
        defaults.clear();
        applied.clear();
    }

    public String getValueAsString(String key) {
        String value = applied.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
