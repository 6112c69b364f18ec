/*
 * Builds an ImageItem2 from a url, name and thumbnail, records a share event and passes the item
 * to ShareUtil.shareByScene for the held activity. reportStartEvent and reportEndEvent differ only
 * in the scene value, 0 or 1, which goes both into the item and into the report. dismissEvent
 * copies a tag to the clipboard.
 */
package com.huawei.allianceapp;

import android.app.Activity;

import com.huawei.allianceapp.ha.ReportHelper;

public class EventReporter {
    public final Activity activity;

    public EventReporter(Activity inActivity) {
        activity = inActivity;
    }

    public void reportStartEvent(String url, String name, String thumb) {
        ImageItem2 imageItem = new ImageItem2(0, url,
                name, thumb);
        // The report carries the thumb string, not the url, and runs before the share is started.
        ReportHelper.getInstance().reportShareEvent(activity, 0, thumb);
        ShareUtil.shareByScene(activity, imageItem, null);
    }

    public void dismissEvent(String tag) {
        ShareUtil.copyToClipboard(activity, tag);
    }

    public void reportEndEvent(String url, String name, String thumb) {
        ImageItem2 imageItem = new ImageItem2(1, url,
                name, thumb);
        ReportHelper.getInstance().reportShareEvent(activity, 1, thumb);
        ShareUtil.shareByScene(activity, imageItem, null);
    }
}
