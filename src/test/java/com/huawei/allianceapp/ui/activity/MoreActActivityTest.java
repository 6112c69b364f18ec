/*
 * Seeds the stored home-card data with a first page of 20 of 41 news records and opens
 * MoreActActivity with a developer-info category, so the list starts at 20 items. Each swipe drags
 * the RecyclerView past its end. The mock server's answers are keyed on text such as "pageIndex":2
 * and "pageIndex":3, each answer holding one record. The tests then wait on the main looper for
 * the adapter to grow by one.
 */
package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.beans.metadata.Category;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import com.huawei.allianceapp.terms.TermsHelper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Developer news: the "more" list starts from the first page the home card kept and loads the next
 * page from the portal when the user swipes it to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActActivityTest {
    /**
     * Each key is a fragment of request text paired with the body to return; pages 2 and 3 each
     * hold one record, so the item count goes 20, 21, 22.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "\"pageIndex\":2",
        "{\"value\":{\"totalRecords\":41,\"list\":[{\"newsID\":\"n21\",\"title\":\"Release notes\"}]}}",
        "\"pageIndex\":3", "{\"value\":{\"totalRecords\":41,\"list\":[{\"newsID\":\"n41\",\"title\":\"Last news\"}]}}");

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    @Test
    public void swipingToTheEndLoadsTheNextNewsPage() throws Exception {
        MoreActActivity activity = openNews();
        // The 20 items come from the first page stored by openNews.
        assertEquals(20, activity.devInfoAdapter.getItemCount());

        swipeToTheEnd(activity.mMoreActView);
        // The loaded record is appended after the kept first page, at index 20.
        LocalServer.awaitMain(() -> activity.devInfoAdapter.getItemCount() == 21);

        assertEquals("Release notes", activity.newsList.get(20).getTitle());
        // takeRequest returns the oldest recorded request, expected here to be the page load; its
        // body carries a page size of 20, the same as the kept first page.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getBody().readUtf8().contains("\"pageSize\":20"));
    }

    @Test
    public void aSecondSwipeLoadsTheThirdNewsPage() throws Exception {
        MoreActActivity activity = openNews();
        swipeToTheEnd(activity.mMoreActView);
        // Waiting for 21 items before the second swipe makes sure page 2 has arrived, so the
        // second load follows the first.
        LocalServer.awaitMain(() -> activity.devInfoAdapter.getItemCount() == 21);

        swipeToTheEnd(activity.mMoreActView);
        LocalServer.awaitMain(() -> activity.devInfoAdapter.getItemCount() == 22);

        assertEquals("Last news", activity.newsList.get(21).getTitle());
    }

    /** The news list of 41 records, its first page of 20 kept by the home card. */
    private MoreActActivity openNews() {
        Context context = RuntimeEnvironment.getApplication();
        TermsHelper.getInstance().initialize(context);
        StringBuilder firstPage = new StringBuilder();
        // Each entry starts with a comma; substring(1) below drops the leading one, giving a valid
        // JSON array of 20 items.
        for (int i = 1; i <= 20; i++) {
            firstPage.append(",{\"newsID\":\"n").append(i).append("\",\"title\":\"Kit news\"}");
        }
        // totalRecords is 41, so more pages remain after the first 20.
        SpUtils.putAppData(context, "developerInfomation",
            "{\"value\":{\"totalRecords\":41,\"list\":[" + firstPage.substring(1) + "]}}");
        HomeCategoryActivity news = new HomeCategoryActivity();
        news.setCategoryType(Category.DEVELOPER_INFO.index());
        // The category carries an empty details list, so the 20 items counted later come from the
        // stored page.
        news.setHomeActivityDetails(new ArrayList<>());
        Intent intent = new Intent(context, MoreActActivity.class).putExtra("TITLE", "News").putExtra("DATAS", news);
        return Robolectric.buildActivity(MoreActActivity.class, intent).setup().get();
    }

    /** On a phone's screen the user drags the list up past its end and lets go. */
    private static void swipeToTheEnd(RecyclerView list) {
        // A 320 by 470 size lets the list lay out its children and gives it an end to scroll to.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        // The events share one down time and advance their event times by 100 ms, 1 s and 2 s,
        // like a real drag.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // A first small move of 50 pixels up starts the drag; the next jumps to y -10000, far
        // beyond the content's height, so the list scrolls to its end.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 350, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 100, -10000, 0));
        // Lifting at the same point ends the gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 100, -10000, 0));
    }
}
