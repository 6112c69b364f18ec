package com.huawei.allianceforum.common.data.source.local.file;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.apache.commons.io.FileUtils;

/**
 * Helper for the forum's private files.
 *
 */
public final class InternalFileHelper {
    /**
     * The same subdirectory name is used under the cache dir and under the app's private data dir,
     * so the two locations mirror each other.
     */
    private static final String DIR_FORUM = "forum_private";

    /**
     * Get the root of forum's private directory
     *
     * @param applicationContext the global application context
     * @param useCacheDir {@code true} to allocate in the cache dir
     * @return {@code File} representing the forum's private directory.
     */
    @NonNull
    public static File getForumDir(@NonNull Context applicationContext, boolean useCacheDir) {
        // Context.getDir creates the data directory if it is missing. The cache variant only
        // builds a path and does not create the directory.
        return useCacheDir
                ? new File(applicationContext.getCacheDir(), DIR_FORUM)
                : applicationContext.getDir(DIR_FORUM, Context.MODE_PRIVATE);
    }

    /**
     * Clear all forum's internal dirs.
     *
     * @param applicationContext the global application context
     */
    public static void clearForumDirsAsync(@NonNull Context applicationContext) {
        // The result is discarded. Both observer callbacks ignore their input, so callers get no
        // notice when clearing finishes or fails.
        Single.create((SingleEmitter<Boolean> e) -> clearAllForumDirs(applicationContext, e))
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                        // do nothing
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // do nothing
                    }
                });
    }

    /**
     * Clears the private data dir first, then the cache dir, and then reports true. A file that
     * fails to delete is only logged and does not change the reported result.
     */
    public static void clearAllForumDirs(@NonNull Context context, SingleEmitter<Boolean> e) throws Throwable {
        deleteRecursively(getForumDir(context.getApplicationContext(), false));
        deleteRecursively(getForumDir(context.getApplicationContext(), true));
        e.onSuccess(true);
    }

    /**
     * A null file is ignored. listFiles returns null for an unreadable directory, which is then
     * skipped without error.
     */
    public static void deleteRecursively(@Nullable File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            Optional.ofNullable(file.listFiles()).ifPresent(InternalFileHelper::deleteAll);
        } else {
            // Logs the boolean result of this delete. A false result does not stop the walk.
            AllianceAppForumLog.logInfo("delete forum dir: %s", file.delete());
        }
    }

    /**
     * Each entry is handled recursively, so call depth grows with directory nesting.
     */
    public static void deleteAll(File[] list) {
        for (File f : list) {
            deleteRecursively(f);
        }
    }

    /**
     * Deletes a file with the specified name from the internal directory.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to be deleted.
     * @return {@code true} if the file was successfully deleted, {@code false} otherwise.
     */
    public static boolean deleteFile(@NonNull Context applicationContext, @NonNull String fileName) {
        return deleteFileInLocation(applicationContext, fileName, false);
    }

    /**
     * Deletes a file with the specified name from the specified location.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to be deleted.
     * @param useCacheDir {@code true} to delete the file from the cache directory, or {@code false} to delete from the
     *            internal storage directory.
     * @return {@code true} if the file was successfully deleted, {@code false} otherwise.
     */
    public static boolean deleteFileInLocation(
            @NonNull Context applicationContext,
            @NonNull String fileName,
            boolean useCacheDir) {
        // The file name is resolved against the forum dir. Delete returns false when the file does
        // not exist.
        File file = new File(getForumDir(applicationContext, useCacheDir), fileName);
        return file.delete();
    }

    /**
     * Reads a file with the specified name from the internal directory and returns its content as a string, or an
     * empty Optional if exception occurs.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to be read.
     * @return An Optional containing the content of the file as a string, or an empty Optional if exception occurs.
     */
    @NonNull
    public static Optional<String> readFile(@NonNull Context applicationContext, @NonNull String fileName) {
        // Reads from the private data dir, not from the cache.
        return readFileInLocation(applicationContext, fileName, false);
    }

    /**
     * Read a file with the specified name from the internal cache directory and returns its content as a string, or
     * an empty Optional if exception occurs.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to be read.
     * @return An Optional containing the content of the file as a string, or an empty Optional if exception occurs.
     */
    @NonNull
    public static Optional<String> readCacheFile(@NonNull Context applicationContext, @NonNull String fileName) {
        return readFileInLocation(applicationContext, fileName, true);
    }

    /**
     * Reads a file with the specified name from the specified location and returns its content as a string, or an
     * empty Optional if exception occurs.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to be read.
     * @param useCacheDir {@code true} to read the file from the cache directory, {@code false} to read from the
     *            internal storage directory.
     * @return An Optional containing the content of the file as a string, or an empty Optional if exception occurs.
     */
    @NonNull
    public static Optional<String> readFileInLocation(
            @NonNull Context applicationContext,
            @NonNull String fileName,
            boolean useCacheDir) {
        File file = new File(getForumDir(applicationContext, useCacheDir), fileName);
        // the file content is assumed to be UTF-8
        try {
            // The whole file is read into memory as UTF-8. A missing or unreadable file gives an
            // empty Optional, while an empty file gives an Optional holding an empty string.
            return Optional.of(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
        } catch (IOException | Error e) {
            return Optional.empty();
        }
    }

    /**
     * Writes a string to a file with the specified name in the internal directory.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to write to.
     * @param data The string data to be written to the file.
     */
    public static boolean writeFile(
            @NonNull Context applicationContext,
            @NonNull String fileName,
            @NonNull String data) {
        // Writes to the private data dir, not to the cache.
        return writeFileInLocation(applicationContext, fileName, data, false);
    }

    /**
     * Writes a string to a file with the specified name in the internal cache directory.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to write to.
     * @param data The string data to be written to the file.
     */
    public static boolean writeCacheFile(
            @NonNull Context applicationContext,
            @NonNull String fileName,
            @NonNull String data) {
        // Writes to the cache dir.
        return writeFileInLocation(applicationContext, fileName, data, true);
    }

    /**
     * Writes a string to a file with the specified name in the specified location.
     *
     * @param applicationContext The global application context.
     * @param fileName The name of the file to write to.
     * @param data The string data to be written to the file.
     * @param useCacheDir {@code true} to use the cache directory, {@code false} to use the internal storage
     *            directory.
     */
    public static boolean writeFileInLocation(
            @NonNull Context applicationContext,
            @NonNull String fileName,
            @NonNull String data,
            boolean useCacheDir) {
        File file = new File(getForumDir(applicationContext, useCacheDir), fileName);
        boolean result = false;
        // the file content is written as UTF-8
        try {
            // Returns true only after the write completes. Failures are logged without their
            // cause, and the method then returns false.
            if (!file.exists() || file.canWrite()) {
                // Replaces the whole file content; this call does not append.
                FileUtils.write(file, data, StandardCharsets.UTF_8);
                result = true;
            }
        } catch (IOException | IllegalArgumentException | Error e) {
            AllianceAppForumLog.logDebug("InternalFileHelper#write error");
        }
        return result;
    }
}
