package com.huawei.allianceforum.local.presentation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.JsBridgeInterface;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.local.presentation.model.event.FavouriteEvent;
import com.huawei.jsbridge.ui.webview.JsBridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acting on a topic in the local forum: the topic page's call through the JS bridge (module
 * "local", whose methods are the forum's H5Api, injected by the forum's component) favourites and
 * un-favourites the topic on the forum server (a local MockWebServer behind the GRS domain),
 * answers the page and tells the favourite lists.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ApiTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private final List<FavouriteEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFavourite(FavouriteEvent event) {
        events.add(event);
    }

    /**
     * Calls the topic page's favourite method through the bridge of a forum web view
     * ("$android".invoke, as js-bridge.js does) and answers what the method returned.
     */
    private static JsonObject favourite(boolean add) {
        JsBridgeWebView webView = new JsBridgeWebView(RuntimeEnvironment.getApplication());
        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(webView).getJavascriptInterface("$android");
        String response = bridge.invoke("r1", "method://local/favoriteTopic?favorite=" + add + "&topicId=42", true);
        return JsonParser.parseString(JsonParser.parseString(response).getAsJsonObject().get("data").getAsString())
            .getAsJsonObject();
    }

    @Test
    public void favouritingATopicAsksTheServerAndAnswersThePage() throws Exception {
        server.answer("/topics/favorite", "{\"code\":0}");

        JsonObject answer = favourite(true);

        assertTrue(answer.get("success").getAsBoolean());
        assertEquals("42", JsonParser.parseString(server.sent("/topics/favorite").get(0)).getAsJsonObject()
            .get("topicId").getAsString());
        assertEquals(1, events.size());
        assertNotEquals(FavouriteEvent.FavouriteType.FAVOURITE_CANCEL, events.get(0).type);
    }

    @Test
    public void aRefusedUnfavouriteIsReportedToThePageAndNoListIsTold() throws Exception {
        server.answer("/topics/cancelFavorite", "{\"code\":92211017,\"message\":\"topic deleted\"}");

        JsonObject answer = favourite(false);

        assertFalse(answer.get("success").getAsBoolean());
        assertTrue(events.isEmpty());
    }
}
