/*
 * Checks two helpers of ViewClicks on plain views of a Robolectric activity: a throttled click
 * listener that lets a burst of clicks through once, and a text-change stream that delivers edits
 * only until its subscription is disposed.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum's buttons and search boxes: clicks are throttled, text changes stream until disposed.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewClicksTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void repeatedClicksWithinOneSecondReachTheListenerOnce() {
        View button = new View(activity);
        // The count lives in an array so the lambda, which can only capture effectively final
        // locals, can still increment it.
        int[] clicks = {0};
        ViewClicks.setThrottledClickListener(button, v -> clicks[0]++);

        // Three clicks in a row, with no clock advance between them, all fall in the same throttle
        // window.
        button.performClick();
        button.performClick();
        button.performClick();

        assertEquals(1, clicks[0]);
    }

    @Test
    public void textChangesStopAfterDispose() {
        EditText input = new EditText(activity);
        List<String> seen = new ArrayList<>();
        Disposable disposable = ViewClicks.textChanges(input).subscribe(text -> seen.add(text.toString()));

        input.setText("hms");
        disposable.dispose();
        input.setText("forum");

        assertEquals(1, seen.size());
        assertEquals("hms", seen.get(0));
    }
}
