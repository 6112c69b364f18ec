/*
 * Hands off to Files.createTempFile, which creates a new empty file in the given directory with
 * the given prefix, suffix and attributes and returns its path.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class TempFileCreator {
    public static Path createTempFile(Path dir, String prefix, String suffix, FileAttribute<?>[] attrs) throws IOException {
        return Files.createTempFile(dir, prefix, suffix, attrs);
    }
}
