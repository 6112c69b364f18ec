package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.InvitationAnswerMapper_Factory;
import com.huawei.allianceforum.local.data.repository.InvitationAnswerImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;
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
 * Inviting users to answer a question in the local forum: the recommended invitees come from the
 * forum server (a local MockWebServer) and an invitation is sent for the chosen user and topic.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationAnswerModelTest {
    private MockWebServer server;

    private InvitationAnswerModel viewModel;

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
        viewModel = new InvitationAnswerModel(new InvitationAnswerUseCase(InvitationAnswerImpl_Factory.create(
            () -> remoteDataSource, InvitationAnswerMapper_Factory.create()).get()),
            new EventReporter(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void recommendedInviteesAreListedAndOneIsInvited() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"result\":\"{\\\"result\\\":{\\\"invitedCount\\\":1,"
            + "\\\"result\\\":[{\\\"uid\\\":\\\"u7\\\",\\\"nickName\\\":\\\"Bob\\\",\\\"invited\\\":0}]}}\"}"));
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"result\":\"{\\\"code\\\":\\\"0\\\"}\"}"));
        AtomicReference<PageLoader.PageResult<RecommendInvitees>> page = new AtomicReference<>();
        viewModel.getPagingData().observeForever(page::set);
        AtomicReference<InvitationAnswerModel.InviteResult> invited = new AtomicReference<>();
        viewModel.inviteResults.observeForever(event -> invited.set(event.content));

        viewModel.setQuery("t1", "u1", null);
        RecommendInvitees invitee = await(page).getItems().get(0);
        viewModel.invite(invitee, "t1");

        assertEquals("u7", invitee.getName());
        assertTrue(await(invited).isSuccess());
        // Shown as invited (status 1) from the moment the invitation is sent.
        assertFalse(invitee.isAvailable());
        RecordedRequest list = server.takeRequest();
        assertTrue(list.getPath().endsWith("/developer/getRecommendInvitees"));
        assertEquals("t1", JsonParser.parseString(list.getBody().readUtf8()).getAsJsonObject().get("tid").getAsString());
        RecordedRequest invite = server.takeRequest();
        assertTrue(invite.getPath().endsWith("/developer/inviteAnswer"));
        JsonObject body = JsonParser.parseString(invite.getBody().readUtf8()).getAsJsonObject();
        assertEquals("u7", body.get("uid").getAsString());
        assertEquals("t1", body.get("tid").getAsString());
    }
}
