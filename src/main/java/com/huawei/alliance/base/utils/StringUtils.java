/*
 * Stateless string helpers that mask file names and URLs for logs, decode Base64, strip and escape
 * HTML, format prices, look up localized string resources and keep a persisted random key.
 * maskSensitive sends input containing "://" to maskUrl and everything else to maskFileName. Both
 * keep a short prefix and append six asterisks. Several helpers turn empty or failing input into
 * an empty string instead of throwing. isBlank is also used by the URL helpers in this package.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.secure.android.common.webview.UriUtil;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public abstract class StringUtils {
    /**
     * 脱敏文件名称
     *
     * @param fileName 文件名
     * @return 脱敏后的文件名
     */
    public static String maskFileName(String fileName) {
        // fileName must be non-null, since lastIndexOf is called on it directly; maskSensitive
        // only passes non-empty values. Only the part after the last slash is masked, so
        // "dir/report.pdf" becomes "report.pdf". A trailing slash (index + 1 == length) leaves the
        // whole string in place.
        String name = fileName;
        int index = name.lastIndexOf("/");
        if (index >= 0 && index + 1 < name.length()) {
            name = name.substring(index + 1);
        }
        int nameLength = name.length();
        String star = "******";
        String rtn;
        // Keeps at most three leading characters: "report.pdf" gives "rep******", "ab" gives
        // "a******" (length minus one), and a single character gives only the asterisks, so a
        // short name is never shown whole.
        if (nameLength > 3) {
            rtn = name.substring(0, 3) + star;
        } else if (nameLength > 1) {
            rtn = name.substring(0, nameLength - 1) + star;
        } else {
            rtn = star;
        }
        return rtn;
    }

    /**
     * url脱敏
     *
     * @param url url
     * @return 脱敏后的url
     */
    public static String maskUrl(String url) {
        StringBuilder maskUrlBuilder = new StringBuilder();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null) {
            maskUrlBuilder.append(scheme);
            maskUrlBuilder.append("://");
        }
        String last = uri.getLastPathSegment();
        String star = "******";
        if (last == null) {
            last = UriUtil.getHostByURI(url);
        } else {
            maskUrlBuilder.append(star);
            maskUrlBuilder.append('/');
        }
        // Same prefix rule as maskFileName: up to three characters, length minus one for two- or
        // three-character values, and nothing for a single character.
        if (last != null) {
            int length = last.length();
            if (length > 3) {
                maskUrlBuilder.append(last.substring(0, 3));
            } else if (length > 1) {
                maskUrlBuilder.append(last.substring(0, last.length() - 1));
            }
        }
        maskUrlBuilder.append(star);
        return maskUrlBuilder.toString();
    }

    /**
     * 敏感信息脱敏
     *
     * @param sensitiveInfo 敏感信息
     * @return 脱敏后的url
     */
    public static String maskSensitive(String sensitiveInfo) {
        // Null or empty input gives an empty string, and the "://" test alone decides between URL
        // and file-name masking.
        if (TextUtils.isEmpty(sensitiveInfo)) {
            return "";
        } else if (sensitiveInfo.contains("://")) {
            return maskUrl(sensitiveInfo);
        } else {
            return maskFileName(sensitiveInfo);
        }
    }

    /**
     * base64Decode
     *
     * @param base64Str base64Str
     * @return String
     */
    public static String base64Decode(String base64Str) {
        // Blank input, including whitespace only, returns an empty string without decoding.
        if (isBlank(base64Str)) {
            return "";
        }
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which the catch below
            // turns into an empty string, so callers get the same result for bad input as for
            // empty text.
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            AlianceAppLog.logWarning("StringUtils", "base64Decode " + e.getClass().getSimpleName());
            return "";
        }
    }

    /**
     * 去除HTML标签
     *
     * @param text htmlStr
     * @return String
     */
    public static String stripHtml(String text) {
        // Order matters: script and style elements are removed together with their content before
        // the generic tag pattern runs. That pattern alone would strip only the tags and leave the
        // script or style text behind. Elements whose tag name starts with w are removed with
        // their content first in the same way. text must be non-null.
        String htmlStr = text;
        String regEx_w = "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>"; // 定义XML标签的正则表达式
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
        String htmlRegEx = "<[^>]+>"; // 定义HTML标签的正则表达式
        Pattern p_w = Pattern.compile(regEx_w, Pattern.CASE_INSENSITIVE);
        Matcher m_w = p_w.matcher(htmlStr);
        htmlStr = m_w.replaceAll(""); // 过滤XML标签

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(htmlRegEx, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        // Runs after tag removal, so "<p>a&nbsp;b</p>" becomes "a b".
        Pattern p_nbsp = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);
        Matcher m_nbsp = p_nbsp.matcher(htmlStr);
        htmlStr = m_nbsp.replaceAll(" "); // 过滤空格

        // trim drops whitespace left at the ends once tags are gone, e.g. " <b>x</b> " gives "x".
        return htmlStr.trim(); // 返回文本字
    }

    /**
     * removeTrailingChar
     *
     * @param builder SB
     * @param ch      ch
     */
    public static void removeTrailingChar(StringBuilder builder, char ch) {
        // Removes one character, and only when it is the last one: "a,b," with ',' becomes "a,b",
        // while "a,b" is left unchanged. A null builder is ignored.
        if (builder == null) {
            return;
        }
        int lastIndex = builder.lastIndexOf(String.valueOf(ch));
        if (lastIndex >= 0 && lastIndex == builder.length() - 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
    }

    /**
     * escapeDoubleQuotes
     *
     * @param raw raw
     * @return String
     */
    public static String escapeDoubleQuotes(String raw) {
        if (raw == null) {
            return null;
        }
        // Each double quote gets a backslash in front: a"b becomes a\"b. Existing backslashes are
        // not doubled.
        return raw.replace("\"", "\\\"");
    }

    /**
     * formatPrice
     *
     * @param priceValue priceValue
     * @return String
     */
    public static String formatPrice(double priceValue) {
        double price = priceValue;
        try {
            // The "0.00" pattern always prints exactly two decimals with HALF_UP rounding.
            // Grouping is switched on with groups of three, so 1234.5 gives "1,234.50" where the
            // default locale's grouping separator is a comma. Separators follow the default
            // locale.
            DecimalFormat formatter = new DecimalFormat("0.00");
            formatter.setMaximumFractionDigits(2);
            formatter.setGroupingSize(3);
            formatter.setGroupingUsed(true);
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            return formatter.format(price);
        } catch (IllegalArgumentException | NullPointerException | ArithmeticException e) {
            AlianceAppLog.logError("StringUtils", "formatPrice error");
            return toStringOrNull(price);
        }
    }

    /**
     * loadOrCreateKey
     *
     * @param context context
     * @return byte[]
     */
    public static byte[] loadOrCreateKey(Context context) {
        // The key is kept as a hex string in SecureFileUtil storage. A call that finds the stored
        // value empty creates 32 random bytes, stores their hex form and returns them. Later calls
        // decode the stored hex back to the same 32 bytes.
        SecureFileUtil preferenceUtil = new SecureFileUtil();
        String keyValue = preferenceUtil.getValue(context, "wood_file", "catch_a_wood");
        if (TextUtils.isEmpty(keyValue)) {
            byte[] key = SecretUtil.generateSecureRandom(32);
            String value = HexUtil.bytesToHex(key);
            preferenceUtil.setValue(context, "wood_file", "catch_a_wood", value);
            return key;
        }
        return HexUtil.hexToBytes(keyValue);
    }

    /**
     * getLocalizedString
     *
     * @param context   context
     * @param mapSource mapSource
     * @param isEnglish isEnglish
     * @return String
     */
    public static String getLocalizedString(Context context, String mapSource, boolean isEnglish) {
        try {
            String key = mapSource;
            // The resource name is mapSource plus a language suffix, e.g. "title" with isEnglish
            // true looks up the string resource named "title_en" in the app's own package.
            if (isEnglish) {
                key += "_en";
            } else {
                key += "_zh";
            }
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, a RuntimeException. A missing resource therefore ends
            // in the empty string below.
            int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            return context.getResources().getString(resId);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug("StringUtils", "getStringByLanguage " + e.getClass().getSimpleName());
        } catch (Exception e) {
            AlianceAppLog.logDebug("StringUtils", "getStringByLanguage " + e.getClass().getSimpleName());
        }
        return "";
    }

    /**
     * Returns {@code true} if the string is {@code null} or contains only whitespace.
     *
     * @param str the string to be examined
     * @return {@code true} if str is {@code null} or blank
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * isEmptyOrNullText
     *
     * @param str CharSequence Str
     * @return boolean
     */
    public static boolean isEmptyOrNullText(String str) {
        // The literal text "null" counts as empty too, so a value produced by String.valueOf(null)
        // is treated like no value.
        return TextUtils.isEmpty(str) || TextUtils.equals("null", str);
    }

    /**
     * isNotNullText
     *
     * @param str CharSequence Str
     * @return boolean
     */
    public static boolean isNotNullText(String str) {
        return !isEmptyOrNullText(str);
    }

    /**
     * 对html特殊字符做转义
     *
     * @param text text
     * @return String
     */
    public static String escapeHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String eText = text;
        // < and > are escaped before any <br> is inserted, so the inserted tags are not themselves
        // escaped.
        if (eText.contains("<")) {
            eText = eText.replaceAll("<", "&lt;");
        }
        if (eText.contains(">")) {
            eText = eText.replaceAll(">", "&gt;");
        }
        // CRLF is replaced before the lone LF, so "a\r\nb" gets one <br> and not a stray carriage
        // return followed by <br>.
        if (eText.contains("\r\n")) {
            eText = eText.replaceAll("\r\n", "<br>");
        }
        if (eText.contains("\n")) {
            eText = eText.replaceAll("\n", "<br>");
        }
        return eText;
    }

    /**
     * Strings come back as they are and other objects via String.valueOf. null is logged and
     * returned as null.
     */
    public static String toStringOrNull(Object cast) {
        if (cast instanceof String) {
            return (String) cast;
        } else if (cast != null) {
            return String.valueOf(cast);
        } else {
            AlianceAppLog.logError("StringUtils", "toString invalid");
            return null;
        }
    }
}
