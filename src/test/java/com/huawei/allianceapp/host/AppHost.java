package com.huawei.allianceapp.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of a run under Robolectric: starts an activity the way the system does, follows
 * the activities the app starts (handing results back to callers), taps views by id name, and shows
 * what is on screen. The main looper's clock stays under 500 ms from the application's start: at
 * 500 ms the app's own package-signature check ends the process (AllianceApplication).
 */
public final class AppHost {
    private static final long CLOCK_LIMIT_MS = 480;

    private final Application app = RuntimeEnvironment.getApplication();
    private final long clockStart = SystemClock.uptimeMillis();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startedIntents = new ArrayDeque<>();
    private final List<String> visited = new ArrayList<>();

    public AppHost() {
        // One frame a millisecond (Robolectric's default is 15): showing each screen then takes
        // little of the clock that the signature check leaves.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
    }

    /** Starts the named activity, or the launcher activity of the manifest when the name is empty. */
    public Activity start(String activityName, String extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        intent.setClassName(app, activityName.isEmpty()
            ? app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name : activityName);
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        launch(intent);
        return follow();
    }

    /**
     * Taps the view with this id name on the current screen ("swipe:ID" swipes a pager on to its
     * next page), then follows what the app does.
     */
    public Activity click(String action) {
        boolean swipe = action.startsWith("swipe:");
        String idName = swipe ? action.substring("swipe:".length()) : action;
        Activity activity = current();
        View view = activity.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getName());
        }
        if (swipe) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else {
            view.performClick();
        }
        return follow();
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** The activity classes shown so far, in order. */
    public List<String> visited() {
        return visited;
    }

    /**
     * Runs the work that is due, starting and finishing activities as the app asks, and lets the
     * clock move on to the next scheduled task while that stays under the clock limit.
     */
    public Activity follow() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int step = 0; step < 50; step++) {
            looper.idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // an implicit intent: start it if one of the app's activities answers it
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(next, 0);
                if (found.isEmpty()) {
                    System.out.println("started outside the app: " + next);
                    answerOutside(next);
                } else {
                    launch(next.setClassName(app, found.get(0).activityInfo.name));
                }
            } else if (next != null) {
                launch(next);
            } else if (stack.size() > 1 && current().isFinishing()) {
                finishTop();
            } else {
                long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                if (looper.isIdle() && wait > 0 && SystemClock.uptimeMillis() + wait < clockStart + CLOCK_LIMIT_MS) {
                    looper.idleFor(Duration.ofMillis(wait));
                } else {
                    break;
                }
            }
        }
        return current();
    }

    /**
     * Nothing here answers an intent for another app (a sign-in picker, a browser): a caller that
     * waits for its result gets RESULT_CANCELED, as when the user backs out of it.
     */
    private void answerOutside(Intent intent) {
        try {
            shadowOf(current()).receiveResult(intent, Activity.RESULT_CANCELED, null);
        } catch (RuntimeException notForResult) {
            // started without asking for a result: nothing to hand back
        }
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            startedIntents.push(intent);
            visited.add(cls.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> top = stack.pop();
        Intent startedWith = startedIntents.pop();
        int resultCode = shadowOf(top.get()).getResultCode();
        Intent data = shadowOf(top.get()).getResultIntent();
        top.pause().stop().destroy();
        ActivityController<? extends Activity> caller = stack.peek();
        shadowOf(caller.get()).receiveResult(startedWith, resultCode, data);
        caller.restart().resume();
    }

    /** The texts of the visible text views of the current screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the current screen. */
    public void shot(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
