package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Opens a directory stream.
 */
public final class DirectoryStreamOpener {
    /**
     * openDirectoryStream
     *
     * @param dir dir
     * @return DirectoryStream
     * @throws IOException IOException
     */
    public static DirectoryStream openDirectoryStream(Path dir) throws IOException {
        // The stream holds an open directory handle, so the caller must close it, e.g. with
        // try-with-resources.
        return Files.newDirectoryStream(dir);
    }
}
