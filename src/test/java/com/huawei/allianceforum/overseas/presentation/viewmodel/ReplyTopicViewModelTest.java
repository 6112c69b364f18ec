package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.CommentMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.CommentRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;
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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Replying to a topic in the overseas forum: the reply dialog's view model sends the comment
 * through the forum's comment use case and repository (the server is a local MockWebServer) and
 * answers on the main thread; a refusal leaves its reason on the comment for the dialog's toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTopicViewModelTest {
    private MockWebServer server;

    private ReplyTopicViewModel viewModel;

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
        viewModel = new ReplyTopicViewModel(new CommentUseCase(CommentRepositoryImpl_Factory.create(
            () -> remoteDataSource, CommentMapper_Factory.create(UserMapper_Factory.create(),
                TopicMapper_Factory.create())).get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private static Comment reply() {
        Comment comment = new Comment();
        comment.setSectionId("7");
        comment.setTopicId("9001");
        comment.setParentCommentId("0");
        comment.setContent("Use the upload key for the release build.");
        return comment;
    }

    private static Boolean await(AtomicReference<Boolean> answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return answer.get();
    }

    @Test
    public void aReplyIsPostedAndGetsItsNewId() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"pid\":\"555\"}}"));
        Comment comment = reply();
        AtomicReference<Boolean> answer = new AtomicReference<>();

        viewModel.replyTopic(comment, answer::set);

        assertTrue(await(answer));
        // The dialog hands this id back to the topic page.
        assertEquals("555", comment.getCommentId());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/posts/submitPost", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("9001", body.get("topicId").getAsString());
        assertEquals("Use the upload key for the release build.", body.get("content").getAsString());
    }

    @Test
    public void aReplyOverTheDailyLimitIsRefusedWithTheLimit() throws Exception {
        server.enqueue(new MockResponse().setBody(
            "{\"code\":92211069,\"message\":\"reply count is more than 20 times today\"}"));
        Comment comment = reply();
        AtomicReference<Boolean> answer = new AtomicReference<>();

        viewModel.replyTopic(comment, answer::set);

        assertFalse(await(answer));
        assertTrue(comment.isTimesLimited());
        assertEquals(20, comment.getTimesLimit());
    }
}
