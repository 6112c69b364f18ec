package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.allianceapp.StringResources;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Writing in the local forum: the editor's view model posts the topic or saves it as a draft
 * through the forum's topic use case and repository (the server is a local MockWebServer), and
 * answers the editor through its callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTopicViewModelTest {
    private MockWebServer server;

    private SendTopicViewModel viewModel;

    private Context context;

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
        context = RuntimeEnvironment.getApplication();
        viewModel = new SendTopicViewModel(topicUseCase, null, new EventReporter(context));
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

    private static final class DraftAnswer implements TopicEditorViewModel.DraftSaveCallback {
        final AtomicReference<String> answer = new AtomicReference<>();

        int resId;

        @Override
        public void onSuccess(int resId) {
            this.resId = resId;
            answer.set("saved");
        }

        @Override
        public void onFailure(String message) {
            answer.set(message);
        }
    }

    @Test
    public void postingATopicHandsThePublishedTopicToTheEditor() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"tid\":\"9001\",\"fid\":\"12\","
            + "\"title\":\"How to sign an APK\",\"detailUrl\":\"https://localhost/topic/9001\"}}"));
        PostAnswer callback = new PostAnswer();

        viewModel.sendTopic(callback, draft());

        assertEquals("posted", await(callback.answer));
        assertEquals("9001", callback.topic.getTopicId());
        assertEquals("/partnerfacadeservice/forum/v1/topics/submitTopic", server.takeRequest().getPath());
    }

    @Test
    public void aRefusedPostReachesTheEditorWithTheServersLimit() throws Exception {
        server.enqueue(new MockResponse().setBody(
            "{\"code\":92211070,\"message\":\"post count is more than 5 times today\"}"));
        PostAnswer callback = new PostAnswer();

        viewModel.sendTopic(callback, draft());

        assertEquals("refused", await(callback.answer));
        assertTrue(callback.topic.isPostCountLimited());
        assertEquals(5, callback.topic.getPostCountLimit());
    }

    @Test
    public void savingADraftPutsItInTheDraftBox() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        DraftAnswer callback = new DraftAnswer();

        viewModel.saveDraft(context, draft(), callback);

        assertEquals("saved", await(callback.answer));
        assertEquals(StringResources.forum_local_draft_save_success, callback.resId);
        assertEquals("/partnerfacadeservice/forum/v1/topics/saveTopicDraft", server.takeRequest().getPath());
    }

    @Test
    public void aDraftOverTheDailyImageQuotaTellsTheQuota() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":92211080,\"message\":\"images more than 10MB\"}"));
        DraftAnswer callback = new DraftAnswer();

        viewModel.saveDraft(context, draft(), callback);

        assertEquals(context.getString(StringResources.forum_local_upload_image_one_day_size_limited, 10),
            await(callback.answer));
    }
}
