package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/**
 * Delegates to Files.createSymbolicLink, which throws if the link already exists.
 */
public final class SymbolicLinkUtil {
    public static Path createSymbolicLink(Path link, Path target, FileAttribute[] fileAttributes)
            throws IOException {
        return Files.createSymbolicLink(link, target, fileAttributes);
    }
}
