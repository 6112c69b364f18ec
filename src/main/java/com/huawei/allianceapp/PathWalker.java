/*
 * Delegates to Files.walk and returns a lazily filled raw Stream of paths from path down to
 * maxDepth levels. The stream keeps directories open, so callers should close it.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * 屏障类，封装Files.walk
 */
public final class PathWalker {
    public static Stream walk(Path path, int maxDepth, FileVisitOption[] options) throws IOException {
        return Files.walk(path, maxDepth, options);
    }
}
