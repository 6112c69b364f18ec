package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The application's foreground tracking: work handed over while in the background (the splash
 * screen's ad start) runs once, at the move to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundObserverTest {
    @Test
    public void taskWaitsForTheForegroundAndRunsOnce() {
        ForegroundObserver observer = new ForegroundObserver();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AtomicInteger runs = new AtomicInteger();
        AtomicInteger foregrounds = new AtomicInteger();
        observer.addCallback(foregrounds::incrementAndGet);

        observer.runWhenForeground(runs::incrementAndGet);
        assertEquals(0, runs.get());
        observer.onActivityResumed(activity);
        assertEquals(1, runs.get());

        // Pausing and resuming within the grace period is no new move to the foreground.
        observer.onActivityPaused(activity);
        shadowOf(Looper.getMainLooper()).idle();
        observer.onActivityResumed(activity);
        assertEquals(1, runs.get());
        assertEquals(1, foregrounds.get());

        observer.runWhenForeground(runs::incrementAndGet);
        assertEquals(2, runs.get());
    }
}
