package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.mapper.LocalDraftMapper_Factory;
import com.huawei.allianceforum.local.data.repository.DraftRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.LocalDraft;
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
 * The local forum's draft box: drafts page in from the forum server (a local MockWebServer)
 * through the draft use case, and a draft is deleted by its topic id.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsViewModelTest {
    private MockWebServer server;

    private DraftsViewModel viewModel;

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
        viewModel = new DraftsViewModel(new DraftUseCase(DraftRepositoryImpl_Factory.create(() -> remoteDataSource,
            LocalDraftMapper_Factory.create()).get()), new EventReporter(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void theDraftBoxListsTheDraftsAndDeletesOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"topicId\":\"d1\",\"title\":\"Half written\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        PageLoader<LocalDraft> pager = viewModel.createPager();
        AtomicReference<PageLoader.PageResult<LocalDraft>> page = new AtomicReference<>();
        pager.getResultLiveData().observeForever(page::set);

        pager.refresh();
        LocalDraft draft = await(page).getItems().get(0);
        AtomicReference<DeleteDraft> deleted = new AtomicReference<>();
        viewModel.deleteDraft(draft, deleted::set);

        assertEquals("Half written", draft.getTitle());
        assertTrue(await(deleted).isDeleted());
        assertEquals("/partnerfacadeservice/forum/v1/topics/getMyDrafts", server.takeRequest().getPath());
        RecordedRequest delete = server.takeRequest();
        assertEquals("/partnerfacadeservice/forum/v1/topics/deleteTopicDraft", delete.getPath());
        assertEquals("d1", JsonParser.parseString(delete.getBody().readUtf8()).getAsJsonObject()
            .get("topicId").getAsString());
    }

    @Test
    public void aDraftAlreadyGoneIsNotReportedAsDeleted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":92211001,\"message\":\"draft not exist\"}"));
        LocalDraft draft = new LocalDraft();
        draft.setTopicId("d9");
        AtomicReference<DeleteDraft> deleted = new AtomicReference<>();

        viewModel.deleteDraft(draft, deleted::set);

        DeleteDraft result = await(deleted);
        assertFalse(result.isDeleted());
        assertTrue(result.isSuccess());
    }
}
