package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppConfigStore;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.activity.TicketDetailActivity;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Web page: only an https url of a whitelisted host is loaded, with the JS bridge objects "android"
 * and "AppAndroid"; any other url closes the page. A link to the interactive center's page opens
 * the message center on its Interaction tab; one to another page of the site is no message center.
 * A link to a work order under the ticket page opens that work order; one to the PC forum, for a user
 * outside China, brings back the main tabs the user came from on their Forum tab. A link to another
 * site opens the browser once the user allows it in the app's dialog.
 * A page that asks for a file gets the picture the user picks from the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer());

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    @Before
    public void setUp() {
        // the pages' host, beside the app's own (allianceapp_whiteAddress: its server's pages)
        AppConfig.whiteList = Arrays.asList("developer.example.com", "localhost");
    }

    private WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
            .putExtra("Url", url).putExtra("bUsedCacheWebview", false);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void whitelistedPageLoadsWithTheJsBridge() {
        WebViewActivity activity = open("https://developer.example.com/page");

        assertFalse(activity.isFinishing());
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://developer.example.com/page"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("android"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("AppAndroid"));
    }

    @Test
    public void otherUrlsAreRefused() {
        assertTrue(open("http://developer.example.com/page").isFinishing());
        assertTrue(open("https://elsewhere.example.org/page").isFinishing());
    }

    @Test
    public void aLinkToTheInteractiveCenterOpensItsTabOfTheMessageCenterAndOneToAnotherPageOfTheSiteNot()
        throws Exception {
        LocalServer.signIn(server);
        WebViewActivity activity = open("https://developer.example.com/page");
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);

        // the interactive center's page (cis_home of the app's remote config) opens the signed-in
        // user's message center on its Interaction tab
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
            AppConfigStore.getAuthBaseUrl() + "/consumer/cn/cis/home");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
            shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(center.getString(R.string.inter_active),
            center.binding.messageTab.getTabAt(center.getCurrentTab()).getText().toString());

        // Only the interactive center's pages of the site open the message center; this one, not
        // whitelisted, is offered to the browser.
        String guide = AppConfigStore.getAuthBaseUrl() + "/consumer/cn/doc/guide";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, guide);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GotoOtherBrowserDialog"));
    }

    @Test
    public void aLinkToAWorkOrderUnderTheTicketPageOpensThatWorkOrder() {
        WebViewActivity activity = open("https://developer.example.com/page");
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);

        // the ticket page's address (allianceapp_ticket_local) followed by the work order's id
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/ticket/123");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("123", detail.getStringExtra("id"));
    }

    @Test
    public void aLinkToThePcForumShowsTheForumTabOfTheMainTabsTheUserCameFrom() throws Exception {
        // a user of site 5 (Europe) signs in on the main tabs and opens the exams of My training on the
        // Me tab; web pages open only over https, so the page opens while the app's server goes by an
        // https address where nothing answers
        LocalServer.answeringSiteUser(server, "5");
        AppHost host = new AppHost();
        host.start(MainTabActivity.class.getName(), "");
        host.click("privacy_next");
        host.click("privacy_agree");
        MainTabActivity main = (MainTabActivity) host.click("tab_setting");
        LocalServer.serveNothingOverHttps();
        WebViewActivity page = (WebViewActivity) host.click("my_exams");
        LocalServer.serve(server.url("/").toString());
        WebView webView = (WebView) ((ViewGroup) page.findViewById(R.id.frameLayout)).getChildAt(0);

        // the PC forum's address (allianceapp_forum_over_sea_pc)
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/forum");
        host.follow();
        assertSame(main, host.current());
        assertTrue(main.forumTv.isChecked());
    }

    @Test
    public void aLinkToAnotherSiteOpensTheBrowserOnceTheUserAllowsIt() {
        // opened as the app opens most pages: its web view comes from the pool, made with the
        // application's context, and the page's screen still asks
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
            .putExtra("Url", "https://developer.example.com/page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        String other = "https://elsewhere.example.org/x";

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, other);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.allianceapp_go_go_external_web),
            ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        dialog.findViewById(R.id.dialog_agree).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    @Test
    public void aPageAskingForAFileGetsThePicturePickedFromTheGallery() {
        WebViewActivity activity = open("https://developer.example.com/upload");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        assertArrayEquals(new Uri[] {picture}, chosen.get());
    }
}
