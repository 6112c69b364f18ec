package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.CommentMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.CommentRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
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
 * A user's answers in the overseas forum: liking an answer from the list goes through the
 * forum's comment repository (the server is a local MockWebServer), which likes an answer not yet
 * liked and unlikes one already liked.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswersViewModelTest {
    private MockWebServer server;

    private AnswersViewModel viewModel;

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
        viewModel = new AnswersViewModel(new CommentUseCase(CommentRepositoryImpl_Factory.create(
            () -> remoteDataSource, CommentMapper_Factory.create(UserMapper_Factory.create(),
                TopicMapper_Factory.create())).get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private CommentInteraction toggle(boolean liked) throws InterruptedException {
        Comment answer = new Comment();
        answer.setCommentId("555");
        answer.setLiked(liked);
        AtomicReference<CommentInteraction> result = new AtomicReference<>();
        viewModel.toggleLike(answer).subscribe(result::set);
        long end = System.currentTimeMillis() + 5000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void likingAnAnswerSendsTheLike() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));

        assertTrue(toggle(false).isSuccess());

        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/posts/like", request.getPath());
        assertEquals("555", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
            .get("pid").getAsString());
    }

    @Test
    public void anAnswerAlreadyLikedIsUnliked() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));

        assertTrue(toggle(true).isSuccess());

        assertEquals("/partnerfacadeservice/forum/v1/posts/unlike", server.takeRequest().getPath());
    }

    @Test
    public void aLikeOverTheDailyLimitReportsTheLimit() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":92211072,\"message\":\"like more than 50 times\"}"));

        CommentInteraction result = toggle(false);

        assertTrue(result.isUserMuted());
        assertEquals(50, result.getUserMuteEndTime());
    }
}
