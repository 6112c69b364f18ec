/*
 * Reads, writes and deletes UTF-8 text files in a forum_private directory, chosen by fromCache.
 * True uses a subdirectory of the cache dir; false uses the app's private dir from Context.getDir.
 * The short wrappers fix that flag: the Cache-named ones use the cache dir and the rest use the
 * private dir. Failures come back as an empty Optional or false instead of an exception.
 * clearForumCacheAsync runs clearAllForumData on the computation scheduler, and that call empties
 * both locations.
 */
package com.huawei.allianceapp;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.apache.commons.io.FileUtils;

public final class InternalFileHelper {

    public static void clearAllForumData(Context context, SingleEmitter emitter) throws Throwable {
        // The application context is used for both lookups, so a short-lived context passed in is
        // not the one reached.
        deleteRecursively(getForumDir(context.getApplicationContext(), false));
        deleteRecursively(getForumDir(context.getApplicationContext(), true));
        // Success is reported only after both trees have been walked. A thrown exception goes to
        // the observer's onError instead.
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Deletes each non-directory entry below f and descends into subdirectories. A null f returns
     * at once.
     */
    public static void deleteRecursively(File f) {
        if (f == null) {
            return;
        }
        if (f.isDirectory()) {
            // listFiles gives null on an I/O error, and the Optional then skips the loop.
            Optional.ofNullable(f.listFiles()).ifPresent(InternalFileHelper::deleteEach);
        } else {
            // The logged value is the boolean result of delete, not a path.
            ForumLogger2.infoFormatted("delete forum dir: %s", f.delete());
        }
    }

    public static void deleteEach(File[] files) {
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    /**
     * getDir creates the private directory when it is missing. The cache path is only a File
     * object and is not created here.
     */
    public static File getForumDir(Context context, boolean fromCache) {
        if (fromCache) {
            return new File(context.getCacheDir(), "forum_private");
        }
        return context.getDir("forum_private", Context.MODE_PRIVATE);
    }

    public static void clearForumCacheAsync(final Context context) {
        DisposableSingleObserver<Boolean> empty = new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean succ) {
            }

            @Override
            public void onError(Throwable error) {
            }
        };
        // The observer ignores both outcomes, so a failed clear is silent. The subscription is
        // never kept for disposal.
        Single.<Boolean>create(emitter -> clearAllForumData(context, emitter))
                .subscribeOn(Schedulers.computation())
                .subscribe(empty);
    }

    public static Optional<String> readFileFrom(Context context, String fileName, boolean fromCache) {
        try {
            // A missing file or directory throws FileNotFoundException, which is an IOException,
            // and the method returns Optional.empty().
            return Optional.of(FileUtils.readFileToString(new File(getForumDir(context, fromCache), fileName), StandardCharsets.UTF_8));
        } catch (IOException | Error unused) {
            return Optional.empty();
        }
    }

    public static boolean writeFileTo(Context context, String fileName, String content, boolean fromCache) {
        try {
            File file = new File(getForumDir(context, fromCache), fileName);
            // canWrite is false for a file that does not exist yet. So a missing file is created
            // and an existing file is only overwritten when it is writable.
            if (!file.exists() || file.canWrite()) {
                // FileUtils.write creates missing parent directories and replaces any existing
                // content.
                FileUtils.write(file, content, StandardCharsets.UTF_8);
                return true;
            }
        } catch (IOException | Error | IllegalArgumentException unused) {
            ForumLogger2.debug("InternalFileHelper#write error");
        }
        return false;
    }

    public static boolean deleteFileFrom(Context context, String fileName, boolean fromCache) {
        // Returns false when the file is absent or cannot be deleted; it does not throw.
        return new File(getForumDir(context, fromCache), fileName).delete();
    }

    public static boolean deleteFile(Context context, String fileName) {
        // Always targets the private directory; the cache directory has no delete wrapper here.
        return deleteFileFrom(context, fileName, false);
    }

    public static boolean writeCacheFile(Context context, String fileName, String content) {
        return writeFileTo(context, fileName, content, true);
    }

    public static Optional<String> readCacheFile(Context context, String fileName) {
        return readFileFrom(context, fileName, true);
    }

    public static Optional<String> readFile(Context context, String fileName) {
        return readFileFrom(context, fileName, false);
    }

    public static boolean writeFile(Context context, String fileName, String content) {
        return writeFileTo(context, fileName, content, false);
    }
}
