/*
 * Passes a move straight to Files.move, returning the target path and letting any IOException
 * propagate unchanged.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileMoveUtil {
    public static Path move(Path sourcePath, Path targetPath, CopyOption[] options) throws IOException {
        return Files.move(sourcePath, targetPath, options);
    }
}
