package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.grs.util.SiteIdUtil;

import java.util.Locale;

/**
 * The user's country saved at sign-in and its region, as CountryConfig keeps them, the site the
 * user signed in to (the session's site id), and what follows from them for the screens. The
 * region codes are those of the site resources: "cn", "eu", "ru" and "afl".
 */
public final class RegionManager {
    private static final RegionManager INSTANCE = new RegionManager();

    private volatile Context appContext;

    private RegionManager() {
    }

    public static RegionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called once by the application; the country is then kept in its preferences.
     */
    public static void init(Context context) {
        INSTANCE.appContext = context.getApplicationContext();
        CountryConfig.getInstance().init(INSTANCE.appContext);
    }

    /**
     * Lower-case country code, "cn" by default.
     */
    public static String getCountryCode() {
        return CountryConfig.getCountryCode();
    }

    /**
     * Upper-case country code, "CN" by default.
     */
    public static String getServiceCountry() {
        return CountryConfig.getServiceCountryCode();
    }

    public static String getCountry() {
        return CountryConfig.getServiceCountryCode();
    }

    public static String getRegion() {
        return CountryConfig.getInstance().getRegion();
    }

    public static String getRegionCode() {
        return CountryConfig.getInstance().getRegion();
    }

    public String getRegionId() {
        return getRegion();
    }

    public String getSiteCode() {
        return getRegion();
    }

    public String getRegionByCountry(String countryCode) {
        return CountryConfig.getInstance().getRegionByCountryCode(countryCode);
    }

    /**
     * Whether a login or logout left the app in the region it was in before.
     */
    public boolean isSameRegion(String oldRegion) {
        return TextUtils.equals(oldRegion, getRegion());
    }

    /**
     * After a logout the app goes back to the default country and its region.
     */
    public void reset() {
        CountryConfig.getInstance().setCountry(null);
    }

    /**
     * Whether the site the user signed in to is not the China site; without a session's site, whether
     * the user's country is outside China.
     */
    public boolean isOverseas() {
        Context context = appContext;
        String siteCountry = context == null ? null
            : SiteIdUtil.getCountryCode(UserAuthManager.getCodeServerCookie(context, "siteID"));
        return TextUtils.isEmpty(siteCountry) ? CountryConfig.getInstance().isOverseas() : !"CN".equals(siteCountry);
    }

    public boolean isOverseaSite() {
        return isOverseas();
    }

    public boolean isGlobalRegion() {
        return isOverseas();
    }

    /**
     * Whether the user's country is in the China region, whichever site the user signed in to.
     */
    public boolean isChinaRegion() {
        return CountryConfig.getInstance().isChinaSite();
    }

    /**
     * The console's advertising services (advertiser, media party, AR ads) are served on the
     * China site only.
     */
    public boolean isSupportedRegion() {
        return isChinaRegion();
    }

    /**
     * The overseas forum serves the overseas sites.
     */
    public boolean isSupported() {
        return isOverseas();
    }

    /**
     * Outside China a forum page closes after a login instead of going on to the real-name check,
     * which only the China site has.
     */
    public boolean shouldFinishOnLogin() {
        return isOverseas();
    }

    public boolean isPushRestricted() {
        return CountryConfig.getInstance().isPushRestricted();
    }

    /**
     * No site of the app restricts its event pages or the forum, as CountryConfig tells.
     */
    public boolean isRestrictedRegion() {
        return CountryConfig.getInstance().isWebRestricted();
    }

    public boolean isForumHidden() {
        return CountryConfig.getInstance().isWebRestricted();
    }

    public boolean isEnabled() {
        return !CountryConfig.getInstance().isWebRestricted();
    }

    public boolean isEnglish() {
        return !Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /**
     * Whether a user session is held; false before init.
     */
    public boolean isLogin() {
        Context context = appContext;
        return context != null && UserAuthManager.isSessionLoggedIn(context);
    }
}
