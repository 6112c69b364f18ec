package com.huawei.allianceforum.local.presentation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceforum.local.presentation.model.event.FavouriteEvent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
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
    private MockWebServer server;

    private H5Api h5Api;

    private final List<FavouriteEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        DomainConstant.setImageDomain(server.url("/").toString());
        DomainConstant.setHelpDomain(server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        h5Api = new H5Api(context);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws IOException {
        EventBus.getDefault().unregister(this);
        server.shutdown();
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
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));

        JsonObject answer = JsonParser.parseString(h5Api.favoriteTopic(favourite(true))).getAsJsonObject();

        assertTrue(answer.get("success").getAsBoolean());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/topics/favorite", request.getPath());
        assertEquals("42", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
            .get("topicId").getAsString());
        assertEquals(1, events.size());
        assertNotEquals(FavouriteEvent.FavouriteType.FAVOURITE_CANCEL, events.get(0).type);
    }

    @Test
    public void aRefusedUnfavouriteIsReportedToThePageAndNoListIsTold() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":92211017,\"message\":\"topic deleted\"}"));

        JsonObject answer = JsonParser.parseString(h5Api.favoriteTopic(favourite(false))).getAsJsonObject();

        assertFalse(answer.get("success").getAsBoolean());
        assertEquals("/partnerfacadeservice/forum/v1/topics/cancelFavorite", server.takeRequest().getPath());
        assertTrue(events.isEmpty());
    }
}
