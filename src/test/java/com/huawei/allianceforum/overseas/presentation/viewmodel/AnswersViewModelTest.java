/*
 * Builds AnswersViewModel on the comment use case that ReplyTopicViewModelTest wires to the forum
 * test server, and checks toggleLike in both directions as well as a refused like. The toggle
 * helper creates an answer with id 555 in the given liked state, subscribes to toggleLike and
 * waits for the CommentInteraction it emits.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A user's answers in the overseas forum: liking an answer from the list goes through the
 * forum's comment repository (the server is a local MockWebServer), which likes an answer not yet
 * liked and unlikes one already liked.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswersViewModelTest {
    /**
     * Both like and unlike succeed by default; the limit test replaces the like answer for its own
     * run.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/posts/like", "{\"code\":0}").answer("/posts/unlike", "{\"code\":0}");

    private CommentInteraction toggle(boolean liked) throws InterruptedException {
        Comment answer = new Comment();
        answer.setCommentId("555");
        answer.setLiked(liked);
        AtomicReference<CommentInteraction> result = new AtomicReference<>();
        // subscribe stores the emitted interaction, and ForumTestServer.await then waits for that
        // reference to be filled and returns it.
        new AnswersViewModel(ReplyTopicViewModelTest.commentUseCase(server)).toggleLike(answer).subscribe(result::set);
        return ForumTestServer.await(result);
    }

    @Test
    public void likingAnAnswerSendsTheLike() throws Exception {
        assertTrue(toggle(false).isSuccess());

        // The like request body carries the answer's id, 555, under pid.
        assertEquals("555", JsonParser.parseString(server.sent("/posts/like").get(0)).getAsJsonObject()
            .get("pid").getAsString());
    }

    @Test
    public void anAnswerAlreadyLikedIsUnliked() throws Exception {
        assertTrue(toggle(true).isSuccess());

        // An answer that starts out liked sends exactly one unlike request.
        assertEquals(1, server.sent("/posts/unlike").size());
    }

    @Test
    public void aLikeOverTheDailyLimitReportsTheLimit() throws Exception {
        // Replaces the default like answer with a refusal whose message names 50. The interaction
        // is expected to report this as its like limit.
        server.answer("/posts/like", "{\"code\":92211072,\"message\":\"like more than 50 times\"}");

        CommentInteraction result = toggle(false);

        assertTrue(result.isLikeLimited());
        assertEquals(50, result.getLikeLimit());
    }
}
