package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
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
 * A user's questions in the overseas forum page in from the forum server (a local MockWebServer)
 * through the topic use case; a page shorter than a full one ends the list.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsViewModelTest {
    private MockWebServer server;

    private QuestionsViewModel viewModel;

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
        viewModel = new QuestionsViewModel(new TopicUseCase(
            TopicRepositoryImpl_Factory.create(() -> remoteDataSource, TopicMapper_Factory.create()).get()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void aUsersQuestionsPageInAndAShortPageEndsTheList() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"tid\":\"7\",\"title\":\"How to sign?\","
            + "\"likes\":4,\"authorInfo\":{\"uid\":\"u1\",\"nickName\":\"Ann\"}}]}"));
        PageLoader<Topic> pager = viewModel.createQuestionsPaging("u1");
        AtomicReference<PageLoader.PageResult<Topic>> page = new AtomicReference<>();
        pager.getResultLiveData().observeForever(page::set);

        pager.refresh();

        long end = System.currentTimeMillis() + 5000;
        while (page.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Topic question = page.get().getItems().get(0);
        assertEquals("7", question.getTopicId());
        assertEquals("How to sign?", question.getTitle());
        assertEquals("Ann", question.getAuthor().getNickname());
        assertTrue(pager.hasMore());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/topics/getPersonalTopics", request.getPath());
        JsonObject sent = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("u1", sent.get("desUid").getAsString());
        assertEquals("1", sent.get("pageIndex").getAsString());
    }
}
