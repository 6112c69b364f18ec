/*
 * Checks SearchTopicActivity's keyword search and the layout of its hotFlow FlowLayout of
 * top-search tags. The search is answered by ForumTestServer's canned /topics/searchCn result of
 * two topics. Search tests type a keyword, submit it from the keyboard, and read the server's
 * recorded request bodies. Layout tests add fixed-size views, run layOut at a given width, and
 * check positions, measured height and whether the ellipsis view is attached.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.FlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The local forum's search screen: a keyword submitted from the keyboard lists the matching
 * topics from the forum server (a local MockWebServer behind the GRS domain) and stays in the field.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicActivityTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/topics/searchCn", "{\"code\":0,\"result\":[{\"tid\":\"1\",\"title\":\"Signing an APK\"},"
            + "{\"tid\":\"2\",\"title\":\"APK size\"}]}");

    @Test
    public void aKeywordSubmittedFromTheKeyboardListsTheMatchingTopics() throws Exception {
        SearchTopicActivity activity = searchScreenWithApkTyped();
        EditText input = activity.findViewById(R.id.search);

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView results = awaitResults(activity);
        // The two topics, then the list's footer, under the word searched for.
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("apk", input.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.forum_local_search_search_layout).getVisibility());
        String search = server.sent("/topics/searchCn").get(0);
        // The request body is JSON, and the first page is asked for with index 1.
        assertTrue(search.contains("\"query\":\"apk\"") && search.contains("\"pageIndex\":1"));
    }

    @Test
    public void enterPressedOnceInTheFieldSearchesOnce() throws Exception {
        SearchTopicActivity activity = searchScreenWithApkTyped();
        EditText input = activity.findViewById(R.id.search);

        // Both the down and the up event are dispatched, as a real key press would send them; only
        // one of them may start a search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        awaitResults(activity);
        // Exactly one recorded request means the two events of the one press did not each start a
        // search.
        assertEquals(1, server.sent("/topics/searchCn").size());
    }

    @Test
    public void theEllipsisOfTheTopSearchesGoesOnceTheyAllFitAgain() {
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        FlowLayout flow = activity.hotFlow;
        // Zero spacing keeps the arithmetic exact: three 100 px tags need 300 px on one line.
        flow.setItemSpacing(0);
        flow.setMaxLinens(1);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(activity), new ViewGroup.LayoutParams(100, 40));
        }

        // Two tags fit in 250 px, and the ellipsis follows them; the screen then widens.
        layOut(flow, 250);
        // At 250 px only two 100 px tags fit, so the ellipsis view is attached to the flow after
        // them.
        assertEquals(flow, flow.ellipsisView.getParent());
        // At 1000 px all three tags fit on the single line, so the ellipsis must be detached and
        // the child count fall back to the three tags.
        layOut(flow, 1000);

        assertEquals(3, flow.getChildCount());
        assertNull(flow.ellipsisView.getParent());
    }

    @Test
    public void aWrappedTagStartsBelowTheTallestTagOfTheRowAbove() {
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        FlowLayout flow = activity.hotFlow;
        flow.setItemSpacing(0);
        // Two lines are allowed: the 80 px and 40 px tags fill 200 of the 250 px, and the third
        // tag wraps to the second row.
        flow.setMaxLinens(2);
        flow.addView(new View(activity), new ViewGroup.LayoutParams(100, 80));
        flow.addView(new View(activity), new ViewGroup.LayoutParams(100, 40));
        View wrapped = new View(activity);
        flow.addView(wrapped, new ViewGroup.LayoutParams(100, 40));

        layOut(flow, 250);

        // The wrapped tag's top is the first row's height, set by the taller 80 px tag rather than
        // its 40 px neighbour; the total height is 80 + 40.
        assertEquals(80, wrapped.getTop());
        assertEquals(120, flow.getMeasuredHeight());
    }

    @Test
    public void aRightToLeftTagFlowStartsItsFirstTagAtItsRightPadding() {
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        // The manifest does not declare supportsRtl, so the flow's context says the app supports it.
        FlowLayout flow = new FlowLayout(new ContextWrapper(activity) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                ApplicationInfo info = new ApplicationInfo(super.getApplicationInfo());
                info.flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
                return info;
            }
        });
        flow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Padding is 20 on the left and 10 on the right; in RTL the first tag starts from the
        // right edge minus the right padding.
        flow.setPadding(20, 0, 10, 0);
        View tag = new View(activity);
        flow.addView(tag, new ViewGroup.LayoutParams(100, 40));

        layOut(flow, 300);

        // 300 − 10 = 290 for the right edge, then 290 − 100 = 190 for the left edge.
        assertEquals(290, tag.getRight());
        assertEquals(190, tag.getLeft());
    }

    /**
     * An exact width with an unspecified height lets the flow choose its height from its rows;
     * layout then places it at the origin at its measured size.
     */
    private static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Builds a fresh activity and types "apk" without submitting it, so each test chooses how the
     * search is triggered.
     */
    private static SearchTopicActivity searchScreenWithApkTyped() {
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search)).setText("apk");
        return activity;
    }

    private static RecyclerView awaitResults(SearchTopicActivity activity) throws InterruptedException {
        RecyclerView results = activity.findViewById(R.id.recycler_view_search_result);
        // Checks the adapter for null first, since the list may have none before the results
        // arrive; two items means both topics are in.
        ForumTestServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() >= 2);
        return results;
    }
}
