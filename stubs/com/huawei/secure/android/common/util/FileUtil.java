// Stand-in for the secure SDK's FileUtil: a file path is safe when, once URL-decoded, it holds no
// parent-directory step.
package com.huawei.secure.android.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean a(String path) throws UnsupportedEncodingException {
        if (path == null || path.isEmpty()) {
            return false;
        }
        String decoded = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        return !decoded.contains("../") && !decoded.contains("..\\") && !decoded.endsWith("..");
    }
}
