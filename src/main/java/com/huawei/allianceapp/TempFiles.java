/*
 * Forwards to Files.createTempFile, creating an empty file in the default temporary directory and
 * returning its path.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class TempFiles {

  public static Path createTempFile(String prefix, String suffix, FileAttribute<?>[] attrs)
      throws IOException {
    return Files.createTempFile(prefix, suffix, attrs);
  }
}
