package com.huawei.allianceapp.host;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Runs the app in its host, Robolectric (the README's start command):
 * <pre>
 * mvn -q test -Dtest=AppRunner [-Dactivity=CLASS] [-Ddata=URI [-Daction=ACTION]] [-Dextras=key=value,...]
 *     [-Dclick=STEP,...] [-Danswers=DIR] [-Dsignin=CODE|cancel] [-Dscan=PICTURE] [-Dpick=PICTURE]
 *     [-Ddevice=huawei] [-Ddeny=PERMISSION,...] [-Dshot=FILE]
 * </pre>
 * Without -Dactivity it starts the launcher activity of the manifest; with -Ddata, the activity
 * whose filter takes a VIEW (or -Daction) intent of that URI, e.g. -Ddata=hwallianceapp://host/path.
 * A screen started so, with -Dsignin=CODE, comes after the privacy notice is agreed on its screen
 * and the user signs in on the app's sign-in page. Each STEP is what a user does next (see
 * AppHost.click). With -Danswers the backend stand-in (stubs/backend) answers the app's requests
 * from DIR. Permissions that a screen asks for are granted, those -Ddeny names (CAMERA) refused
 * as by a user who taps Deny. The account picker answers with the
 * authorization code -Dsignin (default AppHost.SIGN_IN_CODE; "cancel" stays signed out); the
 * gallery with the picture -Dpick, which the device's picture store also holds; the scan kit and the device scanner's camera with the code read
 * from the picture -Dscan; other outside apps are cancelled. -Ddevice=huawei makes the device a
 * Huawei phone with the app store. After each step the run waits for the app's network and
 * background work. It prints each screen the app shows, the screen on top with its visible texts
 * and the addresses of its shown web pages, a shown dialog's or popup's texts and the last toast, the app's
 * clock and its own tasks still waiting, and writes a PNG of the screen (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void run() throws Exception {
        if (!System.getProperty("answers", "").isEmpty()) {
            BackendServer.start(new File(System.getProperty("answers")));
        }
        AppHost host = new AppHost();
        Activity screen = host.start(System.getProperty("activity", ""), System.getProperty("action", ""),
            System.getProperty("data", ""), System.getProperty("extras", ""));
        // a comma between parentheses belongs to the step (js:OBJECT.method(a,b))
        for (String step : System.getProperty("click", "").split(",(?![^(]*\\))")) {
            if (!step.isEmpty()) {
                screen = host.click(step);
            }
        }
        System.out.println("screens: " + String.join(" -> ", host.visited()));
        System.out.println("clock: " + host.clock() + " ms; the app's tasks waiting: " + host.pendingTasks());
        if (screen == null) {
            System.out.println("on screen: none, the app has ended");
            return;
        }
        System.out.println("on screen: " + screen.getClass().getName());
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        for (String page : WebPages.shown(screen.getWindow().getDecorView())) {
            System.out.println("web page: " + page);
        }
        Dialog dialog = host.shownDialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
            for (String text : AppHost.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        PopupWindow popup = host.shownPopup();
        if (popup != null) {
            System.out.println("popup:");
            for (String text : AppHost.texts(popup.getContentView())) {
                System.out.println("  " + text);
            }
        }
        if (host.lastToast() != null) {
            System.out.println("toast: " + host.lastToast());
        }
        String shot = System.getProperty("shot", "target/screen.png");
        host.shot(shot);
        System.out.println("picture: " + shot);
    }
}
