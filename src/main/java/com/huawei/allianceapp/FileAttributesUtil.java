/*
 * Forwards to Files.readAttributes unchanged, so the types, link options and IOException behave
 * exactly as in java.nio.file.Files.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

public final class FileAttributesUtil {
    public static BasicFileAttributes readAttributes(Path path, Class type, LinkOption[] options)
            throws IOException {
        return Files.readAttributes(path, type, options);
    }
}
