package com.huawei.allianceapp.terms;

import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.allianceapp.AllianceApplication;

/**
 * TermsSpUtil
 *
 */
public class TermsSpUtil {
    /**
     * get agreement latest version
     *
     * @return latest version
     * */
    public static long getAgreementLatestVersion() {
        // Each getter casts to the type of its default. A value of another type stored under the
        // same key makes the cast throw. 0 means no version saved, which initialize replaces.
        return (Long) SPUtil.getAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_agreement_latest_version", 0L);
    }

    /**
     * get agreement sign state
     *
     * @return sign state
     */
    public static int getAgreementSignStatus() {
        // Returns 3 when no status has been saved.
        return (Integer) SPUtil.getAlianceValue(
                AllianceApplication.getInstance().getApplicationContext(), "agreement_sign_status", 3);
    }

    /**
     * get privacy latest version
     *
     * @return latest version
     * */
    public static long getPrivacyLatestVersion() {
        return (Long) SPUtil.getAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_privacy_latest_version", 0L);
    }

    /**
     * get privacy sign state
     *
     * @return sign state
     */
    public static int getPrivacySignStatus() {
        // Returns 3 when no status has been saved, the same default as the agreement status.
        return (Integer) SPUtil.getAlianceValue(
                AllianceApplication.getInstance().getApplicationContext(), "privacy_sign_status", 3);
    }

    /**
     * get agreement sign state
     *
     * @return sign state
     */
    public static boolean isTermsSigned() {
        return (Boolean) SPUtil.getAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_sign_state", false);
    }

    /**
     * get agreement upload state
     *
     * @return upload state
     */
    public static boolean isTermsSignUpload() {
        // Checked by signIfNeeded. While this is false, each call starts signing again.
        return (Boolean) SPUtil.getAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_sign_upload", false);
    }

    /**
     * get agreement update state
     *
     * @return update state
     */
    public static boolean isTermsSignUpdate() {
        return (Boolean) SPUtil.getAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_sign_update", false);
    }

    /**
     * set agreement latest version
     *
     * @param latestVersion latest version
     * */
    public static void setAgreementLatestVersion(long latestVersion) {
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_agreement_latest_version", latestVersion);
    }

    /**
     * set agreement sign state
     *
     * @param latestVersion sign status
     * */
    public static void setAgreementSignStatus(int latestVersion) {
        // The parameter named latestVersion holds the sign status that is stored.
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "agreement_sign_status", latestVersion);
    }

    /**
     * set privacy latest version
     *
     * @param latestVersion latest version
     * */
    public static void setPrivacyLatestVersion(long latestVersion) {
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_privacy_latest_version", latestVersion);
    }

    /**
     * set privacy sign state
     *
     * @param latestVersion sign status
     * */
    public static void setPrivacySignStatus(int latestVersion) {
        // The parameter named latestVersion holds the sign status that is stored.
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "privacy_sign_status", latestVersion);
    }

    /**
     * set privacy sign in version
     *
     * @param latestVersion latest version
     * */
    public static void setPrivacySignInVersion(long latestVersion) {
        // Written under its own key, separate from terms_privacy_latest_version.
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_privacy_signin_version", latestVersion);
    }

    /**
     * set terms sign state
     *
     * @param value sign state
     * */
    public static void setTermsSigned(boolean value) {
        // resetSignState clears this flag together with the upload and update flags.
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_sign_state", value);
    }

    /**
     * set terms upload state
     *
     * @param value upload state
     * */
    public static void setTermsSignUpload(boolean value) {
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_sign_upload", value);
    }

    /**
     * set terms update state
     *
     * @param value update state
     * */
    public static void setTermsSignUpdate(boolean value) {
        SPUtil.putAlianceValue(AllianceApplication.getInstance().getApplicationContext(),
                "terms_sign_update", value);
    }

}
