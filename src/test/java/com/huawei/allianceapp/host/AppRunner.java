package com.huawei.allianceapp.host;

import android.app.Activity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Runs the app in its host, Robolectric (the README's start command):
 * mvn -q test -Dtest=AppRunner [-Dactivity=CLASS] [-Dextras=key=value,...] [-Dclick=ID_NAME,...] [-Dshot=FILE]
 * [-Danswers=DIR]
 * Without -Dactivity it starts the launcher activity of the manifest. It prints each screen the
 * app shows and the visible texts of the last one, and writes a PNG of it (target/screen.png).
 * With -Danswers the backend stand-in (stubs/backend) answers the app's requests from DIR.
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
        Activity screen = host.start(System.getProperty("activity", ""), System.getProperty("extras", ""));
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                screen = host.click(id);
            }
        }
        System.out.println("screens: " + String.join(" -> ", host.visited()));
        System.out.println("on screen: " + screen.getClass().getName());
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        String shot = System.getProperty("shot", "target/screen.png");
        host.shot(shot);
        System.out.println("picture: " + shot);
    }
}
