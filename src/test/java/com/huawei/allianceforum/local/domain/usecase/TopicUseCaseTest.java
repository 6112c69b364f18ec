/*
 * Runs TopicUseCase on a real TopicRepositoryImpl built from the generated factories, whose remote
 * data source talks to ForumTestServer through server.restClient(). There is no Robolectric
 * runner, so that client is the only way requests reach the server. Each test first registers
 * canned answers by path ending, then calls the use case. It then checks either the request bodies
 * the server recorded or how the answer was mapped.
 */
package com.huawei.allianceforum.local.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Topic;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Writing a topic in the local forum: the use case hands the draft to the repository that the
 * forum's component builds, which posts it to the server (a local MockWebServer here) and maps
 * the answer, including the refusals that the editor shows to the user.
 */
public class TopicUseCaseTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private TopicUseCase useCase;

    @Before
    public void setUp() {
        // The data source is built on the test server's client, so every repository request lands
        // on the MockWebServer.
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        useCase = new TopicUseCase(TopicRepositoryImpl_Factory.create(() -> remoteDataSource,
            TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance()).get());
    }

    /**
     * Only reward varies between calls; rewardCredits is always 20, which shows whether the
     * request drops the credits when reward is 0.
     */
    private static Topic draft(int reward) {
        Topic topic = new Topic();
        topic.setSectionId("12");
        topic.setTitle("How to sign an APK");
        topic.setContent("<p>Which key?</p>");
        topic.setTopicClassId("3");
        topic.setReward(reward);
        topic.setRewardCredits(20);
        return topic;
    }

    @Test
    public void rewardIsSentOnlyForARewardTopic() {
        server.answer("/topics/submitTopic", "{\"code\":0,\"result\":{\"tid\":\"1\"}}");

        useCase.createTopic(draft(1)).blockingGet();
        useCase.createTopic(draft(0)).blockingGet();

        List<String> sent = server.sent("/topics/submitTopic");
        assertEquals(20, JsonParser.parseString(sent.get(0)).getAsJsonObject().get("rewardCredits").getAsInt());
        JsonObject plain = JsonParser.parseString(sent.get(1)).getAsJsonObject();
        // With reward 0 the body must carry neither field, although the draft still set
        // rewardCredits to 20.
        assertFalse(plain.has("reward") || plain.has("rewardCredits"));
    }

    @Test
    public void aTopicRefusedForPermissionIsMarkedSo() {
        // getTopic also loads the topic classes; this answer nests the classes JSON as an escaped
        // string inside result, which gives an empty list.
        server.answer("/developer/getTopicClass", "{\"returnCode\":\"0\",\"result\":\"{\\\"code\\\":0,\\\"result\\\":[]}\"}");
        server.answer("/topics/getTopicDetail", "{\"code\":92211017,\"message\":\"no permission\"}");

        // The detail's error code must come back as a topic flagged no-permission, not as a failed
        // call.
        assertTrue(useCase.getTopic("1").blockingGet().isNoPermission());
    }

    @Test
    public void anUnknownRefusalFailsTheCall() {
        server.answer("/topics/editTopic", "{\"code\":92219999,\"message\":\"busy\"}");

        // A code the use case does not treat as a known refusal fails the Single with
        // ForumServerException; awaitDone caps the wait at 5 s.
        useCase.updateTopic(draft(0)).test().awaitDone(5, TimeUnit.SECONDS).assertError(ForumServerException.class);
    }
}
