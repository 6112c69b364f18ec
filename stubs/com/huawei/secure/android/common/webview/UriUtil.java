// Stand-in for the secure SDK's UriUtil: host extraction and host / host-and-path whitelist checks
// done with java.net.URI.
package com.huawei.secure.android.common.webview;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class UriUtil {
    private UriUtil() {
    }

    /** The host of the URL, or "" when it has none or can't be parsed. */
    public static String getHostByURI(String url) {
        if (url == null) {
            return "";
        }
        try {
            String host = new URI(url.trim()).getHost();
            return host == null ? "" : host;
        } catch (URISyntaxException e) {
            return "";
        }
    }

    /** True when the URL's host is an entry of the list or a subdomain of one. */
    public static boolean isUrlHostInWhitelist(String url, String[] whitelist) {
        String host = getHostByURI(url).toLowerCase(Locale.ROOT);
        if (host.isEmpty() || whitelist == null) {
            return false;
        }
        for (String entry : whitelist) {
            String allowed = entry == null ? "" : entry.trim().toLowerCase(Locale.ROOT);
            if (!allowed.isEmpty() && (host.equals(allowed) || host.endsWith("." + allowed))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an entry (a URL, or a bare host as the app's host lists hold: any path of it) has
     * the same host and a path that starts the URL's path.
     */
    public static boolean isUrlHostAndPathInWhitelist(String url, String[] whitelist) {
        if (url == null || whitelist == null) {
            return false;
        }
        URI target;
        try {
            target = new URI(url.trim());
        } catch (URISyntaxException e) {
            return false;
        }
        if (target.getHost() == null) {
            return false;
        }
        String path = target.getPath() == null ? "" : target.getPath();
        for (String entry : whitelist) {
            try {
                URI allowed = new URI(entry.contains("://") ? entry.trim() : "https://" + entry.trim());
                String allowedPath = allowed.getPath() == null ? "" : allowed.getPath();
                if (target.getHost().equalsIgnoreCase(allowed.getHost()) && path.startsWith(allowedPath)
                    && !path.contains("..")) {
                    return true;
                }
            } catch (URISyntaxException | NullPointerException e) {
                // an unusable entry allows nothing
            }
        }
        return false;
    }
}
