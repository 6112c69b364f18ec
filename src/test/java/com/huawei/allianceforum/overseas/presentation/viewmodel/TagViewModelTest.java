/*
 * Builds TagViewModel on a TagUseCase whose repository comes from its generated factory, with a
 * remote data source on the forum test server; setUp does this before each test. The test puts the
 * view model into a search for a keyword, changes the sort type, and then reads both the page from
 * getPagingState and the tag-list request the server received.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.TagMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.TagRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.usecase.TagUseCase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tags in the overseas forum: changing the order of the tag list leaves a search and reloads from
 * the forum server (a local MockWebServer) through the tag use case; the search itself:
 * SearchTagActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TagViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private TagViewModel viewModel;

    @Before
    public void setUp() {
        // The repository factory takes providers, so the lambda hands back the single data source
        // built here, and get() then creates the repository.
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        viewModel = new TagViewModel(new TagUseCase(
            TagRepositoryImpl_Factory.create(() -> remoteDataSource, TagMapper_Factory.create()).get()));
    }

    /**
     * Parses the body of the first recorded tag-list request; in this test, that is the reload
     * caused by setSortType.
     */
    private JsonObject sent() {
        return JsonParser.parseString(server.sent("/tags/getTagList").get(0)).getAsJsonObject();
    }

    @Test
    public void changingTheOrderLeavesTheSearchAndReloadsFromTheFirstPage() throws Exception {
        server.answer("/tags/getTagList", "{\"code\":0,\"result\":[{\"tagId\":\"t2\",\"name\":\"ml\"}]}");
        AtomicReference<PageLoader.PageResult<Tag>> page = new AtomicReference<>();
        viewModel.getPagingState().observeForever(page::set);
        // The fields are assigned directly, which puts the view model into a search for "ai"
        // without running any of its methods or sending a request.
        viewModel.keyword = "ai";
        viewModel.isSearchMode = true;

        // After the sort change, the request must carry orderBy 1 and pageIndex 1 and no tagName,
        // which shows that the search keyword was dropped and loading restarted from the first
        // page.
        viewModel.setSortType(1);

        assertEquals("ml", await(page).getItems().get(0).getName());
        JsonObject sent = sent();
        assertEquals(1, sent.get("orderBy").getAsInt());
        assertEquals(1, sent.get("pageIndex").getAsInt());
        assertFalse(sent.has("tagName"));
    }
}
