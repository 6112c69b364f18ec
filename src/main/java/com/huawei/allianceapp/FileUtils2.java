/*
 * Opens the file at the given path for reading through Files.newInputStream with the given
 * options. I/O failures propagate to the caller as IOException.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public final class FileUtils2 {
    public static InputStream openInputStream(Path $this$openInputStream, OpenOption[] options)
        throws IOException {
        InputStream newInputStream = Files.newInputStream($this$openInputStream, options);

        return newInputStream;
    }
}
