package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.PrivacyWebViewActivity;
import com.huawei.allianceapp.features.settings.cache.GlideCacheHandler;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings: "clear cache" asks first in its dialog; agreeing clears the app's caches (images and
 * web pages, not a cache it does not own) and the settings row shows the new size in megabytes;
 * the images the app loaded count in it. The version row names the app's version; "check for
 * updates" asks the portal for the app's market channels and offers the version of the installed
 * market of this device's brand in the update dialog, whose "Update now" opens that market's page.
 * Signing out in the account centre signs the user out here. A user of the China site opens the
 * user agreement from the service agreement and rules, where each row names the agreement it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/cover.png", "x".repeat(20000),
        "/getportalappchannellist",
        "{\"value\":[{\"marketPkg\":\"com.xiaomi.market\",\"version\":\"9.0.0\"},"
        + "{\"marketPkg\":\"com.huawei.appmarket\",\"version\":\"2.1.0\",\"upgradeFlag\":0,"
        + "\"upgradeUrl\":\"appmarket://details?id=com.huawei.allianceapp\"}]}");

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static File write(File dir, String name, int bytes) throws IOException {
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void clearCacheAfterConfirmingEmptiesTheCache() throws Exception {
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        File images = new File(activity.getCacheDir(), "images");
        write(images, "a.png", 2 * 1024 * 1024);
        File page = write(new File(new File(activity.getCacheDir(), "webview_allianceweb"), "Cache"), "page",
            1024 * 1024 + 59 * 1024);
        File other = write(new File(activity.getCacheDir(), "other"), "keep", 10);
        activity.updateCacheSizeText();
        // Megabytes in truncated hundredths: 3.0576 shows as 3.05.
        assertEquals("3.05M", activity.cacheSizeText.getText().toString());

        // Clicks within 500 ms of the last one are dropped; the test clock starts near 0.
        activity.lastClickTime = -1000L;
        activity.findViewById(R.id.personal_wipe_caches_layout).performClick();
        assertTrue(activity.clearCacheDialog.isShowing());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.clearCacheDialog.lastClickTime = -1000L;
        activity.clearCacheDialog.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.clearCacheDialog.isShowing());
        assertFalse(images.exists() && images.list().length > 0);
        assertFalse(page.exists());
        assertTrue(other.exists());
        assertEquals("0.00M", activity.cacheSizeText.getText().toString());
    }

    @Test
    public void loadedImagesCountInTheCacheSize() throws Exception {
        // Glide keeps its set-up across the tests of this process; here it starts afresh.
        Glide.tearDown();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalSettingActivity activity = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new ViewGroup.LayoutParams(10, 10));

        ImageLoader.loadWithCache(image, server.url("/cover.png").toString(), true);
        LocalServer.awaitMain(() -> new GlideCacheHandler(activity).getCacheSize() >= 20000);
        activity.updateCacheSizeText();

        assertEquals("0.01M", activity.cacheSizeText.getText().toString());
    }

    @Test
    public void checkForUpdatesOffersTheVersionOfTheInstalledMarketAndUpdateNowOpensTheStore() throws Exception {
        AppHost.huaweiPhone();
        AppHost host = new AppHost();
        PersonalSettingActivity settings = (PersonalSettingActivity) host.start(PersonalSettingActivity.class.getName(), "");
        assertEquals("14.8.1.300", settings.versionDesc.getText().toString());

        host.click("personal_version_layout");

        assertTrue(settings.updateDialog.isShowing());
        assertEquals(settings.getString(R.string.update_version, "2.1.0"), ((TextView) settings.updateDialog
            .findViewById(R.id.dialog_update_version)).getText().toString());
        assertEquals(View.VISIBLE, settings.newVersionPoint.getVisibility());

        // "Update now" starts the store's page for the channel's link
        host.click("dialog:dialog_update_now");
        assertEquals(AppHost.StorePage.class.getName(), host.visited().get(host.visited().size() - 1));
    }

    @Test
    public void aNewVersionFoundAfterTheUserLeftOpensNoUpdateDialog() throws Exception {
        AppHost.huaweiPhone();
        AppHost host = new AppHost();
        host.start(MainTabActivity.class.getName(), "");
        host.click("tab_setting");
        PersonalSettingActivity settings = (PersonalSettingActivity) host.click("setting_center");
        // the check waits for the portal's answer while the user goes back
        List<Runnable> checks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(checks::add);
        host.click("personal_version_layout");
        host.click("back");
        assertTrue(settings.isDestroyed());

        checks.forEach(Runnable::run);
        host.follow();

        assertNull(host.shownDialog());
    }

    @Test
    public void signingOutInTheAccountCentreSignsTheUserOut() throws Exception {
        LocalServer.signIn(server);
        AppHost host = new AppHost();
        host.start(PersonalSettingActivity.class.getName(), "");

        host.click("account_center_layout");

        assertFalse(AccountManager.isLoggedIn(RuntimeEnvironment.getApplication()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_exit_success), host.lastToast());
    }

    @Test
    public void aUserOfTheChinaSiteOpensTheUserAgreementOfTheServiceRules() throws Exception {
        LocalServer.signIn(server);
        AppHost host = new AppHost();
        host.start(PersonalSettingActivity.class.getName(), "");

        Activity rules = host.click("setting_service_agreement_rules");
        // the row that opens the user agreement, and the one that opens the developer agreement
        TextView userRow = rules.findViewById(R.id.developer_user_agreement_text);
        TextView developerRow = rules.findViewById(R.id.developer_service_agreement_text);
        assertEquals("User Agreement", userRow.getText().toString());
        assertEquals("Developer Service Agreement", developerRow.getText().toString());
        host.click("developer_user_agreement");

        assertEquals(PrivacyWebViewActivity.class.getName(), host.visited().get(host.visited().size() - 1));
    }
}
