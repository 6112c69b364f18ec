/*
 * Returns the owner of a path by delegating to Files.getOwner. The link options decide whether
 * symbolic links are followed, and I/O errors propagate to the caller.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;

public final class FileOwnerResolver {
    public static UserPrincipal getOwner(Path path, LinkOption[] options) throws IOException {
        return Files.getOwner(path, options);
    }
}
