package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Reads work-order (ticket) links for BaseWebViewClient. A ticket's detail page sits under the
 * region's ticket page (the same allianceapp_ticket_local / allianceapp_ticket_oversea prefix the
 * TICKET page kind uses): "{ticket page}/{id}". The ticket page itself, with nothing after it, is
 * not a detail link.
 */
public final class TicketUrlParser {
    private static final Pattern TICKET_ID_PATH = Pattern.compile("/\\d+");

    private TicketUrlParser() {
    }

    public static boolean isTicketUrl(String url) {
        return extractTicketPath(url).startsWith("/");
    }

    /**
     * The part of the link after the ticket page, without query or fragment: "/{id}" for a
     * detail link; "" when the link is not under the ticket page.
     */
    public static String extractTicketPath(String url) {
        String prefix = getTicketPagePrefix();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(prefix) || !url.startsWith(prefix)) {
            return "";
        }
        String page = url.split("[?#]", 2)[0];
        String path = page.length() > prefix.length() ? page.substring(prefix.length()) : "";
        // A prefix written with its trailing slash leaves "{id}"; the callers expect "/{id}".
        return prefix.endsWith("/") && !path.isEmpty() ? "/" + path : path;
    }

    /**
     * True for "/{digits}", the path of one ticket; any other page under the ticket page is not a
     * ticket id.
     */
    public static boolean isTicketId(String path) {
        return path != null && TICKET_ID_PATH.matcher(path).matches();
    }

    private static String getTicketPagePrefix() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        return context.getString(RegionManager.getInstance().isOverseas()
            ? R.string.allianceapp_ticket_oversea : R.string.allianceapp_ticket_local);
    }
}
