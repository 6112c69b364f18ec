/*
 * Builds a message id string: a fixed seven-character prefix, the current UTC time as
 * yyyyMMddHHmmss, a fixed "0001", then random digits from RandomUtils, all wrapped as "MessageID:
 * <id>".
 */
package com.huawei.allianceapp;

import java.util.Locale;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * Message id generation
 */
public class MessageIdUtil {

    /**
     * The id part before the random suffix is 7 + 14 + 4 = 25 characters, so ids made within the
     * same UTC second differ only in their random digits.
     */
    public static String buildMessageId() {

        StringBuilder index = new StringBuilder();
        index.append("0000001");
        index.append(TimeUtil.currentUtcTime("yyyyMMddHHmmss"));
        index.append("0001");
        index.append(RandomUtils.randomDigits(6));
        return String.format(Locale.ENGLISH, "MessageID: %s", index.toString());

    }

}
