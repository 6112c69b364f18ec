/*
 * Deletes a path with Files.deleteIfExists: true if it was removed, false if absent.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileDeleter {
    public static boolean deleteIfExists(Path path) throws IOException {
        return Files.deleteIfExists(path);
    }
}
