package com.huawei.allianceapp.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.support.picker.AccountPickerManager;
import com.huawei.hwidauth.api.HuaweiIdOAuthService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The host's part of a run under Robolectric: starts an activity the way the system does, follows
 * the activities the app starts (handing results back to callers), waits for the app's network and
 * background work, grants the permissions a screen asks for, answers the intents of outside apps,
 * takes a user's input and shows what is on screen. The main looper's clock stays under 500 ms from
 * the application's start: at 500 ms the app's own package-signature check ends the process
 * (AllianceApplication). Waiting for other threads takes real time and leaves that clock alone.
 */
public final class AppHost {
    /** The authorization code the account picker answers with, unless -Dsignin names another. */
    public static final String SIGN_IN_CODE = "local-sign-in-code";

    private static final long CLOCK_LIMIT_MS = 480;

    /** Real time with no new work from the app after which a screen counts as settled. */
    private static final long QUIET_MS = 1000;

    private static final long WAIT_LIMIT_MS = 20000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final long clockStart = SystemClock.uptimeMillis();
    private final LinkedList<Shown> stack = new LinkedList<>();
    private final List<String> visited = new ArrayList<>();
    private ShadowActivity.PermissionsRequest lastGrant;

    /** An activity of the stack and the intent that started it. */
    private static final class Shown {
        final ActivityController<? extends Activity> controller;
        final Intent startedWith;
        /** The caller's request code, below 0 when it waits for no result. */
        final int requestCode;
        boolean resumed = true;

        Shown(ActivityController<? extends Activity> controller, Intent startedWith, int requestCode) {
            this.controller = controller;
            this.startedWith = startedWith;
            this.requestCode = requestCode;
        }
    }

    public AppHost() {
        // One frame a millisecond (Robolectric's default is 15): showing each screen then takes
        // little of the clock that the signature check leaves.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // The device has been on for a while before the app starts: the clock since boot moves
        // on, the looper's clock (uptime, which the signature check counts) does not. Near zero,
        // it would make the app's 500 ms spacing of toasts drop every toast.
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(1));
    }

    /** Starts the named activity, or the launcher activity of the manifest when the name is empty. */
    public Activity start(String activityName, String extras) {
        return start(activityName, "", "", extras);
    }

    /**
     * Starts an activity as the system does: with a data URI, an intent of that action (VIEW when
     * empty) that the named activity or the manifest's filters answer; else the launcher's.
     */
    public Activity start(String activityName, String action, String data, String extras) {
        Intent intent = data.isEmpty()
            ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            : new Intent(action.isEmpty() ? Intent.ACTION_VIEW : action, Uri.parse(data));
        intent.setPackage(app.getPackageName());
        if (activityName.isEmpty()) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalArgumentException("no activity of the app answers " + intent);
            }
            activityName = found.get(0).activityInfo.name;
        }
        intent.setClassName(app, activityName);
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        launch(intent, -1);
        return follow();
    }

    /**
     * Does one step of a user and follows what the app does: "ID" taps the view with that id name
     * on the screen, "dialog:ID" on the shown dialog or popup, "swipe:ID" swipes a pager on to its
     * next page, "type:ID=text" types the text into a field, "back" presses back.
     */
    public Activity click(String action) {
        if (action.equals("back")) {
            Dialog dialog = shownDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                current().onBackPressed();
            }
            return follow();
        }
        int colon = action.indexOf(':');
        String kind = colon < 0 ? "" : action.substring(0, colon);
        String idName = action.substring(colon + 1);
        String text = null;
        if (kind.equals("type")) {
            text = idName.substring(idName.indexOf('=') + 1);
            idName = idName.substring(0, idName.indexOf('='));
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = kind.equals("dialog") ? inWindows(id) : current().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getName());
        }
        if (kind.equals("swipe")) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (text != null) {
            ((TextView) view).setText(text);
        } else {
            view.performClick();
        }
        return follow();
    }

    private View inWindows(int id) {
        Dialog dialog = shownDialog();
        View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) {
            view = popup.getContentView().findViewById(id);
        }
        return view;
    }

    /** The dialog shown last that is still showing, or null. */
    public Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The text of the last toast, or null. */
    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity on top that is not finishing, or null when the app has none left. */
    public Activity current() {
        for (Shown shown : stack) {
            if (!shown.controller.get().isFinishing()) {
                return shown.controller.get();
            }
        }
        return null;
    }

    /** The activity classes shown so far, in order. */
    public List<String> visited() {
        return visited;
    }

    /**
     * Runs the work that is due, starting and finishing activities as the app asks, and lets the
     * clock move on to the next scheduled task while that stays under the clock limit. Work that
     * other threads hand to the main looper is waited for in real time, until none has come for a
     * while.
     */
    public Activity follow() {
        long begin = System.currentTimeMillis();
        long quietSince = begin;
        while (System.currentTimeMillis() - quietSince < QUIET_MS && System.currentTimeMillis() - begin < WAIT_LIMIT_MS) {
            if (step()) {
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return current();
    }

    /** Does the first thing there is to do; false when there was nothing. */
    private boolean step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        if (!looper.isIdle()) {
            looper.idle();
            return true;
        }
        ShadowActivity.IntentForResult next = stack.isEmpty() ? null
            : shadowOf(stack.getFirst().controller.get()).getNextStartedActivityForResult();
        if (next == null) {
            return endFinished() || grantPermissions() || moveClock(looper);
        }
        // the same start in the application's list, which runs in step with this one
        shadowOf(app).getNextStartedActivity();
        if (next.intent.getComponent() == null) {
            // an implicit intent: start it if one of the app's activities answers it
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(next.intent, 0);
            if (found.isEmpty()) {
                System.out.println("started outside the app: " + next.intent);
                answerOutside(next);
            } else {
                launch(next.intent.setClassName(app, found.get(0).activityInfo.name), next.requestCode);
            }
        } else {
            launch(next.intent, next.requestCode);
        }
        return true;
    }

    /** Lets the clock move on to the next scheduled task while that stays under the clock limit. */
    private boolean moveClock(ShadowLooper looper) {
        long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        if (wait > 0 && SystemClock.uptimeMillis() + wait < clockStart + CLOCK_LIMIT_MS) {
            looper.idleFor(Duration.ofMillis(wait));
            return true;
        }
        return false;
    }

    /**
     * Ends the activities that have finished: each hands its result to its caller, and a caller
     * that is not finishing itself comes back on screen.
     */
    private boolean endFinished() {
        for (Iterator<Shown> it = stack.iterator(); it.hasNext();) {
            Shown shown = it.next();
            Activity activity = shown.controller.get();
            if (!activity.isFinishing() || stack.size() == 1) {
                continue;
            }
            boolean top = shown == stack.getFirst();
            it.remove();
            if (shown.resumed) {
                shown.controller.pause().stop();
            }
            shown.controller.destroy();
            Shown caller = stack.getFirst();
            if (top && !caller.controller.get().isFinishing()) {
                if (shown.requestCode >= 0) {
                    shadowOf(caller.controller.get()).receiveResult(shown.startedWith,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                caller.controller.restart().resume();
                caller.resumed = true;
            }
            return true;
        }
        return false;
    }

    /** Grants what the screen on top asked for, as a user who allows it. */
    private boolean grantPermissions() {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == lastGrant) {
            return false;
        }
        lastGrant = request;
        System.out.println("granted: " + Arrays.toString(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /**
     * Answers an intent for another app that the app waits on, where this device has a stand-in:
     * the account picker as a user who picked an account (-Dsignin, the authorization code;
     * "cancel" backs out), the scan kit with the code that its ZXing stand-in reads from the
     * picture -Dscan names. Any other (a browser, a store) is cancelled, as when the user backs out.
     */
    private void answerOutside(ShadowActivity.IntentForResult started) {
        if (HuaweiIdOAuthService.ACTION_ACCOUNT_CENTER.equals(started.intent.getAction())) {
            // the account centre, closed by a user who signed out there (-Dsignin=cancel: who did not)
            HuaweiIdOAuthService.accountCenterClosed(!System.getProperty("signin", SIGN_IN_CODE).equals("cancel"));
        }
        // The app's screen on top started it. A start that asked for no result gets none, and a
        // result to a screen that has finished is dropped.
        Activity caller = stack.getFirst().controller.get();
        if (started.requestCode < 0 || caller.isFinishing()) {
            return;
        }
        Intent data = null;
        String code = System.getProperty("signin", SIGN_IN_CODE);
        if (AccountPickerManager.ACTION_SIGN_IN.equals(started.intent.getAction()) && !code.equals("cancel")) {
            data = new Intent().putExtra("authorizationCode", code).putExtra("status", 0);
        } else if (ScanUtil.ACTION_SCAN.equals(started.intent.getAction())) {
            HmsScan[] scans = scan(System.getProperty("scan", ""));
            data = scans.length == 0 ? null : new Intent().putExtra("SCAN_RESULT", scans[0]).putExtra("SCAN_RESULT_CODE", 0);
        }
        shadowOf(caller).receiveResult(started.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /** The codes that the scan kit's stand-in reads from the picture; none without a picture. */
    private HmsScan[] scan(String picture) {
        try {
            byte[] bytes = picture.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(picture));
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? new HmsScan[0] : ScanUtil.decodeWithBitmap(app, bitmap, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void launch(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty() && stack.getFirst().resumed) {
                stack.getFirst().controller.pause().stop();
                stack.getFirst().resumed = false;
            }
            stack.push(new Shown(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
            visited.add(cls.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views of the current screen, in layout order. */
    public List<String> texts() {
        return texts(current().getWindow().getDecorView());
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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

    /** Writes a PNG of the current screen, with a shown dialog or popup over it. */
    public void shot(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View window = dialog != null ? dialog.getWindow().getDecorView()
            : popup != null && popup.isShowing() ? popup.getContentView().getRootView() : null;
        if (window != null) {
            // dimmed behind, the window in the middle
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
