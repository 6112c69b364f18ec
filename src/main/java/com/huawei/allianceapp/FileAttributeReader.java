/*
 * Reads one named file attribute through Files.getAttribute, passing the link options through and
 * propagating any IOException.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class FileAttributeReader {
    public static Object getAttribute(Path path, String attribute, LinkOption[] options) throws IOException {
        return Files.getAttribute(path, attribute, options);
    }
}
