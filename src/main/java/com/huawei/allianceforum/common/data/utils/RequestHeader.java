package com.huawei.allianceforum.common.data.utils;

import com.huawei.alliance.base.utils.SecureRandomUtil;
import com.huawei.alliance.base.utils.TimeUtil;

import java.util.Locale;

/**
 * Class for generating necessary information for HTTP requests.
 *
 */
public class RequestHeader {
    /**
     * Generates a message ID after the prefix "MessageID: ":
     * 0000001 (7 digits): fixed value of 0000001;
     * 20210125145612 (14 digits): format: year month day hour minute second;
     * 0001 (4 digits): fixed value of 0001;
     * six random characters.
     *
     * @return A unique message ID.
     */
    public static String generateMessageId() {
        // Locale.ENGLISH keeps the digits ASCII on any device locale; after the prefix the ID is 7
        // + 14 + 4 + 6 = 31 characters.
        return String.format(
            Locale.ENGLISH,
            "MessageID: 0000001%s0001%s",
            TimeUtil.currentUtcTime("yyyyMMddHHmmss"),
            SecureRandomUtil.generateRandomString(6));
    }

}
