/*
 * Signs in through a rule bound to the mock server, opens the Me tab, then taps each visible child
 * of the training fragment's entry group in turn. After each tap it reads the web page screen
 * intent that ForumTestServer recorded, checks that its "webDesc" extra equals the entry's label,
 * and keeps the URL from "/consumer/" on. Hidden children are skipped, so the collected paths
 * count only shown entries and must equal the four routes in tap order.
 */
package com.huawei.allianceapp.features.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceforum.ForumTestServer;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My training (in the Me tab): a signed-in user of the China site sees four entries (no exams), and
 * a tap on each opens its training page (mainland route) in the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingFragmentTest {
    /**
     * The same server is handed to the sign-in rule and to openMeTab, so both the sign-in and the
     * Me tab use it.
     */
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void eachEntryShownOpensItsTrainingPage() throws Exception {
        MainTabActivity main = LocalServer.openMeTab(server);
        ViewGroup entries = main.meFragment.trainingFragment.myTrainingContent;

        // Paths in tap order; the final assertion compares whole lists, so order and count both
        // matter.
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView entry = (TextView) entries.getChildAt(i);
            if (entry.getVisibility() == View.VISIBLE) {
                entry.performClick();
                // Runs the work the click posted on the main looper before the started intent is
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = ForumTestServer.started(WebViewActivity.class);
                assertEquals(entry.getText().toString(), started.getCharSequenceExtra("webDesc").toString());
                String url = started.getStringExtra("Url");
                // Drops scheme and host; a URL without "/consumer/" makes indexOf give -1 and
                // substring throw.
                opened.add(url.substring(url.indexOf("/consumer/")));
            }
        }
        assertEquals(Arrays.asList("/consumer/cn/training/mine/learning", "/consumer/cn/training/mine/learning-path",
            "/consumer/cn/training/mine/favorites", "/consumer/cn/training/mine/exam-certificate"), opened);
    }
}
