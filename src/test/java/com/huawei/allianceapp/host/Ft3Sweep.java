package com.huawei.allianceapp.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** TEMPORARY (helper ft3, not for commit): starts each activity of -Dft3list in its own sandbox. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class Ft3Sweep {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> names() {
        List<Object[]> out = new ArrayList<>();
        for (String s : System.getProperty("ft3list", "").split(",")) {
            if (!s.isEmpty()) out.add(new Object[] {s});
        }
        return out;
    }

    private final String name;

    public Ft3Sweep(String name) {
        this.name = name;
    }

    @Test
    public void run() {
        try {
            AppHost host = new AppHost();
            Activity a = host.start(name, System.getProperty("extras", ""));
            System.out.println("FT3 OK " + name + " -> " + String.join(" -> ", host.visited()) + " | " + host.texts());
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder("FT3 CRASH " + name + ": ");
            Throwable c = t;
            while (c != null) {
                sb.append(c).append(" @ ");
                for (StackTraceElement e : c.getStackTrace()) {
                    if (e.getClassName().startsWith("com.huawei")) { sb.append(e).append(" ; "); }
                }
                c = c.getCause();
                if (c != null) sb.append(" CAUSED BY ");
            }
            System.out.println(sb);
        }
    }
}
