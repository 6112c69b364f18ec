/*
 * Forwards to Files.createFile, which creates a new empty file and throws if something already
 * exists at the path.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/**
 * FileCreator
 */
public final class FileCreator {
    public static Path createFile(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        return Files.createFile(path, fileAttributeArr);
    }
}
