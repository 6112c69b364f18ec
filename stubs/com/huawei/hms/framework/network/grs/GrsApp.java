// Stand-in for the GRS SDK's app information: the issue country is the device locale's country.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import java.util.Locale;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {
    }

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }
}
