/*
 * Starts InformationAllActivity against a MockWebServer that answers the information request with
 * one news item. It then finds the InformationFragment and waits until its adapter has items. One
 * test lays out the window and searches the view tree for the item's title. The other drags the
 * fragment's refresh layout down and checks that the spinner starts and later stops.
 */
package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.fragment.InformationFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All news: the page holds the information list, which shows the news the facade service returns.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationAllActivityTest {
    /**
     * The answers are attached to the server when the field is made, and the signedOut rule below
     * wraps the same instance.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/information/v1/getinformation", "{\"informations\":[{\"informationId\":\"n1\",\"informationTitle\":\"Release notes\"}],\"totalCount\":1}");

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly; containers are searched child by child, and the first match ends the walk.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pageListsTheNewsOfTheServer() throws Exception {
        InformationAllActivity activity = Robolectric.buildActivity(InformationAllActivity.class).setup().get();
        InformationFragment list = (InformationFragment) activity.getSupportFragmentManager()
            .findFragmentById(R.id.information_all_list);
        // The list fills in asynchronously; a non-null adapter with at least one item means the
        // server's answer has been bound.
        LocalServer.awaitMain(() -> list.adapter != null && list.adapter.getItemCount() > 0);

        View page = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at 320 by 470 pixels gives the RecyclerView a
        // size, so it creates views for its items and the search can reach the title.
        page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 320, 470);
        assertTrue(shows(page, "Release notes"));
    }

    @Test
    public void aFailedPullToRefreshStopsSpinning() throws Exception {
        InformationAllActivity activity = Robolectric.buildActivity(InformationAllActivity.class).setup().get();
        InformationFragment list = (InformationFragment) activity.getSupportFragmentManager()
            .findFragmentById(R.id.information_all_list);
        LocalServer.awaitMain(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        // Called with no path and body pairs before the pull, so the refresh below runs after this
        // change to the server's answers.
        LocalServer.answering(server);

        // Each row is an action and a y coordinate: down at 10, moves to 300 and then 600, and up
        // at 600, a downward drag of 590 pixels.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300},
            {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // x stays at 50; MotionEvent.obtain takes down time, event time, action, x, y and meta
            // state in that order.
            list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 50, touch[1], 0));
        }
        // Right after the release the layout must already be spinning; otherwise the later wait
        // for it to stop would pass with no refresh at all.
        assertTrue(list.refreshLayout.isRefreshing());
        LocalServer.awaitMain(() -> !list.refreshLayout.isRefreshing());

        assertFalse(list.refreshLayout.isRefreshing());
    }
}
