package com.huawei.allianceapp;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

/**
 * Factory for opening a BufferedWriter on a file path.
 */
public final class FileWriterFactory {

    /**
     * Opens a BufferedWriter for the given file path.
     *
     * @param path the file path to write to
     * @param options file open options
     * @return a BufferedWriter for writing text
     * @throws IOException if an I/O error occurs
     */
    public static BufferedWriter openWriter(Path path, OpenOption[] options) throws IOException {
        // With an empty options array the file is created or truncated, and the text is written as
        // UTF-8.
        return Files.newBufferedWriter(path, options);
    }
}
