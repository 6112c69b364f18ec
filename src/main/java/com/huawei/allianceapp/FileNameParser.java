package com.huawei.allianceapp;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * URL checks of the web screens: a pattern match, a page-prefix match, and the file name at the
 * end of a download URL's path.
 */
public final class FileNameParser {
    private FileNameParser() {
    }

    /**
     * Whether the whole URL matches the regular expression; false for an empty URL or a bad
     * expression.
     */
    public static boolean matches(String regex, String url) {
        if (TextUtils.isEmpty(regex) || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            return Pattern.matches(regex, url);
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    /**
     * Whether the URL opens a page under the given address (the address is its prefix, without
     * case).
     */
    public static boolean matchesUrl(String pageUrl, String url) {
        return !TextUtils.isEmpty(pageUrl) && url != null && url.regionMatches(true, 0, pageUrl, 0, pageUrl.length());
    }

    /**
     * The last segment of the URL's path, "" when it has none.
     */
    public static String getFileName(String url) {
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }
}
