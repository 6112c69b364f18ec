/*
 * Sets a file's POSIX permission set through Files.setPosixFilePermissions and returns the same
 * path. On a file system without POSIX attributes, that call throws UnsupportedOperationException.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

/**
 * 屏障类，用于设置POSIX文件权限
 */
public final class PosixPermissions {
    public static Path setPermissions(Path path, Set<PosixFilePermission> perms) throws IOException {
        return Files.setPosixFilePermissions(path, perms);
    }
}
