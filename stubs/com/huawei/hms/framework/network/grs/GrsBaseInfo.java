// Stand-in for the GRS SDK's request description (app, service country, where the country came
// from); the settings-based GrsClient needs none of it.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    public void setAppName(String appName) {
    }

    public void setSerCountry(String serCountry) {
    }

    public void setCountrySource(String countrySource) {
    }
}
