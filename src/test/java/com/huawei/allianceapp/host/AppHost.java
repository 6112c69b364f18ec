package com.huawei.allianceapp.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.support.picker.AccountPickerManager;
import com.huawei.hwidauth.api.HuaweiIdOAuthService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The host's part of a run under Robolectric: starts an activity the way the system does, follows
 * the activities the app starts (handing results back to callers), waits for the app's network and
 * background work, grants the permissions a screen asks for, answers the intents of outside apps,
 * takes a user's input and shows what is on screen; the pages the app loads in its web views are
 * fetched and reported to it (WebPages). The main looper's clock stays under 500 ms from
 * the application's start: at 500 ms the app's own package-signature check ends the process
 * (AllianceApplication). The clock moves only for the app's own delays (a task of the app's code
 * posted for later, as the launch screen's wait); frames, animations and the waits of libraries
 * and of the system (a spinner, a refresh, a cursor's blink, a pager's or list's scroll: endScroll)
 * take none of it: such a wait is run at once. Waiting for other threads takes real time and leaves
 * that clock alone.
 */
public final class AppHost {
    /** The authorization code the account picker answers with, unless -Dsignin names another. */
    public static final String SIGN_IN_CODE = "local-sign-in-code";

    private static final long CLOCK_LIMIT_MS = 480;

    /** Real time with no new work from the app, and none running, after which a screen counts as settled. */
    private static final long QUIET_MS = 1000;

    private static final long WAIT_LIMIT_MS = 20000;

    /** Whether a class (by its top-level name) is of the app's own code; see appsOwn. */
    private static final Map<String, Boolean> OWN = new ConcurrentHashMap<>();

    /** The waits of libraries and of the system run at once at most this often while following. */
    private static final int EARLY_LIMIT = 100;

    /**
     * Frames drawn at most in a row while nothing new comes (see step); more are taken for an
     * endless animation.
     */
    private static final int FRAME_LIMIT = 100;

    private final Application app = RuntimeEnvironment.getApplication();
    private final long clockStart = SystemClock.uptimeMillis();
    private final LinkedList<Shown> stack = new LinkedList<>();
    private final List<String> visited = new ArrayList<>();
    private final WebPages pages = new WebPages();
    private ShadowActivity.PermissionsRequest lastGrant;
    private int early;
    private int frames;
    /** How many steps now hold the frames, and the choreographer's settings to restore when none does. */
    private int held;
    private boolean framesWerePaused;
    private Duration frameDelayBefore;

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
        // Animations end at once, as on a device whose animations are off. Outside the host's
        // steps a frame takes 1 ms of the clock (Robolectric's default is 15).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        ValueAnimator.setDurationScale(0);
        // The device has been on for a while before the app starts: the clock since boot moves
        // on, the looper's clock (uptime, which the signature check counts) does not. Near zero,
        // it would make the app's 500 ms spacing of toasts drop every toast.
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(1));
        // A phone's storage is mounted; the picture -Dpick names is in its picture store.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (!System.getProperty("pick", "").isEmpty()) {
            storePictures(new File(System.getProperty("pick")));
        }
        if (System.getProperty("device", "").equals("huawei")) {
            huaweiPhone();
        }
    }

    /** The device's picture store (MediaStore's images) holds these pictures, as a phone's gallery does. */
    public static void storePictures(File... pictures) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                for (File picture : pictures) {
                    rows.newRow().add(MediaStore.Images.Media.DISPLAY_NAME, picture.getName())
                        .add(MediaStore.Images.Media.DATA, picture.getAbsolutePath())
                        .add(MediaStore.Images.Media.SIZE, picture.length())
                        .add(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(picture.getName()))
                        .add(MediaStore.Images.Media.DATE_ADDED, picture.lastModified() / 1000);
                }
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Makes the device a Huawei phone with the app store installed, which the app's update check asks
     * for; the store's page (StorePage) takes the store's links.
     */
    public static void huaweiPhone() {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName page = new ComponentName("com.huawei.appmarket", StorePage.class.getName());
        packages.addActivityIfNotPresent(page);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("appmarket");
        links.addDataScheme("market");
        packages.addIntentFilterForActivity(page, links);
    }

    /** The app store's page, an outside app's, which the host plays: it is printed and left at once, as by a user who backs out. */
    public static final class StorePage extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            System.out.println("started outside the app: " + getIntent().setComponent(null));
            finish();
        }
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
        holdFrames();
        try {
            return startHeld(activityName, action, data, extras);
        } finally {
            releaseFrames();
        }
    }

    private Activity startHeld(String activityName, String action, String data, String extras) {
        Intent intent = data.isEmpty()
            ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            : new Intent(action.isEmpty() ? Intent.ACTION_VIEW : action, Uri.parse(data));
        intent.setPackage(app.getPackageName());
        if (!activityName.isEmpty() || !data.isEmpty()) {
            agreeAndSignIn();
        }
        intent.setClassName(app, activityName.isEmpty() ? answering(intent) : activityName);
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
     * With -Dsignin (a code), before a screen is started directly: agrees to the privacy notice on
     * its screen and signs in on the app's sign-in page, agreeing to the terms there when they ask.
     */
    private void agreeAndSignIn() {
        String code = System.getProperty("signin", "");
        if (code.isEmpty() || code.equals("cancel")) {
            return;
        }
        launch(new Intent().setClassName(app, "com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity"), -1);
        follow();
        click("privacy_agree");
        launch(new Intent().setClassName(app, "com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity"), -1);
        if (follow() != null && current().findViewById(viewId("privacy_agree")) != null) {
            click("privacy_agree");
        }
    }

    /**
     * Does one step of a user and follows what the app does: "ID" taps the view with that id name
     * on the screen (the one a finger reaches, not one of a page that a later page covers; a
     * disabled view takes no tap), "ID=N" the N-th shown view of that id (from 1: the switches of
     * repeated rows), "dialog:ID" on the shown dialog or popup, "text:TEXT" the view that shows that
     * text (on a dialog or popup first; else those words where a text view shows them inside its
     * text, as a finger touches them: its links), "row:ID=N" the N-th row (from 1) of that
     * list or grid ("row:N" of the list on a dialog or popup, else of the screen's first list),
     * "swipe:ID" moves a pager on to its next page or scrolls a list to its end (the list inside a
     * wrapper such as a pull-to-refresh layout), "type:ID=text" types the text into a field (a
     * shown dialog's first; the field of a drop-down) with the focus in it, "enter:ID" presses the
     * keyboard's action key in a field, "grant:PERMISSION" allows it in the system settings and
     * comes back, "open:URI" opens a link (or "open:CLASS" a screen) as a push or another app does,
     * "js:OBJECT.method(args)" calls a method of an object that the app registered on the shown web
     * view, as its page's script does (see WebPages), "link:URL" taps a link to the address on the
     * shown page, "back" presses back.
     */
    public Activity click(String action) {
        holdFrames();
        try {
            return clickHeld(action);
        } finally {
            releaseFrames();
        }
    }

    private Activity clickHeld(String action) {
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
        int nth = 0;
        if (kind.isEmpty() && idName.contains("=")) {
            nth = Integer.parseInt(idName.substring(idName.indexOf('=') + 1));
            idName = idName.substring(0, idName.indexOf('='));
        } else if (kind.equals("type") || kind.equals("row") && idName.contains("=")) {
            text = idName.substring(idName.indexOf('=') + 1);
            idName = idName.substring(0, idName.indexOf('='));
        } else if (kind.equals("row")) {
            text = idName;
            idName = "";
        }
        if (kind.equals("open")) {
            open(idName);
            return follow();
        }
        if (kind.equals("js")) {
            return WebPages.script(current(), idName, this::follow);
        }
        if (kind.equals("link")) {
            WebPages.link(current(), idName);
            return follow();
        }
        if (kind.equals("grant")) {
            // back from the system settings: the screen on top pauses and resumes
            shadowOf(app).grantPermissions("android.permission." + idName);
            stack.getFirst().controller.pause().resume();
            return follow();
        }
        // a field of a shown dialog takes the typing before one of the screen under it
        int id = viewId(idName);
        boolean inDialog = kind.equals("dialog") || kind.equals("type") && inWindows(id) != null;
        int[] before = {nth};
        View view = kind.equals("text") ? withText(idName) : kind.equals("row") && idName.isEmpty() ? firstList()
            : nth > 0 ? find(current().getWindow().getDecorView(), shown -> shown.getId() == id && --before[0] == 0)
            : inDialog ? inWindows(id) : onTop(current().getWindow().getDecorView(), id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getName());
        }
        if (kind.equals("swipe")) {
            swipe(view);
        } else if (kind.equals("row")) {
            tapRow(view, Integer.parseInt(text) - 1);
        } else if (kind.equals("enter")) {
            pressActionKey((TextView) view);
        } else if (text != null) {
            // the finger puts the focus in the field of the screen the user looks at (a scroll view
            // brings it into sight; a field with suggestions shows them), then types
            TextView field = (TextView) within(view, inner -> inner instanceof TextView);
            stack.getFirst().controller.windowFocusChanged(true);
            field.requestFocus();
            field.setText(text);
        } else if (kind.equals("text") && !idName.contentEquals(((TextView) view).getText())) {
            touchWords((TextView) view, idName);
        } else {
            tapShown(view);
        }
        return follow();
    }

    private int viewId(String idName) {
        return app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    /** Starts the screen of the app that answers the link, or the named screen, over the current one. */
    private void open(String target) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (target.contains("://")) {
            target = answering(intent.setData(Uri.parse(target)).setPackage(app.getPackageName()));
        }
        launch(intent.setClassName(app, target), -1);
    }

    /** The activity of the app whose filter takes the intent. */
    private String answering(Intent intent) {
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no activity of the app answers " + intent);
        }
        return found.get(0).activityInfo.name;
    }

    private static void swipe(View view) {
        view = within(view, AppHost::isList);
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, list.getHeight());
        } else {
            AbsListView list = (AbsListView) view;
            list.setSelection(list.getCount() - 1);
        }
    }

    /** Taps the row at the position of a list or grid, as a user's tap on it. */
    private static void tapRow(View list, int position) {
        list = within(list, AppHost::isList);
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder row = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
            if (row == null) {
                throw new IllegalArgumentException("no row " + (position + 1) + " shown");
            }
            tap(clickable(row.itemView));
        } else {
            AdapterView<?> rows = (AdapterView<?>) list;
            View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
            if (row != null && clickable(row) != row) {
                tap(clickable(row));
            } else {
                rows.performItemClick(row, position, rows.getAdapter().getItemId(position));
            }
        }
    }

    /**
     * The view itself when it is of the kind, else the first one of that kind inside it: the list
     * of a pull-to-refresh wrapper, the field of a drop-down.
     */
    private static View within(View view, Predicate<View> kind) {
        View inner = find(view, kind);
        return inner == null ? view : inner;
    }

    private static boolean isList(View view) {
        return view instanceof ViewPager || view instanceof RecyclerView || view instanceof AdapterView;
    }

    /** The view itself when it takes taps, else its first descendant that does, else the view. */
    private static View clickable(View view) {
        if (view.isClickable() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            if (child.isClickable()) {
                return child;
            }
        }
        return view;
    }

    /**
     * The keyboard's action key (search, go, done) in the field, once: the field's own action,
     * else Enter pressed and let go.
     */
    private static void pressActionKey(TextView field) {
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action > EditorInfo.IME_ACTION_NONE) {
            field.onEditorAction(action);
        } else {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    /** The windows a user sees, the screen last: a shown dialog, a shown popup, the screen. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (shownDialog() != null) {
            roots.add(shownDialog().getWindow().getDecorView());
        }
        if (shownPopup() != null) {
            roots.add(shownPopup().getContentView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /**
     * Taps where a view shows: the view or its nearest ancestor that takes taps, or the row of a
     * list that holds it.
     */
    private static void tapShown(View shown) {
        View tapped = shown;
        while (!tapped.isClickable() && tapped.getParent() instanceof View && !(tapped.getParent() instanceof AdapterView)) {
            tapped = (View) tapped.getParent();
        }
        if (!tapped.isClickable() && tapped.getParent() instanceof AdapterView) {
            AdapterView<?> rows = (AdapterView<?>) tapped.getParent();
            int position = rows.getPositionForView(tapped);
            rows.performItemClick(tapped, position, rows.getAdapter().getItemId(position));
        } else {
            tap(tapped);
        }
    }

    /** Taps the view; a disabled one takes no tap, and the run says so. */
    private static void tap(View view) {
        if (view.isEnabled()) {
            view.performClick();
        } else {
            System.out.println("not tapped, disabled: " + (view.getId() == View.NO_ID ? view.getClass().getName()
                : view.getResources().getResourceEntryName(view.getId())));
        }
    }

    /**
     * The view of the id that a finger reaches: the first of those shown on screen that nothing
     * drawn later covers (a later page over an earlier one), else the one of them drawn last, else
     * the first of the id.
     */
    private static View onTop(View root, int id) {
        List<View> shown = new ArrayList<>();
        find(root, view -> {
            if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
                shown.add(view);
            }
            return false;
        });
        for (View view : shown) {
            if (!covered(view)) {
                return view;
            }
        }
        return shown.isEmpty() ? root.findViewById(id) : shown.get(shown.size() - 1);
    }

    /** Whether a view drawn after the view or after one of its ancestors lies over the view's middle. */
    private static boolean covered(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int x = rect.centerX();
        int y = rect.centerY();
        for (View inner = view; inner.getParent() instanceof ViewGroup; inner = (View) inner.getParent()) {
            ViewGroup parent = (ViewGroup) inner.getParent();
            for (int i = parent.indexOfChild(inner) + 1; i < parent.getChildCount(); i++) {
                View later = parent.getChildAt(i);
                if (later.getVisibility() == View.VISIBLE && later.getGlobalVisibleRect(rect) && rect.contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The view showing the text in the first of the windows that has one; when none does, the text
     * view that shows it as a link inside its text, else the one that shows it inside its text.
     */
    private View withText(String text) {
        for (int pass = 0; pass < 3; pass++) {
            final int how = pass;
            for (View root : windows()) {
                View found = find(root, view -> view instanceof TextView && shows((TextView) view, text, how));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view shows the text: as its whole text (pass 0), as a link inside it (1), inside it (2). */
    private static boolean shows(TextView view, String text, int pass) {
        CharSequence shown = view.getText();
        int at = shown.toString().indexOf(text);
        return pass == 0 ? text.contentEquals(shown) : at >= 0 && (pass == 2 || shown instanceof Spanned
            && ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class).length > 0);
    }

    /**
     * Touches the words where the text view shows them, as a finger does: down and up at their
     * middle, handed to the window that shows the view, whose dispatch gives it to what takes it
     * there (the view's links, else the row under the words).
     */
    private static void touchWords(TextView view, String words) {
        int middle = view.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + layout.getPrimaryHorizontal(middle) + view.getTotalPaddingLeft() - view.getScrollX();
        float y = at[1] + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop()
            - view.getScrollY();
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first list or grid in the first of the windows that has one. */
    private View firstList() {
        for (View root : windows()) {
            View found = find(root, view -> view instanceof AdapterView || view instanceof RecyclerView);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> wanted) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View inWindows(int id) {
        List<View> roots = windows();
        for (View root : roots.subList(0, roots.size() - 1)) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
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

    /** The popup shown last if it is still showing, or null. */
    public PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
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

    /** The activity classes shown so far, in order; one that took a new intent is marked " (new intent)". */
    public List<String> visited() {
        return visited;
    }

    /**
     * Runs the work that is due, starting and finishing activities as the app asks, and lets the
     * clock move on to the next scheduled task while that stays under the clock limit. Work that
     * other threads hand to the main looper is waited for in real time, until none has come for a
     * while and no other thread does the app's work (see working).
     */
    public Activity follow() {
        holdFrames();
        long begin = System.currentTimeMillis();
        long quietSince = begin;
        early = 0;
        frames = 0;
        try {
            while (System.currentTimeMillis() - quietSince < QUIET_MS
                && System.currentTimeMillis() - begin < WAIT_LIMIT_MS) {
                if (step()) {
                    quietSince = System.currentTimeMillis();
                } else {
                    if (working()) {
                        quietSince = System.currentTimeMillis();
                    }
                    Thread.sleep(20);
                }
            }
            // what the app's last answers brought is laid out and drawn, however many frames the wait took
            frames = 0;
            frame();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            releaseFrames();
        }
        return current();
    }

    /**
     * Whether another thread still does the app's work: runs its own code (or waits for a lock
     * there), or waits for the answer of a request that one of its clients (OkHttp) made.
     */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            boolean running = thread.getKey() != Thread.currentThread()
                && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED);
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("okhttp3.RealCall") || running && appsOwn(frame.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Until the step ends, frames take no time: each is drawn when the host asks for it (see frame). */
    private void holdFrames() {
        if (held++ == 0) {
            framesWerePaused = ShadowChoreographer.isPaused();
            frameDelayBefore = ShadowChoreographer.getFrameDelay();
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ZERO);
        }
    }

    private void releaseFrames() {
        if (--held == 0) {
            ShadowChoreographer.setPaused(framesWerePaused);
            ShadowChoreographer.setFrameDelay(frameDelayBefore);
        }
    }

    /**
     * Draws the frame that a view asked for, and runs the work it brings, in no time of the app's
     * clock (the time since boot moves on 1 ms, which ends the wait for the next frame).
     */
    private boolean frame() {
        if (ShadowChoreographer.getNextVsyncTimeNanos() == 0 || frames >= FRAME_LIMIT) {
            return false;
        }
        frames++;
        ShadowSystemClock.simulateDeepSleep(Duration.ofMillis(1));
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Does the first thing there is to do; false when there was nothing. */
    private boolean step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        if (!looper.isIdle()) {
            // work that no frame brought (an answer, a task of the app): the frames count anew
            frames = 0;
            looper.idle();
            return true;
        }
        // Each start, the application's or a screen's, is recorded twice: in the started list, then
        // with its request code (the same intent). It is taken once, with its second record, so a
        // start that another thread is still recording is taken at the next step.
        ShadowActivity.IntentForResult next = stack.isEmpty() ? null
            : shadowOf(stack.getFirst().controller.get()).getNextStartedActivityForResult();
        if (next == null) {
            return endFinished() || grantPermissions() || pages.load(current())
                || current() != null && find(current().getWindow().getDecorView(), AppHost::endScroll) != null
                || frame() || moveClock(looper);
        }
        shadowOf(app).getNextStartedActivity();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
            // the system's permission dialog, where the user allows or, with -Ddeny, refuses (see grantPermissions)
            return true;
        }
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

    /**
     * Ends at once the scroll that a pager or list (ViewPager, RecyclerView: a ViewPager2's too) still
     * runs, as on a device whose animations are off: its scroller, a library's wait on the app's clock
     * (a tab that turns a pager), reaches its end now (a list's flinger takes it at the next frame).
     * True when the view had one to end.
     */
    private static boolean endScroll(View view) {
        Object scroller = view instanceof ViewPager ? getField(view, "mScroller")
            : view instanceof RecyclerView ? getField(getField(view, "mViewFlinger"), "mOverScroller") : null;
        if (scroller == null || (boolean) callInstanceMethod(scroller, "isFinished")
            || (int) callInstanceMethod(scroller, "timePassed") >= (int) callInstanceMethod(scroller, "getDuration")) {
            return false;
        }
        callInstanceMethod(scroller, "extendDuration", ClassParameter.from(int.class, 0));
        // the draws that move a pager on, which the host's frames don't make: to the end, then the scroll's end
        view.computeScroll();
        view.computeScroll();
        return true;
    }

    /**
     * Runs the next task posted for later: the clock moves on to one of the app's own while that
     * stays under the clock limit; one of a library or of the system runs at once.
     */
    private boolean moveClock(ShadowLooper looper) {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            List<Message> tasks = queued(queue);
            for (int i = 0; i < tasks.size() && early < EARLY_LIMIT; i++) {
                Message message = tasks.get(i);
                if (message.getTarget() != null && !appsOwn(message)) {
                    // moved to the head of the queue, due now (the queue's tail kept in step)
                    early++;
                    Message previous = i == 0 ? null : tasks.get(i - 1);
                    setField(previous == null ? queue : previous, previous == null ? "mMessages" : "next",
                        getField(message, "next"));
                    if (getField(queue, "mLast") == message) {
                        setField(queue, "mLast", previous);
                    }
                    setField(message, "when", SystemClock.uptimeMillis());
                    setField(message, "next", getField(queue, "mMessages"));
                    setField(queue, "mMessages", message);
                    if (getField(queue, "mLast") == null) {
                        setField(queue, "mLast", message);
                    }
                    looper.idle();
                    return true;
                }
            }
        }
        long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        if (wait > 0 && SystemClock.uptimeMillis() + wait < clockStart + CLOCK_LIMIT_MS) {
            looper.idleFor(Duration.ofMillis(wait));
            return true;
        }
        return false;
    }

    /** The app's time since the host began, in ms. */
    public long clock() {
        return SystemClock.uptimeMillis() - clockStart;
    }

    /** The app's own tasks still waiting on the main looper, each with the app time it is due at. */
    public List<String> pendingTasks() {
        List<String> out = new ArrayList<>();
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            for (Message message : queued(queue)) {
                if (message.getTarget() != null && appsOwn(message)) {
                    out.add(owner(message).getClass().getName() + " at " + (message.getWhen() - clockStart) + " ms");
                }
            }
        }
        return out;
    }

    /** The tasks waiting on the queue, in their order; the caller holds the queue's lock. */
    private static List<Message> queued(MessageQueue queue) {
        List<Message> tasks = new ArrayList<>();
        for (Message message = getField(queue, "mMessages"); message != null; message = getField(message, "next")) {
            tasks.add(message);
        }
        return tasks;
    }

    /** What runs the task: its runnable, else its handler. */
    private static Object owner(Message message) {
        return message.getCallback() != null ? message.getCallback() : message.getTarget();
    }

    /** Whether the task is of the app's own code: its runnable's or its handler's class is in src/main/java. */
    private static boolean appsOwn(Message message) {
        return appsOwn(owner(message).getClass().getName());
    }

    /** Whether the class is of the app's own code, in src/main/java. */
    private static boolean appsOwn(String className) {
        return OWN.computeIfAbsent(className.replaceAll("\\$.*", ""),
            name -> new File("src/main/java/" + name.replace('.', '/') + ".java").isFile());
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

    /**
     * Grants what the screen on top asked for, as a user who allows it; one that -Ddeny names (by
     * its last name, CAMERA) and that the app does not hold yet is refused, as by a user who taps Deny.
     * The system's dialog covers the screen: it pauses, and resumes with the answer.
     */
    private boolean grantPermissions() {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == lastGrant) {
            return false;
        }
        lastGrant = request;
        stack.getFirst().controller.pause();
        List<String> denied = Arrays.asList(System.getProperty("deny", "").split(","));
        String[] asked = request.requestedPermissions;
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            boolean refused = denied.contains(asked[i].substring(asked[i].lastIndexOf('.') + 1))
                && app.checkSelfPermission(asked[i]) != PackageManager.PERMISSION_GRANTED;
            System.out.println((refused ? "refused: " : "granted: ") + asked[i]);
            if (!refused) {
                shadowOf(app).grantPermissions(asked[i]);
            }
            results[i] = refused ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, asked, results);
        stack.getFirst().controller.resume();
        return true;
    }

    /**
     * Answers an intent for another app that the app waits on, where this device has a stand-in:
     * the account picker as a user who picked an account (-Dsignin, the authorization code;
     * "cancel" backs out), the account centre as a user who signed out there, the password check as one
     * who entered the password, the gallery with the picture -Dpick names, the scan kit with the code
     * that its ZXing stand-in reads from the picture -Dscan names. Any other (a browser, a store)
     * is cancelled, as when the user backs out.
     */
    private void answerOutside(ShadowActivity.IntentForResult started) {
        if (HuaweiIdOAuthService.ACTION_ACCOUNT_CENTER.equals(started.intent.getAction())
            || HuaweiIdOAuthService.ACTION_CHECK_PASSWORD.equals(started.intent.getAction())) {
            // the account centre or the password check, closed by a user who signed out there or
            // entered the password (-Dsignin=cancel: who backed out)
            HuaweiIdOAuthService.pageClosed(!System.getProperty("signin", SIGN_IN_CODE).equals("cancel"));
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
        } else if (Intent.ACTION_PICK.equals(started.intent.getAction()) && !System.getProperty("pick", "").isEmpty()) {
            data = new Intent().setData(Uri.fromFile(new File(System.getProperty("pick"))));
        } else if (ScanUtil.ACTION_SCAN.equals(started.intent.getAction())) {
            HmsScan[] scans = RemoteView.seen(app);
            data = scans.length == 0 ? null : new Intent().putExtra("SCAN_RESULT", scans[0]).putExtra("SCAN_RESULT_CODE", 0);
        }
        shadowOf(caller).receiveResult(started.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    private void launch(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int flags = intent.getFlags();
            Shown target = null;
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
                for (Shown shown : stack) {
                    if (shown.controller.get().getClass() == cls) {
                        target = shown;
                        break;
                    }
                }
            }
            boolean singleTop = target != null && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            // a new task in place of the old one: its activities end; a start that clears the top
            // (CLEAR_TOP) of a class the stack holds: those above its screen, and that one too unless
            // SINGLE_TOP hands it the intent
            int ended = target != null ? stack.indexOf(target) + (singleTop ? 0 : 1)
                : (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 ? stack.size() : 0;
            for (int i = 0; i < ended; i++) {
                Shown shown = stack.pop();
                shown.controller.get().finish();
                if (shown.resumed) {
                    shown.controller.pause().stop();
                }
                shown.controller.destroy();
            }
            if (singleTop) {
                // as on a phone, the screen takes the intent (onNewIntent) and comes back on screen
                (target.resumed ? target.controller.pause() : target.controller.restart()).newIntent(intent).resume();
                target.resumed = true;
            } else {
                if (!stack.isEmpty() && stack.getFirst().resumed) {
                    stack.getFirst().controller.pause().stop();
                    stack.getFirst().resumed = false;
                }
                stack.push(new Shown(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
            }
            visited.add(cls.getName() + (singleTop ? " (new intent)" : ""));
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
        PopupWindow popup = shownPopup();
        View window = dialog != null ? dialog.getWindow().getDecorView()
            : popup != null ? popup.getContentView().getRootView() : null;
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
