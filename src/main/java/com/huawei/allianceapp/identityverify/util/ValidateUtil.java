package com.huawei.allianceapp.identityverify.util;

import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.identityverify.constant.RegType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * ValidateUtil
 */
public class ValidateUtil {
    /**
     * check phone number
     *
     * @param phoneNumber phoneNumber
     * @return boolean
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // TextUtils.isEmpty is true for both null and "", so either returns false before the
        // pattern runs. Whitespace-only text does reach the pattern.
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // matches() needs the whole string to fit the pattern, so a valid number with extra
        // characters around it fails.
        return phoneNumber != null && RegType.PHONE_NUMBER.matcher(phoneNumber).matches();
    }

    /**
     * check enterprise name
     *
     * @param enterpriseName enterpriseName
     * @return boolean
     */
    public static boolean isValidEnterpriseName(String enterpriseName) {
        if (TextUtils.isEmpty(enterpriseName)) {
            return false;
        }
        return enterpriseName != null && RegType.ENTERPRISE_NAME.matcher(enterpriseName).matches();
    }

    /**
     * check english enterprise name
     *
     * @param enterpriseName enterpriseName
     * @return boolean
     */
    public static boolean isValidEnglishEnterpriseName(String enterpriseName) {
        if (TextUtils.isEmpty(enterpriseName)) {
            return false;
        }
        return enterpriseName != null && RegType.ENTERPRISE_EN_NAME.matcher(enterpriseName).matches();
    }

    /**
     * check legal entity english name
     *
     * @param legalEntityEnglishName legalEntityEnglishName
     * @return boolean
     */
    public static boolean isValidLegalEntityEnglishName(String legalEntityEnglishName) {
        if (TextUtils.isEmpty(legalEntityEnglishName)) {
            return false;
        }
        return legalEntityEnglishName != null
            && RegType.LEGAL_ENTITY_EN_NAME.matcher(legalEntityEnglishName).matches();
    }

    /**
     * check licenseID
     *
     * @param licenseID licenseID
     * @return boolean
     */
    public static boolean isValidBusinessLicenseId(String licenseID) {
        if (TextUtils.isEmpty(licenseID)) {
            return false;
        }
        // The matcher is built before the null test and relies on the isEmpty guard above having
        // already excluded null.
        Matcher matcher = RegType.BUSINESS_LICENSE_ID.matcher(licenseID);
        return licenseID != null && matcher.matches();
    }

    /**
     * check ctf code
     *
     * @param codeStr codeStr
     * @param pattern pattern
     * @return boolean
     */
    public static boolean isValidCtfCode(String codeStr, Pattern pattern) {
        // A null code or a null pattern yields false instead of throwing. A match must cover the
        // whole string.
        if (codeStr != null && pattern != null) {
            try {
                Matcher matcher = pattern.matcher(codeStr);
                return matcher.matches();
            } catch (PatternSyntaxException patternSyntaxException) {
                // Only a fixed message is logged, never the input. The method then falls through
                // to false.
                AlianceAppLog.logDebug("ValidateUtil", "isValidCtfCode PatternSyntaxException");
            }
        }
        return false;
    }
}
