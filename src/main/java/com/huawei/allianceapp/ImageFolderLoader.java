/*
 * Queries the device's MediaStore for external images, newest first, and groups the returned rows
 * into folders by parent directory, with the folders holding the most images first.
 * loadImageFolders wraps the work in an RxJava Single, and subscribeFolders opens the cursor
 * through queryImages, hands it to parseCursor and closes it when parsing ends. One
 * CancellationSignal field is shared: each query cancels the previous signal and installs a new
 * one, so a new query or cancel() aborts any query still running on the old signal. A shared
 * instance is available through getInstance.
 */
package com.huawei.allianceapp;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContentResolverCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;

import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageFolder;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is responsible for loading image folders from gallery.
 */
public class ImageFolderLoader {
    /**
     * Columns are read by index into this array elsewhere: 0 display name, 1 path, 2 size, 5 MIME
     * type, and 6 date added, which sets the query order, so reordering entries breaks those
     * reads.
     */
    public static final String[] PROJECTION =  {
        MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED
    };

    public CancellationSignal cancellationSignal;

    public ImageFolderLoader() {
        cancellationSignal = new CancellationSignal();
    }

    /**
    * Holds the singleton instance.
    * Callers should call getInstance to get the object.
    */
    public static class SingletonHolder {
        public static final ImageFolderLoader INSTANCE = new ImageFolderLoader();
    }

    /**
     * Get image folder loader instance.
     */
    public static ImageFolderLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Orders folders by item count, largest first.
     */
    public static int compareByCount(ImageFolder a, ImageFolder b) {
        // Arguments are swapped to sort in descending order; for a with 3 items and b with 7,
        // compare(7, 3) is positive, so b comes first.
        return Integer.compare(b.items.size(), a.items.size());
    }

    public void cancel() {
        cancellationSignal.cancel();
    }

    @NonNull
    public final List<ImageFolder> parseCursor(@Nullable Cursor cursor) {
        if (cursor == null) {
            return new ArrayList<>();
        }

        List<ImageFolder> imageFolders = new ArrayList<>();
        while (cursor.moveToNext()) {
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
            String absPath = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[2]));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[5]));

            File file = new File(absPath);
            // Rows whose file is missing or empty on disk are dropped, so a folder can hold fewer
            // items than the query returned rows.
            if (!file.exists() || file.length() <= 0) {
                continue;
            }

            ImageItem item = new ImageItem();
            item.displayName = displayName;
            item.path = absPath;
            item.size = size;
            item.mimeType = mimeType;

            File folderFile = new File(absPath).getParentFile();
            ImageFolder imageFolder = new ImageFolder();
            imageFolder.name = folderFile.getName();
            try {
                // If canonicalization throws, the folder keeps an unset path and is still grouped
                // and added below.
                imageFolder.path = folderFile.getCanonicalPath();
            } catch (IOException e) {
                ForumLogger2.info(e.getClass().getSimpleName());
            }
            // Grouping relies on ImageFolder's equals. The first item seen for a folder becomes
            // its cover, which is its newest image given the DATE_ADDED DESC order.
            if (!imageFolders.contains(imageFolder)) {
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                imageFolder.cover = item;
                imageFolder.items = items;
                imageFolders.add(imageFolder);
            } else {
                ImageFolder folder = imageFolders.get(imageFolders.indexOf(imageFolder));
                folder.items.add(item);
            }
        }
        // Collections.sort is stable, so folders with equal counts keep their first-seen order.
        Collections.sort(imageFolders, (a, b) -> compareByCount(a, b));
        return imageFolders;
    }

    @Nullable
    public final Cursor queryImages(Context context, String selection) {
        int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without read permission this returns null instead of throwing, and parseCursor turns
        // that null into an empty list.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ForumLogger2.fatal("getCursor, missing READ_EXTERNAL_STORAGE permission, skip.");
            return null;
        }

        // cancel the previous one.
        cancellationSignal.cancel();
        // A cancelled CancellationSignal stays cancelled, so each query needs a fresh one.
        cancellationSignal = new CancellationSignal();
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String orderBy = ImageFolderLoader.PROJECTION[6] + " DESC";
            return ContentResolverCompat.query(contentResolver,
                uri, PROJECTION, selection, null, orderBy, cancellationSignal);
        } catch (OperationCanceledException e) {
            // A cancelled query is swallowed and falls through to return null; any other exception
            // is logged and rethrown to the caller.
            ForumLogger2.debug("getCursor got OperationCanceledException.");
        } catch (Exception e) {
            ForumLogger2.debug("getCursor got " + e.getClass().getSimpleName());
            throw e;
        }
        return null;
    }

    /**
     * Load image folders.
     *
     *  @param context Context instance
     */
    public Single<List<ImageFolder>> loadImageFolders(Context context) {
        return Single.create(emitter -> subscribeFolders(context, emitter));
    }

    public final void subscribeFolders(Context context, SingleEmitter<List<ImageFolder>> emitter)
        throws Throwable {
        // A null cursor is allowed in try-with-resources and makes the Single emit an empty list;
        // a non-null cursor is closed after parsing.
        try (Cursor cursor = queryImages(context.getApplicationContext(), null)) {
            emitter.onSuccess(parseCursor(cursor));
        }
    }
}
