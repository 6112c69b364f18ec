/*
 * Creates a new temporary directory under the given path with the given name prefix and file
 * attributes by delegating to Files.createTempDirectory. The new directory's path is returned, and
 * I/O failures propagate as IOException.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class TempDirectoryCreator {
    public static Path createTempDirectory(Path path, String prefix, FileAttribute[] attributes)
            throws IOException {
        return Files.createTempDirectory(path, prefix, attributes);
    }
}
