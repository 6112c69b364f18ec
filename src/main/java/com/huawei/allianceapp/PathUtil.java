/*
 * Wraps Files.isSameFile, which reports whether two paths locate one file and throws IOException
 * on access failure.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class PathUtil {

  public static boolean isSameFile(Path path, Path path2) throws IOException {
    return Files.isSameFile(path, path2);
  }
}
