/*
 * Checks the invitation flow through InvitationAnswerModel from end to end: setQuery asks the
 * server for recommended invitees, the test takes the first paged result, and invite sends that
 * invitee for the topic. The view model is built from the real use case, repository and mapper
 * over a remote data source pointed at the test server. Because of that, the assertions can also
 * read the request bodies the server recorded. Both answers must be registered on the rule before
 * the test runs.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.InvitationAnswerMapper_Factory;
import com.huawei.allianceforum.local.data.repository.InvitationAnswerImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Inviting users to answer a question in the local forum: the recommended invitees come from the
 * forum server (a local MockWebServer) and an invitation is sent for the chosen user and topic.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationAnswerModelTest {
    /**
     * Each canned answer holds its payload as a JSON string inside the result field, so that
     * payload is encoded twice. The one recommended invitee, u7, arrives with invited 0.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/developer/getRecommendInvitees",
            "{\"returnCode\":\"0\",\"result\":\"{\\\"result\\\":{\\\"invitedCount\\\":1,"
            + "\\\"result\\\":[{\\\"uid\\\":\\\"u7\\\",\\\"nickName\\\":\\\"Bob\\\",\\\"invited\\\":0}]}}\"}")
        .answer("/developer/inviteAnswer", "{\"returnCode\":\"0\",\"result\":\"{\\\"code\\\":\\\"0\\\"}\"}");

    @Test
    public void recommendedInviteesAreListedAndOneIsInvited() throws Exception {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        InvitationAnswerModel viewModel = new InvitationAnswerModel(new InvitationAnswerUseCase(
            InvitationAnswerImpl_Factory.create(() -> remoteDataSource, InvitationAnswerMapper_Factory.create()).get()),
            new EventReporter(RuntimeEnvironment.getApplication()));
        // LiveData values are captured into atomic references so that await can poll them from the
        // test thread until the background request delivers a value.
        AtomicReference<PageLoader.PageResult<RecommendInvitees>> page = new AtomicReference<>();
        viewModel.getPagingData().observeForever(page::set);
        AtomicReference<InvitationAnswerModel.InviteResult> invited = new AtomicReference<>();
        // inviteResults carries wrapped events, and only their content is kept.
        viewModel.inviteResults.observeForever(event -> invited.set(event.content));

        // Of the three arguments, only the first, t1, is checked below, as the tid of the
        // recommend request.
        viewModel.setQuery("t1", "u1", null);
        RecommendInvitees invitee = await(page).getItems().get(0);
        // invite gets the very object the page returned, so the isAvailable check below reads that
        // same instance after the call.
        viewModel.invite(invitee, "t1");

        assertEquals("u7", invitee.getUid());
        assertTrue(await(invited).isSuccess());
        // Shown as invited (status 1) from the moment the invitation is sent.
        assertFalse(invitee.isAvailable());
        // server.sent returns the recorded request bodies for one path; index 0 is the first
        // request made there.
        assertEquals("t1", JsonParser.parseString(server.sent("/developer/getRecommendInvitees").get(0))
            .getAsJsonObject().get("tid").getAsString());
        JsonObject body = JsonParser.parseString(server.sent("/developer/inviteAnswer").get(0)).getAsJsonObject();
        assertEquals("u7", body.get("uid").getAsString());
        assertEquals("t1", body.get("tid").getAsString());
    }
}
