/*
 * Glide URL whose cache key drops one segment of the address, so URLs that differ only in that
 * segment map to the same cache entry. The constructor decides which colon starts the segment: the
 * second colon with no explicit port, or the third when a port adds one more. getCacheKey then
 * cuts from that colon up to the last dot.
 */
package com.huawei.allianceapp.imageloader;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.huawei.alliance.base.log.AlianceAppLog;

import java.net.MalformedURLException;
import java.net.URL;

public class FilteredGlideUrl extends GlideUrl {
    public int colonCount;
    public String url;

    public FilteredGlideUrl(String url) {
        super(url);
        this.url = url;
        if (!hasExplicitPort()) {
            colonCount = 2;
        } else {
            colonCount = 3;
        }
    }

    public final boolean hasExplicitPort() {
        try {
            // A string that java.net.URL rejects counts as having no port, so colonCount falls
            // back to 2.
            URL parsedUrl = new URL(url);
            int port = parsedUrl.getPort();
            if (port != -1) {
                return true;
            }
        } catch (MalformedURLException e) {
            AlianceAppLog.logVerbose("FilteredGlideUrl", "url get port MalformedURLException");
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String getCacheKey() {
        if (TextUtils.isEmpty(url)) {
            // A null or empty url is returned unchanged.
            return url;
        }
        int count = 0;
        char[] stringArray = url.toCharArray();
        int stop = stringArray.length;
        int pos = 0;
        for (int i = 0; i < stop; i++) {
            if (stringArray[i] == ':') {
                count ++;
                if (count >= colonCount) {
                    pos = i;
                    break;
                }
            }
        }

        // strips the part between the last counted colon and the extension
        if (count >= colonCount) {
            int lastDot = url.lastIndexOf(".");
            if (pos < lastDot) {
                // Overwrites the url field, so any later call starts from the shortened string.
                url = url.substring(0, pos) + url.substring(lastDot);
            }
        }
        return url;
    }
}
