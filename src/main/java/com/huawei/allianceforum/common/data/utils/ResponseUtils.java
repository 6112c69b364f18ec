package com.huawei.allianceforum.common.data.utils;

import androidx.core.util.Pair;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.ResponseBodyProviders;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 功能描述:
 * 响应内容解析工具
 *
 */
public class ResponseUtils {
    /**
     * 解析消息中 "than" 与 "times" 之间的次数限制。
     *
     * @param sizeLimit 消息字符串。
     * @return 次数限制。
     * @throws IllegalArgumentException 如果字符串无效或无法转换为数字。
     */
    public static int parseCountLimit(String sizeLimit)
            throws IllegalArgumentException {
        // Parses the text between the first "than" and the first "times", both case-sensitive;
        // "more than 5 times" gives 5. A null message throws NullPointerException.
        int startIndex = sizeLimit.indexOf("than");
        if (startIndex < 0) {
            throw new IllegalArgumentException("Message not contains than");
        }
        int endIndex = sizeLimit.indexOf("times");
        if (endIndex < 0) {
            throw new IllegalArgumentException("Message not contains times");
        }
        // Skips the four letters of "than"; if "times" comes before that point, substring throws
        // StringIndexOutOfBoundsException.
        startIndex += 4;
        if (endIndex > sizeLimit.length()) {
            throw new IllegalArgumentException("Message length error.");
        }
        String substring = sizeLimit.substring(startIndex, endIndex);
        try {
            // Spaces around the number are allowed; any other text, or a value outside the int
            // range, becomes IllegalArgumentException.
            return Integer.parseInt(substring.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("parseIntervalLimit error");
        }
    }

    /**
     * 将消息中 "than" 与 "MB" 之间的数字解析为大小限制。
     *
     * @param timesLimit 包含大小信息的消息字符串。
     * @return 大小限制（MB）。
     * @throws IllegalArgumentException 如果字符串无效或无法转换为数字。
     */
    public static int parseMegabyteLimit(String timesLimit)
            throws IllegalArgumentException {
        // Same rule with "MB" as the end marker: "larger than 10MB" gives 10.
        int startIndex = timesLimit.indexOf("than");
        if (startIndex < 0) {
            throw new IllegalArgumentException("Message not contains than");
        }
        int endIndex = timesLimit.indexOf("MB");
        if (endIndex < 0) {
            throw new IllegalArgumentException("Message not contains times");
        }
        startIndex += 4;
        if (endIndex > timesLimit.length()) {
            throw new IllegalArgumentException("Message length error.");
        }
        String substring = timesLimit.substring(startIndex, endIndex);
        try {
            return Integer.parseInt(substring.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("parseIntervalLimit error");
        }
    }

    /**
     * 解析消息中第一个 ":" 之后的间隔秒数，并去掉其中的 "s"。
     *
     * @param timesLimit 包含间隔信息的消息字符串。
     * @return 间隔秒数。
     * @throws IllegalArgumentException 如果字符串无效或无法转换为数字。
     */
    public static int parseIntervalSeconds(String timesLimit)
            throws IllegalArgumentException {
        try {
            // Uses only the text between the first and second colon and removes every "s";
            // "interval: 30s" gives 30. A missing colon or null input is also turned into
            // IllegalArgumentException.
            String secondsString = timesLimit.split(":")[1];
            return Integer.parseInt(secondsString.trim().replace("s", ""));
        } catch (Exception e) {
            throw new IllegalArgumentException("parseIntervalLimit error");
        }
    }

    /**
     * 次数限制解析
     *
     * @param timesLimit 次数限制字符串
     * @return 次数限制
     */
    public static int parseTimesLimit(String timesLimit)
            throws IllegalArgumentException {
        // Same parsing as parseCountLimit.
        int startIndex = timesLimit.indexOf("than");
        if (startIndex < 0) {
            throw new IllegalArgumentException("Message not contains than");
        }
        int endIndex = timesLimit.indexOf("times");
        if (endIndex < 0) {
            throw new IllegalArgumentException("Message not contains times");
        }
        startIndex += 4;
        if (endIndex > timesLimit.length()) {
            throw new IllegalArgumentException("Message length error.");
        }
        String substring = timesLimit.substring(startIndex, endIndex);
        try {
            return Integer.parseInt(substring.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("parseIntervalLimit error");
        }
    }

    /**
     * Reads the response body as a UTF-8 string and rebuilds the response with a new body holding
     * the same bytes, so that the body can still be read afterwards.
     * <p>
     * If the response or its body is null, the response is returned with a null string. If reading
     * fails, the original response is returned.
     *
     * @param response - raw response.
     * @return A pair of the (rebuilt) response and the body string.
     */
    public static Pair<Response<ResponseBody>, String> readResponseBody(
        Response<ResponseBody> response) {
        // Nothing to read, so the string is null and the response is returned as it is.
        if (response == null || response.getBody() == null) {
            return Pair.create(response, null);
        }
        String requestBody = null;
        Response<ResponseBody> tempResponse = null;
        try {
            // bytes() consumes the body, so a new body with the same bytes and content type
            // replaces it; callers must use the returned response.
            byte[] responseByte = response.getBody().bytes();
            // Always decoded as UTF-8, whatever charset the content type names.
            requestBody = new String(responseByte, StandardCharsets.UTF_8);
            ResponseBody newResponseBody = ResponseBodyProviders.create(
                MediaType.parse(response.getBody().getContentType()), responseByte);
            tempResponse = response.createBuilder().body(newResponseBody).build();
        } catch (IOException e) {
            // On failure the string stays null and the original response is returned.
            AllianceAppForumLog.logError("getResponseBody ERROR");
        }
        if (tempResponse != null) {
            response = tempResponse;
        }
        return Pair.create(response, requestBody);
    }
}
