package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.huawei.allianceapp.ui.refresh.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pull to refresh as the home lists use it: PullToRefreshRecyclerView over PullRefresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PullRefreshTest {
    private PullToRefreshRecyclerView view;

    private final AtomicInteger refreshes = new AtomicInteger();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        view = new PullToRefreshRecyclerView(app);
        view.setOnRefreshListener(refreshView -> refreshes.incrementAndGet());
    }

    private void pull(float distance) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 0f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10f, distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 10f, distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 10f, distance, 0));
    }

    @Test
    public void pullPastTheHeaderHeightRefreshesOnceUntilComplete() {
        pull(view.refreshHeight * 3);

        assertEquals(1, refreshes.get());
        assertTrue(view.isRefreshing());
        assertEquals(view.refreshHeight, view.headerLayout.getLayoutParams().height);

        // A pull during the refresh starts no second one.
        pull(view.refreshHeight * 3);
        assertEquals(1, refreshes.get());

        view.onRefreshComplete();
        assertFalse(view.isRefreshing());
        assertEquals(0, view.headerLayout.getLayoutParams().height);
    }

    @Test
    public void shortPullClosesWithoutRefresh() {
        pull(view.refreshHeight);

        assertEquals(0, refreshes.get());
        assertFalse(view.isRefreshing());
        assertEquals(0, view.headerLayout.getLayoutParams().height);
    }

    @Test
    public void setRefreshingStartsTheRefreshAsAPullDoes() {
        view.setRefreshing(true);

        assertEquals(1, refreshes.get());
        assertTrue(view.isRefreshing());
    }
}
