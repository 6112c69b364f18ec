/*
 * Sets the build environment and two AppConfig fields, runs the parent attach, and then
 * initializes CountryConfig with the base context.
 */
package com.huawei.alliance.app;

import android.content.Context;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppConfig;
import com.huawei.alliance.base.utils.EnvUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;

public class AppApplication extends AllianceApplication {

    @Override
    public void attachBaseContext(Context base) {
        EnvUtil.init("business");
        AppConfig.emptyString = "YOUR_APP_ID";
        AppConfig.clientCode = "YOUR_CLIENT_CODE";
        // The two assignments and EnvUtil.init come first so the values are already set when the
        // parent's attachBaseContext runs.
        super.attachBaseContext(base);
        CountryConfig.getInstance().init(base);
    }
}
