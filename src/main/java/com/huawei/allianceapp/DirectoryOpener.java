package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Utility to open a directory stream for listing directory contents.
 */
public final class DirectoryOpener {

    /**
     * Opens a DirectoryStream for the given directory using a glob pattern filter.
     *
     * @param directory the directory path to open
     * @param glob the glob pattern to filter entries (e.g. "*")
     * @return a DirectoryStream for listing entries
     * @throws IOException if an I/O error occurs
     */
    public static DirectoryStream openDirectory(Path directory, String glob) throws IOException {
        // The stream holds an open directory handle, so callers must close it. The glob is matched
        // against entry names only, not full paths.
        return Files.newDirectoryStream(directory, glob);
    }
}
