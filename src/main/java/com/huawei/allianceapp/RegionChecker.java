/*
 * Answers region questions from two sources: the region code and overseas flag from RegionManager,
 * and the country code of the team selected in AccountUtils. isChinaWithFallback prefers the team
 * country and falls back to isChinaRegion when there is no team or no code, while isChinaByTeam
 * returns false in that case.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.oauth.beans.TeamBean;

public class RegionChecker {
    public static RegionChecker instance = new RegionChecker();

    public static RegionChecker getInstance() {
        return instance;
    }

    /**
     * 判断是否是中国区
     *
     * @return true:中国区。 false:非中国区
     */
    public boolean isChinaRegion() {
        // Both a cn code, compared ignoring case, and a non-overseas flag are required.
        return RegionManager.getRegionCode().equalsIgnoreCase("cn")
                && !RegionManager.getInstance().isOverseas();
    }

    /**
     * 判断是否是Russian区
     *
     * @return true: Russian。 false:非Russian区
     */
    public boolean isRussiaRegion() {
        // Calling equalsIgnoreCase on the literal makes a null region code return false.
        return "ru".equalsIgnoreCase(RegionManager.getRegionCode());
    }

    /**
     * 判断是否中国站点
     *
     * @param context context
     * @return true:中国  false;其它
     */
    public boolean isChinaByTeam(Context context) {
        TeamBean teamBean = AccountUtils.getCurSelectTeam(context);
        if (null != teamBean && null != teamBean.getCountryCode()) {
            return "CN".equalsIgnoreCase(teamBean.getCountryCode());
        }
        return false;
    }

    /**
     * 判断是否中国站点
     *
     * @param context context
     * @return true:中国  false;其它
     */
    public boolean isChinaWithFallback(Context context) {
        TeamBean teamBean = AccountUtils.getCurSelectTeam(context);

        if (null != teamBean && null != teamBean.getCountryCode()) {
            return "CN".equalsIgnoreCase(teamBean.getCountryCode());
        } else {
            return isChinaRegion();
        }
    }
}
