package com.mitefen.lib.safex;

import java.util.List;

public class SafeXNative {
    // Implemented in the native safexEx library loaded below
    public native static List<String> checkDynamKeys(List<String> keys);
    public native static boolean isPortUsing(String host, int port);

    static {
        // Runs once at class init; a missing library throws UnsatisfiedLinkError.
        System.loadLibrary("safexEx");
    }

}
