package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The image chooser of the forum's editor: the device's pictures (the media store) show in a grid,
 * and the ones the user taps go back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /** The device's media store, holding the pictures of the test's camera folder. */
    public static class MediaStoreProvider extends ContentProvider {
        static File[] pictures = new File[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File picture : pictures) {
                cursor.addRow(new Object[] {picture.getName(), picture.getPath(), picture.length(), 10, 10,
                    "image/jpeg", picture.lastModified()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File picture(File folder, String name) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }

    @Test
    public void theTappedPictureGoesBackToTheEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File camera = new File(context.getExternalFilesDir(null), "Camera");
        assertTrue(camera.isDirectory() || camera.mkdirs());
        MediaStoreProvider.pictures = new File[] {picture(camera, "a.jpg"), picture(camera, "b.jpg")};
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(context, ImagePickerActivity.class).putExtra("maxCount", 9);

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.recyclerView;
        ForumTestServer.await(() -> grid.getAdapter().getItemCount() == 2);
        // The grid lays out its cells on the next frame, which the test clock does not reach.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        picker.addButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        JsonArray pictures = JsonParser.parseString(shadowOf(picker).getResultIntent().getStringExtra("pictures"))
            .getAsJsonArray();
        assertEquals(1, pictures.size());
        assertEquals(MediaStoreProvider.pictures[1].getPath(), pictures.get(0).getAsJsonObject().get("path").getAsString());
    }
}
