package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Reads all lines of a file.
 */
public final class FileLineReader {
    /**
     * readLines
     *
     * @param path file path
     * @return list
     * @throws IOException IOException
     */
    public static List readLines(Path path) throws IOException {
        // Loads the whole file into memory, decoding it as UTF-8. Malformed input throws.
        return Files.readAllLines(path);
    }
}
