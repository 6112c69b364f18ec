package com.huawei.allianceapp;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * The file chooser's filter: visible folders, and files whose extension is one of the allowed
 * types (compared without case; "pdf" and ".pdf" both allow a.PDF).
 */
public class FileTypeFilter implements FileFilter {
    private final String[] types;

    public FileTypeFilter(String[] types) {
        this.types = types == null ? new String[0] : types.clone();
    }

    @Override
    public boolean accept(File file) {
        if (file == null || file.isHidden()) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String type : types) {
            String extension = type.startsWith(".") ? type.substring(1) : type;
            if (!extension.isEmpty() && name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
