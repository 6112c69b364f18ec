package com.huawei.allianceapp;

import java.nio.file.Path;

/**
 * パス操作のヘルパー。
 */
/**
 * Helper for path manipulation.
 */
public final class PathUtils {

    /**
     * 基準パスに対する相対パスを返します。
     */
    /**
     * Relativize one path against a base path.
     *
     * @param base base path
     * @param absolute path to relativize
     * @return relative path
     */
    public static Path relativize(Path base, Path absolute) {
        // For example, base /a/b and /a/b/c/d give c/d. relativize throws IllegalArgumentException
        // when the two paths cannot be relativized, such as one absolute and one relative.
        return base.relativize(absolute);
    }
}
