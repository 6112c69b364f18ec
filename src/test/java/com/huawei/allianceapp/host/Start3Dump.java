package com.huawei.allianceapp.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TEMPORARY (start3 debugging; deleted before the report). */
@RunWith(RobolectricTestRunner.class)
public class Start3Dump {
    @Test
    public void dump() {
        AppHost host = new AppHost();
        Activity screen = host.start(System.getProperty("activity", ""), "");
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                screen = host.click(id);
            }
        }
        dump(screen.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }
}
