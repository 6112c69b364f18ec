package com.huawei.allianceapp.identityverify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What a user does on the verification forms: picks the first row of the region lists, a row of a
 * drop-down list, or a picture from the gallery for a photo slot.
 */
public final class IdentityForms {
    private IdentityForms() {
    }

    /** Opens the region picker and taps the first row of each list it shows until it closes. */
    public static void pickRegion(View areaInput) throws InterruptedException {
        areaInput.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.listView);
        ListAdapter[] shown = {null};
        for (int level = 0; level < 3 && dialog.isShowing(); level++) {
            LocalServer.awaitMain(() -> !dialog.isShowing() || rows.getAdapter() != shown[0] && rows.getAdapter().getCount() > 0);
            if (dialog.isShowing()) {
                shown[0] = rows.getAdapter();
                rows.performItemClick(shown[0].getView(0, null, rows), 0, 0);
            }
        }
        LocalServer.awaitMain(() -> !dialog.isShowing());
    }

    /** Opens the drop-down list once it holds this row and taps the row. */
    public static void pick(DropdownSpinner spinner, String row) throws InterruptedException {
        LocalServer.awaitMain(() -> spinner.adapter != null && spinner.adapter.getPosition(row) >= 0);
        spinner.performClick();
        int position = spinner.adapter.getPosition(row);
        spinner.listView.performItemClick(spinner.adapter.getView(position, null, spinner.listView), position, 0);
    }

    /** Opens the selection list once it holds this row and taps the row. */
    public static void select(DropSelectSpinner spinner, String row) throws InterruptedException {
        LocalServer.awaitMain(() -> spinner.adapter != null && spinner.adapter.getPosition(row) >= 0);
        spinner.arrow.performClick();
        int position = spinner.adapter.getPosition(row);
        spinner.listView.performItemClick(spinner.adapter.getView(position, null, spinner.listView), position, 0);
    }

    /** Taps a photo slot, chooses the gallery and picks a picture there. */
    public static void pickPhoto(Activity activity, View slot) throws Exception {
        // the app takes one permission request each half second
        Thread.sleep(500);
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(activity.getCacheDir(), "picture" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
