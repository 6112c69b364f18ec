/*
 * Each test starts a bare activity, calls one ShareUtil entry point and reads the toast it left.
 * setUp moves ToastUtil's last-shown time back by a second so the 500 ms throttle cannot drop the
 * first toast of a test.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.huawei.alliance.base.utils.ToastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a page: copy its link, or send it to WeChat (scene 0 chat, 1 moments).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ToastUtil drops a toast within 500 ms of the last one; the test clock starts near 0.
        ToastUtil.getInstance().lastShowTime = -1000L;
    }

    /**
     * Drains the main looper first so a toast posted from the share code is shown before its text
     * is read.
     */
    private String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void copyLinkPutsItOnTheClipboardAndSaysSo() {
        ShareUtil.copyToClipboard(activity, "https://example.com/topic/1");

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/topic/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.share_links_success), lastToast());
    }

    @Test
    public void shareToWeChatWithoutWeChatInstalledOnlyTellsTheUser() {
        ImageItem2 item = new ImageItem2(1, "Title", "Desc", "https://example.com/a");

        // The messaging app is not installed in the test environment, so sharing stops at a toast.
        ShareUtil.shareByScene(activity, item, null);

        assertEquals(activity.getString(R.string.toast_wechat_not_install), lastToast());
        // The item's thumbnail stays unset, since the share ended before one was needed.
        assertNull(item.getThumbnail());
    }
}
