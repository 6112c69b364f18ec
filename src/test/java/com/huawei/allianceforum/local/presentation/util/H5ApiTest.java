package com.huawei.allianceforum.local.presentation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.local.presentation.model.event.FavouriteEvent;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acting on a topic in the local forum: the topic page's JS bridge (H5Api, injected by the
 * forum's component) favourites and un-favourites the topic on the forum server (a local
 * MockWebServer behind the GRS domain), answers the page and tells the favourite lists.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ApiTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private H5Api h5Api;

    private final List<FavouriteEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        h5Api = new H5Api(RuntimeEnvironment.getApplication());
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

    private static Map<String, String> favourite(boolean add) {
        Map<String, String> arg = new HashMap<>();
        arg.put("favorite", String.valueOf(add));
        arg.put("topicId", "42");
        return arg;
    }

    @Test
    public void favouritingATopicAsksTheServerAndAnswersThePage() throws Exception {
        server.answer("/topics/favorite", "{\"code\":0}");

        JsonObject answer = JsonParser.parseString(h5Api.favoriteTopic(favourite(true))).getAsJsonObject();

        assertTrue(answer.get("success").getAsBoolean());
        assertEquals("42", JsonParser.parseString(server.sent("/topics/favorite").get(0)).getAsJsonObject()
            .get("topicId").getAsString());
        assertEquals(1, events.size());
        assertNotEquals(FavouriteEvent.FavouriteType.FAVOURITE_CANCEL, events.get(0).type);
    }

    @Test
    public void aRefusedUnfavouriteIsReportedToThePageAndNoListIsTold() throws Exception {
        server.answer("/topics/cancelFavorite", "{\"code\":92211017,\"message\":\"topic deleted\"}");

        JsonObject answer = JsonParser.parseString(h5Api.favoriteTopic(favourite(false))).getAsJsonObject();

        assertFalse(answer.get("success").getAsBoolean());
        assertTrue(events.isEmpty());
    }
}
