/*
 * Tests SendTopicViewModel's sendTopic and saveDraft against refusals from the test server,
 * checking what reaches each callback. topicUseCase and draft are package-visible helpers, so
 * other tests in the package can reuse them. PostAnswer and DraftAnswer turn each callback into a
 * string in an atomic reference that await can wait for from the test thread.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Writing in the local forum: the server's refusals of a post or a draft reach the editor through
 * its view model's callbacks on the main thread, with the limits they name (the server is a local
 * MockWebServer behind the forum's topic use case and repository). Posting and saving from the
 * editor itself: SendTopicActivityTest and DraftsViewModelTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTopicViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private SendTopicViewModel viewModel;

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        viewModel = new SendTopicViewModel(topicUseCase(server), null, new EventReporter(context));
    }

    /** The topic use case on the forum server, as the forum's component wires it. */
    static TopicUseCase topicUseCase(ForumTestServer server) {
        // Builds the real repository from its generated factory over a remote data source on the
        // rule's REST client, so every request goes to the test server.
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        return new TopicUseCase(TopicRepositoryImpl_Factory.create(() -> remoteDataSource,
            TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance()).get());
    }

    /**
     * A complete topic, in section 12 with class 3, carrying a title and HTML content.
     */
    static Topic draft() {
        Topic topic = new Topic();
        topic.setSectionId("12");
        topic.setTitle("How to sign an APK");
        topic.setContent("<p>Which key should I use for the release build?</p>");
        topic.setTopicClassId("3");
        return topic;
    }

    /** The editor's answer to a post or an edit. */
    static final class PostAnswer implements TopicEditorViewModel.PostTopicCallback {
        /**
         * Holds which callback ran: posted, refused or failed.
         */
        final AtomicReference<String> answer = new AtomicReference<>();

        /**
         * The topic handed to onSuccess or onError; onFailure leaves it untouched. The refusal
         * test reads the parsed limit from it.
         */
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

    /**
     * Records "saved" on success, or the failure message as given, so the test can compare it with
     * a formatted string resource.
     */
    private static final class DraftAnswer implements TopicEditorViewModel.DraftSaveCallback {
        final AtomicReference<String> answer = new AtomicReference<>();

        @Override
        public void onSuccess(int resId) {
            answer.set("saved");
        }

        @Override
        public void onFailure(String message) {
            answer.set(message);
        }
    }

    @Test
    public void aRefusedPostReachesTheEditorWithTheServersLimit() throws Exception {
        // The refusal's message names a limit of 5 posts a day.
        server.answer("/topics/submitTopic", "{\"code\":92211070,\"message\":\"post count is more than 5 times today\"}");
        PostAnswer callback = new PostAnswer();

        viewModel.sendTopic(callback, draft());

        // onError must run, not onFailure, and the topic it passes must be marked post-count
        // limited with the 5 taken from the message.
        assertEquals("refused", await(callback.answer));
        assertTrue(callback.topic.isPostCountLimited());
        assertEquals(5, callback.topic.getPostCountLimit());
    }

    @Test
    public void aDraftOverTheDailyImageQuotaTellsTheQuota() throws Exception {
        // The draft refusal names 10MB in its message.
        server.answer("/topics/saveTopicDraft", "{\"code\":92211080,\"message\":\"images more than 10MB\"}");
        DraftAnswer callback = new DraftAnswer();

        viewModel.saveDraft(context, draft(), callback);

        // The expected text is the one-day image size limit resource formatted with 10, the figure
        // named in the message.
        assertEquals(context.getString(StringResources.forum_local_upload_image_one_day_size_limited, 10),
            await(callback.answer));
    }
}
