package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.OtherCenterQuestionListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A user's questions in the overseas forum page in from the forum server (a local MockWebServer)
 * through the topic use case; a page shorter than a full one ends the list.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/topics/getPersonalTopics", "{\"code\":0,\"result\":[{\"tid\":\"7\",\"title\":\"How to sign?\","
            + "\"likes\":4,\"authorInfo\":{\"uid\":\"u1\",\"nickName\":\"Ann\"}}]}");

    @Test
    public void aUsersQuestionsPageInAndAShortPageEndsTheList() throws Exception {
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        QuestionsViewModel viewModel = new QuestionsViewModel(new TopicUseCase(
            TopicRepositoryImpl_Factory.create(() -> remoteDataSource, TopicMapper_Factory.create()).get()));
        PageLoader<Topic> pager = viewModel.createQuestionsPaging("u1");
        AtomicReference<PageLoader.PageResult<Topic>> page = new AtomicReference<>();
        pager.getResultLiveData().observeForever(page::set);

        pager.refresh();

        Topic question = ForumTestServer.await(page).getItems().get(0);
        assertEquals("7", question.getTopicId());
        assertEquals("How to sign?", question.getTitle());
        assertEquals("Ann", question.getAuthor().getNickname());
        // The questions list shows the short page and asks for no next one.
        OtherCenterQuestionListAdapter adapter = new OtherCenterQuestionListAdapter(null);
        adapter.setPageLoader(pager);
        adapter.applyPageResult(page.get());
        assertFalse(adapter.loadState.canLoadMore());
        JsonObject sent = JsonParser.parseString(server.sent("/topics/getPersonalTopics").get(0)).getAsJsonObject();
        assertEquals("u1", sent.get("desUid").getAsString());
        assertEquals("1", sent.get("pageIndex").getAsString());
    }
}
