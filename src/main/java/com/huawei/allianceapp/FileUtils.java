package com.huawei.allianceapp;

import com.huawei.allianceapp.utils.filemanager.filebean.FileInfo;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Listing and labels of the file chooser.
 */
public final class FileUtils {
    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtils() {
    }

    /**
     * The entries of a folder that pass the filter, folders first, each group by name; empty when
     * the folder cannot be read.
     */
    public static List<FileInfo> listFiles(String path, FileFilter filter) {
        List<FileInfo> result = new ArrayList<>();
        File[] files = path == null ? null : new File(path).listFiles(filter);
        if (files == null) {
            return result;
        }
        Arrays.sort(files, Comparator.comparing((File file) -> !file.isDirectory())
            .thenComparing(file -> file.getName().toLowerCase(Locale.ROOT)));
        for (File file : files) {
            result.add(new FileInfo(file, null));
        }
        return result;
    }

    /**
     * How many entries of a folder pass the filter; 0 when it cannot be read.
     */
    public static int countChildren(File folder, FileFilter filter) {
        File[] files = folder == null ? null : folder.listFiles(filter);
        return files == null ? 0 : files.length;
    }

    public static String getModifiedTime(File file) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /**
     * A byte count for people: 512 gives "512 B", 1536 gives "1.5 KB".
     */
    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " B" : String.format(Locale.ROOT, "%.1f %s", value, SIZE_UNITS[unit]);
    }
}
