package com.huawei.allianceapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.allianceapp.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void debug() throws Exception {
        AppHost host = new AppHost();
        Activity screen = host.start(System.getProperty("activity", ""), "");
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                screen = host.click(id);
            }
        }
        dump(screen.getWindow().getDecorView(), "");
        host.shot("/tmp/start-dbg.png");
    }

    static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getName() + " " + id + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "' color=" + Integer.toHexString(((android.widget.TextView) v).getCurrentTextColor()) : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }
}
