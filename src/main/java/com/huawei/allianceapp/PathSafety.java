package com.huawei.allianceapp;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

public class PathSafety {
    /**
     * Check if given path is a child path of parent path.
     *
     * @param parentPath parent path.
     * @param childPath  child path.
     * @return true if the decoded child path stays inside the decoded parent path.
     * @throws IOException              if an I/O error occurs.
     */
    public static boolean isSafeChildPath(String parentPath, String childPath) throws IllegalArgumentException, IOException {
        // Null or empty arguments are rejected.
        if (parentPath == null || parentPath.equals("") || childPath == null || childPath.equals("")) {
            return false;
        }
        try {
            // Decoding first lets the checks below catch encoded forms such as %2e%2e. A malformed
            // escape returns false.
            childPath = URLDecoder.decode(childPath, "utf-8");
            parentPath = URLDecoder.decode(parentPath, "utf-8");
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Any ".." is rejected, even inside a name such as "a..b".
        if (parentPath.contains("..") || parentPath.contains("./") || parentPath.contains(".\\.\\") || parentPath.contains("%00") ||
                childPath.contains("..") || childPath.contains("./") || childPath.contains(".\\.\\") || childPath.contains("%00")) {
            return false;
        }
        File parentFile = new File(parentPath);
        File childFile = new File(parentFile, childPath);
        // Canonical forms resolve "." segments and symbolic links before the prefix comparison.
        // getCanonicalPath may throw IOException.
        String parentCanonical = parentFile.getCanonicalPath();
        String childCanonical = childFile.getCanonicalPath();
        String prefix = parentCanonical.endsWith(File.separator) ? parentCanonical : parentCanonical + File.separator;
        return childCanonical.equals(parentCanonical) || childCanonical.startsWith(prefix);
    }

    /**
     * Check if the file name of the given path stays inside its parent directory.
     *
     * @param wholePath any given whole path.
     * @return true if the file name stays inside the parent directory of the path.
     * @throws IOException              if an I/O error occurs.
     */
    public static boolean isSafePath(String wholePath) throws IOException {
        if (wholePath == null || wholePath.equals("")) {
            return false;
        }
        // Example: "/data/files/a.txt" splits into parent "/data/files/" and name "a.txt". The
        // index is taken from the untrimmed path.
        File tempFile = new File(wholePath.trim());
        String fileName = tempFile.getName();
        int index = wholePath.lastIndexOf(fileName);
        String parentPath = wholePath.substring(0, index);
        return isSafeChildPath(parentPath, fileName);
    }
}
