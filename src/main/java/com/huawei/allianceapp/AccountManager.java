package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.beans.LoginInfo;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.identityverify.entry.RealNameAuthenEntry;

/**
 * The account manager of the screens that also ask about the account's site and real-name state:
 * AccountManager2's session calls, the site answers of RegionManager and the real-name flow of
 * RealNameAuthenEntry.
 */
public class AccountManager extends AccountManager2 {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static AccountManager getLoginManager() {
        return INSTANCE;
    }

    public static LoginInfo getSessionInfo() {
        return getLoginInfo();
    }

    public static boolean hasValidSession(Context context) {
        return isSessionLoggedIn(context);
    }

    public static boolean isLoggedInOnHwid(Context context) {
        return hasLoginFromHwId(context);
    }

    /**
     * Rebuilds the login info from the stored cookies.
     */
    public static void initSession(Activity activity) {
        restoreLoginInfo(activity);
    }

    /**
     * Succeeds with a valid token, refreshes it when expired (or always, with refreshAt).
     */
    public static void verifyLogin(Activity activity, boolean refreshAt, Callback callback) {
        refreshOrCheckToken(activity, refreshAt, callback);
    }

    public static TeamBean getTeamBean(Context context) {
        return AccountUtils.getCurSelectTeam(context);
    }

    public static String getRegionCode() {
        return RegionManager.getRegionCode();
    }

    public boolean isLoggedIn() {
        return isActive();
    }

    public void startLogin(Activity activity, int requestCode, Callback callback) {
        login(activity, requestCode, callback);
    }

    public void launchLogin(Activity activity) {
        login(activity, 1, null);
    }

    /**
     * Logs in; the callback hears onSuccess() or onError(code).
     */
    public void login(Activity activity, boolean isSameRegion, ResultCallback4 callback) {
        login(activity, 1, new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    /**
     * The account's country, lower case, as the agreement queries take it.
     */
    public String getAccountCountry() {
        return RegionManager.getCountryCode();
    }

    public String getAgreementCountry() {
        return getAccountCountry();
    }

    /**
     * Whether the account country read before a login is still in the same region.
     */
    public boolean isSameRegion(String countryCode) {
        RegionManager regionManager = RegionManager.getInstance();
        return !TextUtils.isEmpty(countryCode) && regionManager.isSameRegion(regionManager.getRegionByCountry(countryCode));
    }

    public String getCountryCode() {
        return RegionManager.getCountryCode();
    }

    public String getLanguageCode() {
        return RegionManager.getCountry();
    }

    /**
     * The site flag that the agreement rows hand to TermsEnum.termsJump: true opens the documents of
     * the sites outside China, as the privacy statement's row does with RegionManager.isOverseas().
     */
    public boolean isOverseasSite() {
        return isOverseas();
    }

    public boolean isOverseas() {
        return RegionManager.getInstance().isOverseas();
    }

    public boolean isEnglish() {
        return RegionManager.getInstance().isEnglish();
    }

    /**
     * Whether the screens show English (the course list's refresh header takes it).
     */
    public boolean isEnglishUi() {
        return isEnglish();
    }

    public boolean hasAgreedPrivacy() {
        return AgreementManager.getInstance().isAgreed();
    }

    public void startAuth(Activity activity) {
        RealNameAuthenEntry.getInstance().startRealNameAuth(activity);
    }

    public void openRealNameVerify(Activity activity) {
        RealNameAuthenEntry.getInstance().startRealNameAuth(activity);
    }

    public void startRealNameAuthen(Activity activity) {
        RealNameAuthenEntry.getInstance().startRealNameAuth(activity);
    }

    public String getRealNameDesc(Activity activity) {
        return RealNameAuthenEntry.getInstance().getVerifyStatusText(activity);
    }

    public String getVerifyStatusText(Activity activity) {
        return RealNameAuthenEntry.getInstance().getVerifyStatusText(activity);
    }

    /**
     * A real-name state as error code: 0 opens the developer type choice, 3 the failure page.
     */
    public void handleErrorCode(int verifyRealState, Context context) {
        RealNameAuthenEntry.getInstance().handleVerifyState(verifyRealState, context);
    }

    public void handleError(int verifyRealState, Context context) {
        RealNameAuthenEntry.getInstance().handleVerifyState(verifyRealState, context);
    }

    /**
     * Leaving the verification failure page goes back to the flow's entry, the developer type
     * choice.
     */
    public void handleBack(Activity activity) {
        RealNameAuthenEntry.getInstance().startSelectDeveloperType(activity);
    }
}
