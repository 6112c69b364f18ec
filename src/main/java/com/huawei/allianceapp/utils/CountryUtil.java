/*
 * Answers region questions from two sources: the device-level CountryConfig and the country code
 * of the current team from TeamInfoHandler. isChinaWithFallback prefers the team's code and falls
 * back to the CountryConfig check only when there is no team or no team code.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.handlers.TeamInfoHandler;

public class CountryUtil {

    /**
     * Created eagerly when the class loads; the class holds no state, so this instance only gives
     * callers a shared receiver.
     */
    public static CountryUtil INSTANCE = new CountryUtil();

    public static CountryUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 判断国家code是否为中国国家码
     *
     * @return true/false
     */
    public boolean isChinaMainland() {
        // Needs both a "cn" country code, ignoring case, and a configuration that is not overseas;
        // a "cn" code with the overseas flag set gives false.
        return CountryConfig.getCountryCode().equalsIgnoreCase("cn")
            && !CountryConfig.getInstance().isOverseas();
    }

    /**
     * 判断国家code是否为俄罗斯国家码
     *
     * @return true/false
     */
    public boolean isRussia() {
        return "ru".equalsIgnoreCase(CountryConfig.getCountryCode());
    }

    public boolean isChineseTeam(Context context) {
        TeamBean teamBean = TeamInfoHandler.getCurrentTeam(context);
        if (teamBean != null && teamBean.getCountryCode() != null) {
            return "CN".equalsIgnoreCase(teamBean.getCountryCode());
        }
        // No team, or a team without a country code, gives false here, unlike isChinaWithFallback.
        return false;
    }

    public boolean isChinaWithFallback(Context context) {
        TeamBean teamBean = TeamInfoHandler.getCurrentTeam(context);
        if (teamBean != null && teamBean.getCountryCode() != null) {
            return "CN".equalsIgnoreCase(teamBean.getCountryCode());
        }
        return isChinaMainland();
    }
}
