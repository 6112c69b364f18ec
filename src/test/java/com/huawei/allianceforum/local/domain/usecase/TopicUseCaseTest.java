package com.huawei.allianceforum.local.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.repository.TopicRepository;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Writing a topic in the local forum: the use case hands the draft to the repository that the
 * forum's component builds, which posts it to the server (a local MockWebServer here) and maps
 * the answer, including the refusals that the editor shows to the user.
 */
public class TopicUseCaseTest {
    private MockWebServer server;

    private TopicUseCase useCase;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        RestClient restClient = new RestClient.Builder().httpClient(new HttpClient.Builder().build())
            .baseUrl(server.url("/").toString())
            .addConverterFactory(GsonConverterFactory.create())
            .addSubmitAdapterFactory(RxJava3SubmitAdapterFactory.create())
            .build();
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(restClient);
        TopicRepository repository = TopicRepositoryImpl_Factory.create(() -> remoteDataSource,
            TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance()).get();
        useCase = new TopicUseCase(repository);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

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
    public void createTopicPostsTheDraftAndMapsThePublishedTopic() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
            .setBody("{\"code\":0,\"result\":{\"tid\":\"9001\",\"title\":\"How to sign an APK\",\"views\":3,"
                + "\"recommend\":1,\"fid\":\"12\"}}"));

        Topic published = useCase.createTopic(draft(1)).blockingGet();

        assertEquals("9001", published.getTopicId());
        assertEquals("How to sign an APK", published.getTitle());
        assertEquals(3, published.getViewCount());
        assertTrue(published.isRecommended());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/topics/submitTopic", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("12", body.get("sectionId").getAsString());
        assertEquals("3", body.get("topicClassId").getAsString());
        assertEquals(20, body.get("rewardCredits").getAsInt());
        assertTrue(body.has("topicAdditionalOption"));
    }

    @Test
    public void rewardIsSentOnlyForARewardTopic() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"tid\":\"1\"}}"));

        useCase.createTopic(draft(0)).blockingGet();

        JsonObject body = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertTrue(!body.has("reward") && !body.has("rewardCredits"));
    }

    @Test
    public void postingTooOftenFlagsTheDraftWithTheServersLimit() {
        server.enqueue(new MockResponse().setBody(
            "{\"code\":92211070,\"message\":\"post count is more than 5 times today\"}"));

        Topic refused = useCase.createTopic(draft(0)).blockingGet();

        assertNull(refused.getTopicId());
        assertTrue(refused.isPostCountLimited());
        assertEquals(5, refused.getPostCountLimit());
    }

    @Test
    public void anUnknownRefusalFailsTheCall() {
        server.enqueue(new MockResponse().setBody("{\"code\":92219999,\"message\":\"busy\"}"));

        useCase.updateTopic(draft(0)).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(ForumServerException.class);
    }

    @Test
    public void aDraftOverTheSizeLimitKeepsTheDraftAndReportsIt() {
        server.enqueue(new MockResponse().setBody("{\"code\":92211080,\"message\":\"more than 10MB\"}"));

        Topic saved = useCase.publishTopic(draft(0)).blockingGet();

        assertTrue(!saved.isSubmitSuccess() && saved.isCharLimited());
        assertEquals(10, saved.getCharLimit());
    }
}
