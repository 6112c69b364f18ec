/*
 * Drives ImagePickerActivity under Robolectric with two small files registered through
 * AppHost.storePictures and the read-storage permission granted. It waits until the grid's adapter
 * holds both files, then taps the second cell and the add button. The activity's result must be
 * RESULT_OK, with a JSON array extra named pictures that holds only that file's path.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.host.AppHost;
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
    /**
     * Writes 64 zero bytes so that the file exists and is not empty.
     */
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
        // The folder either exists already or mkdirs must create it; otherwise the pictures cannot
        // be written.
        assertTrue(camera.isDirectory() || camera.mkdirs());
        File[] pictures = {picture(camera, "a.jpg"), picture(camera, "b.jpg")};
        AppHost.storePictures(pictures);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(context, ImagePickerActivity.class).putExtra("maxCount", 9);

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.recyclerView;
        // await polls for up to 5 s of wall clock, running due main-looper work, until the adapter
        // holds both pictures.
        ForumTestServer.await(() -> grid.getAdapter().getItemCount() == 2);
        // The grid lays out its cells on the next frame, which the test clock does not reach.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Child 1 is the second cell, so pictures[1] is the file expected back.
        grid.getChildAt(1).performClick();
        picker.addButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result extra is a JSON string; each element is an object with a path field.
        JsonArray picked = JsonParser.parseString(shadowOf(picker).getResultIntent().getStringExtra("pictures"))
            .getAsJsonArray();
        assertEquals(1, picked.size());
        assertEquals(pictures[1].getAbsolutePath(), picked.get(0).getAsJsonObject().get("path").getAsString());
    }
}
