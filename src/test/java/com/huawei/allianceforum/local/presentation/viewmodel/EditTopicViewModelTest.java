package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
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
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Editing a topic in the local forum: the editor's view model sends the edited topic through the
 * forum's topic use case and repository (the server is a local MockWebServer) and answers the
 * reward screen through its callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTopicViewModelTest {
    private MockWebServer server;

    private EditTopicViewModel viewModel;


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
        TopicUseCase topicUseCase = new TopicUseCase(TopicRepositoryImpl_Factory.create(() -> remoteDataSource,
            TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance()).get());
        viewModel = new EditTopicViewModel(topicUseCase, null, new EventReporter(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private static Topic draft() {
        Topic topic = new Topic();
        topic.setSectionId("12");
        topic.setTitle("How to sign an APK");
        topic.setContent("<p>Which key should I use for the release build?</p>");
        topic.setTopicClassId("3");
        return topic;
    }

    /**
     * Waits for the request on its worker thread, running only what is due on the main looper.
     */

    private static final class PostAnswer implements TopicEditorViewModel.PostTopicCallback {
        final AtomicReference<String> answer = new AtomicReference<>();

        Topic topic;

        @Override
        public void onSuccess(Topic topic) {
            this.topic = topic;
            answer.set("posted");
        }

        @Override
        public void onError(Topic topic) {
            this.topic = topic;
            answer.set("refused");
        }

        @Override
        public void onFailure() {
            answer.set("failed");
        }
    }

    @Test
    public void editingATopicSendsTheEditAndHandsBackTheTopic() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"tid\":\"9001\",\"fid\":\"12\","
            + "\"title\":\"How to sign an APK (edited)\"}}"));
        PostAnswer callback = new PostAnswer();
        Topic edited = draft();
        edited.setTopicId("9001");

        viewModel.fetchTopic(edited, callback);

        assertEquals("posted", await(callback.answer));
        assertEquals("How to sign an APK (edited)", callback.topic.getTitle());
        RecordedRequest request = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/topics/editTopic", request.getPath());
        assertEquals("9001", JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
            .get("topicId").getAsString());
    }
}
