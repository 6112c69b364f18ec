package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.CommentMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.CommentRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Replying to a topic in the overseas forum: the reply dialog's view model sends the comment
 * through the forum's comment use case and repository (the server is a local MockWebServer) and
 * answers on the main thread; a refusal leaves its reason on the comment for the dialog's toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTopicViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private ReplyTopicViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new ReplyTopicViewModel(commentUseCase(server));
    }

    /** The comment use case on the forum server, as the forum's component wires it. */
    static CommentUseCase commentUseCase(ForumTestServer server) {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        return new CommentUseCase(CommentRepositoryImpl_Factory.create(() -> remoteDataSource,
            CommentMapper_Factory.create(UserMapper_Factory.create(), TopicMapper_Factory.create())).get());
    }

    private static Comment reply() {
        Comment comment = new Comment();
        comment.setSectionId("7");
        comment.setTopicId("9001");
        comment.setParentCommentId("0");
        comment.setContent("Use the upload key for the release build.");
        return comment;
    }

    @Test
    public void aReplyIsPostedAndGetsItsNewId() throws Exception {
        server.answer("/posts/submitPost", "{\"code\":0,\"result\":{\"pid\":\"555\"}}");
        Comment comment = reply();
        AtomicReference<Boolean> answer = new AtomicReference<>();

        viewModel.replyTopic(comment, answer::set);

        assertTrue(await(answer));
        // The dialog hands this id back to the topic page.
        assertEquals("555", comment.getCommentId());
        JsonObject body = JsonParser.parseString(server.sent("/posts/submitPost").get(0)).getAsJsonObject();
        assertEquals("9001", body.get("topicId").getAsString());
        assertEquals("Use the upload key for the release build.", body.get("content").getAsString());
    }

    @Test
    public void aReplyOverTheDailyLimitIsRefusedWithTheLimit() throws Exception {
        server.answer("/posts/submitPost", "{\"code\":92211069,\"message\":\"reply count is more than 20 times today\"}");
        Comment comment = reply();
        AtomicReference<Boolean> answer = new AtomicReference<>();

        viewModel.replyTopic(comment, answer::set);

        assertFalse(await(answer));
        assertTrue(comment.isTimesLimited());
        assertEquals(20, comment.getTimesLimit());
    }
}
