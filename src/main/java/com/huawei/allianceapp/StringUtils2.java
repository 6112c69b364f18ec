/*
 * Static string helpers for masking file names and URLs, Base64 decoding, HTML stripping and
 * escaping, price formatting, localized string lookup, null and blank checks, and loading or
 * creating a 32-byte key in secure preferences. maskUrlOrPath routes to maskUrl or maskFileName,
 * and both shorten the last name part with one rule before adding a six-asterisk suffix.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.secure.android.common.webview.UriUtil;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public abstract class StringUtils2 {

    /**
     * The lazy body can cross line breaks and stops at the first closing tag whose name starts
     * with w. The opening tag's name only needs to start with w.
     */
    public static final Pattern WTagPattern = Pattern.compile("<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern ScriptTagPattern = Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern StyleTagPattern = Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern HtmlTagPattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
    public static final Pattern NbspPattern = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);

    private static final String TAG = "StringUtils";
    /**
     * These are the preference file name and entry key under which loadOrCreateKey keeps the
     * Base64 text of its key.
     */
    private final static String SECRET_NAME = "wood_file";
    private final static String SECRET_KEY = "catch_a_wood";

    /**
     * Takes the part after the last '/'. When there is no slash, or the slash is the last
     * character, it keeps the whole input. For example, "dir/report.pdf" gives "rep******" and
     * "dir/" gives "dir******". A null path throws.
     */
    public static String maskFileName(String filePath) {
        String fileName = filePath;
        int extIndex = fileName.lastIndexOf("/");
        if (extIndex >= 0 && (extIndex + 1 < fileName.length())) {
            fileName = fileName.substring(extIndex + 1);
        }

        String maskSuffix = "******";

        int length = fileName.length();
        StringBuilder stringBuilder = new StringBuilder();

        // A name of one to three characters loses its last character, so none is shown whole. For
        // example, "abc" gives "ab******", and "a" or an empty name gives "******".
        if (length <= 3) {
            if (length > 1) {
                stringBuilder.append(fileName.substring(0, length - 1));
            }
            stringBuilder.append(maskSuffix);
            return stringBuilder.toString();
        }

        stringBuilder.append(fileName.substring(0, 3));
        stringBuilder.append(maskSuffix);

        return stringBuilder.toString();
    }

    public static String maskUrl(String path) {
        String maskSuffix = "******";

        StringBuilder stringBuilder = new StringBuilder();
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme != null) {
            stringBuilder.append(scheme);
            stringBuilder.append("://");
        }
        String fileName = uri.getLastPathSegment();
        // When there is no segment, the host is shortened instead and no slash is added. If the
        // host is also null, only the scheme part and the suffix remain.
        if (fileName == null) {
            fileName = UriUtil.getHostByURI(path);
        } else {
            stringBuilder.append(maskSuffix);
            stringBuilder.append('/');
        }

        if (fileName != null) {
            int length = fileName.length();
            if (length <= 3) {
                if (length > 1) {
                    stringBuilder.append(fileName.substring(0, length - 1));
                }
            } else {
                stringBuilder.append(fileName.substring(0, 3));
            }
        }

        stringBuilder.append(maskSuffix);

        return stringBuilder.toString();
    }

    /**
     * Any string that contains "://" is treated as a URL; everything else, including a relative
     * path, is masked as a file name.
     */
    public static String maskUrlOrPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("://")) {
            return maskUrl(url);
        } else {
            return maskFileName(url);
        }
    }

    /**
     * base64Decode
     *
     * @param data text information
     * @return java.lang.String
     */
    public static String base64Decode(String data) {
        if (isBlank(data)) {
            return "";
        }

        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which ends in ""
        // just like blank input. Bytes that are not valid UTF-8 become replacement characters
        // instead of failing.
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Throwable throwable) {
            AppLog.logWarning(TAG, "base64Decode " + throwable.getClass().getSimpleName());
            return "";
        }
    }

    /**
     * Order matters. Script and style blocks are removed together with their bodies before the
     * generic tag pass, which would otherwise leave their contents behind as text. &nbsp; is
     * replaced last and then trimmed. A null html throws.
     */
    public static String stripHtml(String html) {
        String wClear = WTagPattern.matcher(html).replaceAll("");
        String scriptClear = ScriptTagPattern.matcher(wClear).replaceAll("");
        String styleClear = StyleTagPattern.matcher(scriptClear).replaceAll("");
        String htmlClear = HtmlTagPattern.matcher(styleClear).replaceAll("");
        // Example: "<p>a&nbsp;b</p><script>x()</script>" loses the script block, then the p tags,
        // and its &nbsp; becomes a space, giving "a b".
        String nbspclear = NbspPattern.matcher(htmlClear).replaceAll(" ");
        return nbspclear.trim();
    }

    public static void removeTrailingChar(StringBuilder src, char ch) {
        if (src == null) {
            return;
        }

        // This is true only when the last character is ch, so at most one copy is removed. For
        // example, "a,," with ',' becomes "a,".
        if (src.lastIndexOf(String.valueOf(ch)) == src.length() - 1) {
            src.deleteCharAt(src.length() - 1);
        }
    }

    /**
     * escape quotes
     *
     * @param src original string
     * @return dest string
     */
    public static String escapeQuotes(String src) {
        if (src == null) {
            return null;
        }
        // Each double quote gets one backslash in front of it; backslashes that are already there
        // are not doubled.
        return src.replace("\"", "\\\"");
    }

    /**
     * @param src original price
     * @return dest string
     */
    public static String formatPrice(double src) {
        // The "0.00" pattern forces exactly two decimals, and groups of three use the default
        // locale's separator. In an English locale, 1234.567 gives "1,234.57" and 0.5 gives
        // "0.50".
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);
            df.setGroupingSize(3);
            df.setGroupingUsed(true);
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(src);
        } catch (IllegalArgumentException | NullPointerException | ArithmeticException ex) {
            AppLog.logInfo(TAG, "formatPrice error");
            return toStringSafe(src);
        }
    }

    /**
     * When the entry is empty, it makes 32 random bytes, stores them as Base64 without line breaks
     * and returns them. Later calls decode that stored text, so they get the same bytes for as
     * long as the stored value stays unchanged.
     */
    public static byte[] loadOrCreateKey(Context context) {
        SecurePrefsStore prefsStore = new SecurePrefsStore();
        String key = prefsStore.getValue(context, SECRET_NAME, SECRET_KEY);
        if (TextUtils.isEmpty(key)) {
            byte[] randomKey = SecureRandomUtil2.generateRandomBytes(32);
            prefsStore.setValue(context, SECRET_NAME, SECRET_KEY, Base64.encodeToString(randomKey, Base64.NO_WRAP));
            return randomKey;
        } else {
            return Base64.decode(key, Base64.DEFAULT);
        }
    }

    public static String getLocalizedString(Context ctx, String name, boolean isEnglish) {
        try {
            // true = English, false = Chinese
            String languageSuffix = isEnglish ? "_en" : "_zh";
            String localizedResourceName = name + languageSuffix;
            Resources resources = ctx.getResources();
            // getIdentifier returns 0 when no resource has that name, and getString(0) then throws
            // Resources.NotFoundException, which is caught below and gives "". For example, name
            // "title" with isEnglish false reads "title_zh".
            int id = resources.getIdentifier(localizedResourceName, "string", ctx.getPackageName());
            return resources.getString(id);
        } catch (RuntimeException ex) {
            AppLog.logDebug(TAG, "getStringByLanguage " + ex.getClass().getSimpleName());
        } catch (Exception ex) {
            AppLog.logDebug(TAG, "getStringByLanguage " + ex.getClass().getSimpleName());
        }
        return "";
    }

    /**
     * Whether the string is null or contains only whitespace.
     *
     * @param str string to check
     * @return true if null or blank
     */
    public static boolean isBlank(String str) {

        // trim drops every character up to U+0020, so a string made only of tabs and line breaks
        // also counts as blank.
        return (null == str) || (str.trim().length() == 0);
    }

    /**
     * Determine if the incoming character is empty or "null". Return true if it is empty or "null",
     * false otherwise.
     *
     * @param msg Characters to be judged
     * @return Boolean
     */
    public static boolean isNullOrNullText(String msg) {
        // Only the exact lowercase text "null" matches; "NULL" and " null" count as text.
        return (TextUtils.isEmpty(msg) || TextUtils.equals("null", msg));
    }

    /**
     * Counterpart to {@link #isNullOrNullText(String)}
     *
     * @param msg Characters to be judged
     * @return Boolean
     */
    public static boolean hasText(String msg) {
        return !isNullOrNullText(msg);
    }

    /**
     * Only <, >, CRLF and LF are changed; & and quotes are kept as they are, and null or empty
     * input is returned unchanged.
     */
    public static String escapeHtmlText(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        if (content.contains("<")) {
            content = content.replaceAll("<", "&lt;");
        }

        if (content.contains(">")) {
            content = content.replaceAll(">", "&gt;");
        }

        // "\r\n" must be replaced before "\n", so that CRLF becomes a single <br> with no stray \r
        // left behind. For example "a<b\r\nc" gives "a&lt;b<br>c". A lone "\r" is kept.
        if (content.contains("\r\n")) {
            content = content.replaceAll("\r\n", "<br>");
        }

        if (content.contains("\n")) {
            content = content.replaceAll("\n", "<br>");
        }

        return content;
    }

    /**
     * A String comes back as the same object and other values go through String.valueOf. A null
     * input is logged and returned as null, not as the text "null".
     */
    public static String toStringSafe(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }

        if (obj != null) {
            return String.valueOf(obj);
        }
        AppLog.logInfo(TAG, "toString invalid");
        return null;
    }

}
