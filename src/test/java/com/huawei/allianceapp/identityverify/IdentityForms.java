package com.huawei.allianceapp.identityverify;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What a user does on the verification forms: picks the first row of the region lists, a row of a
 * drop-down list, or a picture from the gallery for a photo slot; and the server's answers that the
 * forms share (part, body, part, body, ... as LocalServer.answering takes them).
 */
public final class IdentityForms {
    /** The China region lists, a row each. */
    public static final String[] CHINA_REGIONS = {
        "getProvinceList", gateway("{\"provinceList\":[{\"name\":\"P1\",\"chineseName\":\"Beijing\"}]}"),
        "getCityList", gateway("{\"cityList\":[{\"name\":\"C1\",\"chineseName\":\"Beijing City\"}]}"),
        "getCountyList", gateway("{\"countyList\":[{\"name\":\"D1\",\"chineseName\":\"Dongcheng\"}]}")};

    /** The overseas forms' lists (no countries, a state, a town) and the e-mail code, sent and checked. */
    public static final String[] OVERSEAS_FORM = {
        "getRealNameCountryList", gateway("{\"realNameCountrys\":[]}"),
        "getProvinceList", gateway("{\"provinceList\":[{\"name\":\"ENG\",\"englishName\":\"England\"}]}"),
        "getCityList", gateway("{\"cityList\":[{\"name\":\"LDN\",\"englishName\":\"London\"}]}"),
        "getCountyList", gateway("{\"countyList\":[{\"name\":\"LDN\",\"englishName\":\"London\"}]}"),
        "sendEmailAuthCode", gateway("{}"),
        "verifyEmailAuthCode", gateway("{}")};

    /** A photo's upload: the upload's code, then the file server's stored file. */
    public static final String[] UPLOAD = {
        "reqUploadFile", gateway("{\"authCode\":\"up1\"}"),
        "/FileServer/uploadFile", "{\"result\":{\"resultCode\":\"0\",\"UploadFileRsp\":{\"ifSuccess\":\"1\","
            + "\"fileInfoList\":[{\"fileDestUlr\":\"https://files.example/photo.png\"}]}}}"};

    /** The declaration: the e-mail consent state, the agreement to sign and its signing. */
    public static final String[] DECLARATION = {
        "getAcceptEDM", gateway("{\"acceptEDM\":0}"),
        "queryAgreement", gateway("{\"errorCode\":\"0\",\"signInfoList\":[{\"agrType\":1000,\"latestVersion\":2}]}"),
        "signAgreement", gateway("{\"errorCode\":\"0\"}")};

    private IdentityForms() {
    }

    /** The answers of the parts, one after the other. */
    public static String[] answers(String[]... parts) {
        List<String> all = new ArrayList<>();
        for (String[] part : parts) {
            all.addAll(Arrays.asList(part));
        }
        return all.toArray(new String[0]);
    }

    /** The app may read and write the pictures, as a user who allowed it. */
    public static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    /** The first request sent since the last look whose headers or body hold this part ("" if none came). */
    public static String sent(MockWebServer server, String part) throws InterruptedException {
        for (RecordedRequest sent = server.takeRequest(1, TimeUnit.SECONDS); sent != null;
            sent = server.takeRequest(1, TimeUnit.SECONDS)) {
            String seen = sent.getHeaders() + sent.getBody().readUtf8();
            if (seen.contains(part)) {
                return seen;
            }
        }
        return "";
    }
}
